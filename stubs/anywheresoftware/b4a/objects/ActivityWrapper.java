// Stand-in for the B4A core library's objects.ActivityWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	/**
	 * eventName is ignored here, so no Activity events are raised, unlike B4A.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
