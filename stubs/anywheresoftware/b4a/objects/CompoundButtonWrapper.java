// Stand-in for the B4A core library's objects.CompoundButtonWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends ViewWrapper<RadioButton> {
	}
}
