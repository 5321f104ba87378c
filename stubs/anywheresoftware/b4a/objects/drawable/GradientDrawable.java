// Stand-in for the B4A core library's objects.drawable.GradientDrawable, written from this project's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class GradientDrawable {
	private android.graphics.drawable.GradientDrawable drawable;

	/**
	 * Takes the Android orientation enum; B4A takes the orientation's name as a string.
	 */
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		drawable = new android.graphics.drawable.GradientDrawable(orientation, colors);
	}

	public Drawable getObject() {
		return drawable;
	}
}
