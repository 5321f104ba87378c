// Stand-in for the B4A core library's objects.ViewWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

/** Wraps a view of an absolute layout; positions and sizes are in pixels. */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}

	public void setLeft(int left) {
		params().x = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		params().y = top;
		view.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void RequestFocus() {
		view.requestFocus();
	}
}
