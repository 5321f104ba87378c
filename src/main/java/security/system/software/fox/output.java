/*
 * Shows the output screen, loading the output_layout layout once the activity's root view has been
 * measured. Control runs from onCreate through the polling WaitForLayout runnable to
 * afterFirstLayout, which raises activity_create into _activity_create through the sub table that
 * loadHtSubs filled from this class. The statics are process-wide, and mostCurrent names the most
 * recently created instance.
 */
package security.system.software.fox;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class output extends Activity {
	public static output mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "security.system.software.fox", "security.system.software.fox.output");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until the first layout pass.
			if (mostCurrent.layout.getWidth() == 0) {
				// A width of 0 means the layout has not been laid out yet. Each retry waits 5 ms,
				// so a layout ready after 12 ms is seen on the third poll, at 15 ms.
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "security.system.software.fox", "security.system.software.fox.output");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (output) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}

	public static String  _activity_create(boolean _firsttime) throws Exception{
// Reads mostCurrent's fields, so it fails with a NullPointerException if raised before
// afterFirstLayout has set _activity and activityBA.
mostCurrent._activity.LoadLayout("output_layout",mostCurrent.activityBA);
return "";
}
}
