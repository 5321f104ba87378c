// Stand-in for the B4A core library's objects.ButtonWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
