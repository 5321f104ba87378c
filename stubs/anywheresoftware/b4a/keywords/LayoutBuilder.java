// Stand-in for the B4A core library's keywords.LayoutBuilder, written from this project's calls:
// it loads a layout into the activity, binds and wires its views and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.view.LayoutInflater;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LayoutBuilder {
	private static double scaleRate;

	/**
	 * Only stored and never read here, so it leaves layouts unscaled; in B4A it sets the
	 * auto-scale rate.
	 */
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Loads res/layout/<name>.xml into ba's layout and calls designerscripts.LS_<name>.LS_general. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void loadLayout(String name, BA ba) throws Exception {
		ViewGroup loaded = (ViewGroup) LayoutInflater.from(ba.context).inflate(
				ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), null);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		while (loaded.getChildCount() > 0) {
			View v = loaded.getChildAt(0);
			loaded.removeViewAt(0);
			ba.vg.addView(v);
			// aapt refuses a Java keyword as an id, so such a view's id ends with "_"
			String viewName = ba.context.getResources().getResourceEntryName(v.getId()).replaceAll("_$", "");
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + viewName);
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
			ViewWrapper w = field == null ? new ViewWrapper() : (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			if (field != null)
				field.set(ba.activity, w);
			views.put(viewName, w);
			// The event name comes from the view's tag or id here; B4A takes it from the
			// designer's event name property.
			String event = (v.getTag() == null ? viewName : v.getTag().toString()).toLowerCase(BA.cul);
			if (ba.subExists(event + "_click"))
				v.setOnClickListener(x -> ba.raiseEvent(w, event + "_click"));
			if (ba.subExists(event + "_focuschanged"))
				v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(w, event + "_focuschanged", hasFocus));
			if (v instanceof ListView && ba.subExists(event + "_itemclick"))
				((ListView) v).setOnItemClickListener((list, x, position, id) -> ba.raiseEvent(w, event + "_itemclick", position, list.getItemAtPosition(position)));
			if (w instanceof SpinnerWrapper && ba.subExists(event + "_itemclick"))
				((SpinnerWrapper) w).setItemClick(ba, event + "_itemclick");
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), BALayout.getDeviceScale());
	}
}
