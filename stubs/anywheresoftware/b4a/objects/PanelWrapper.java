// Stand-in for the B4A core library's objects.PanelWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
