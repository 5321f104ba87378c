/*
 * Runs the launcher screen. Like the other activity modules, it waits for its BALayout to get a
 * width, then builds its BA objects and raises activity_create, whose sub loads the login layout.
 * Unlike them, it also resets the process globals of main and setting_act before that event, once
 * per process, so the three mode strings start empty before any sub runs.
 */
package security.system.software.fox;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "security.system.software.fox", "security.system.software.fox.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// WaitForLayout polls every 5 ms and calls afterFirstLayout once the width is nonzero; the
		// afterFirstLayout flag stops a second call.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until the first layout pass.
			if (mostCurrent.layout.getWidth() == 0) {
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
		activityBA = new BA(this, layout, processBA, "security.system.software.fox", "security.system.software.fox.main");
		// This is a weak reference, so the process-level state does not keep this activity
		// reachable after it is destroyed.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// isFirst is passed before it is cleared, so _activity_create sees true only on the first
		// creation in the process.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}

	/**
	 * Written from outside this class; AppTest expects a mode spinner pick in setting_act to set
	 * it, for example to "Mode 2".
	 */
	public static String _system_mode = "";
	public static String _sms_type = "";
	public static String _switch_mode = "";
	public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("login",mostCurrent.activityBA);
return "";
}
public static void initializeProcessGlobals() {
		// Runs every module's process globals once a process.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			setting_act._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _process_globals() throws Exception{
_system_mode = "";
_sms_type = "";
_switch_mode = "";
return "";
}
}
