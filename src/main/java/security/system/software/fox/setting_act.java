/*
 * Hosts a settings screen whose rows live in table tbl4 of the SQLite file db4.sql, which is
 * copied from assets into internal storage when it is missing. Android lifecycle callbacks are
 * forwarded as named events through processBA. onCreate sets up the layout, WaitForLayout polls
 * until the layout has a size, and afterFirstLayout then runs the globals and raises
 * activity_create and activity_resume. The static event subs share one connection, _sql1, and one
 * cursor, _curs1, which most subs close and refill before querying. Spinner choices are kept in
 * main's mode fields, which the add and edit buttons then store in the table.
 */
package security.system.software.fox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class setting_act extends Activity implements B4AActivity{
	/**
	 * Set to the instance that last ran onCreate or onResume and cleared in onPause. The static
	 * event subs reach the views and activityBA only through it, and WaitForLayout and
	 * ResumeMessage check it for null before using it.
	 */
	public static setting_act mostCurrent;
	/**
	 * Set false in each onCreate and true once WaitForLayout sees a nonzero width, so the layout
	 * step runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process. It chooses whether onCreate
	 * builds processBA or finishes an earlier instance, and activity_create receives it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built on the first onCreate. It holds the subs loaded by loadHtSubs and
	 * raises every lifecycle and view event of this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes it so that only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	public static Class<?> getObject() {
		return setting_act.class;
	}
	/**
	 * Cached results, null until the first key event, of whether the activity_keypress and
	 * activity_keyup subs exist, so subExists runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // On the first creation in the process, this builds the shared BA and stores the device
        // density for layout scaling. Later creations reuse processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "security.system.software.fox", "security.system.software.fox.setting_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting_act).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, so this must stay above the
        	// layout setup.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // The shared activity BA stays cleared until afterFirstLayout replaces it with one bound
        // to this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout size is not known yet, so setup is deferred to WaitForLayout, polled every 5
		// ms on the BA handler.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0. It then pins the layout params
	 * to the measured height and width and calls afterFirstLayout. It stops early if setup has
	 * already run or no activity is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns at once if another instance became current in the meantime. It builds the activity
	 * BA, resets the view id counter, runs the globals, and raises activity_create with isFirst
	 * before clearing that flag. The create event can finish or replace the activity, so
	 * mostCurrent is checked again before resume is raised. invalidateOptionsMenu is then called
	 * by reflection, only on API 11 and later.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "security.system.software.fox", "security.system.software.fox.setting_act");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
		initializeProcessGlobals();		
        // The activity globals must run before activity_create, because that sub uses the view
        // wrappers created by _globals.
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting_act) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected in the order added, and onCreateOptionsMenu turns them into real
		// menu items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event with the clicked item's title as the sender, and always reports the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Without an activity_keypress sub, the key goes straight to the default handling at the
		// end.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. With false, Back still finishes
			// the activity here instead of using the default handling.
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent so that later getIntent calls see it; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity raises no pause event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (setting_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After the pause event, mostCurrent is cleared. An instance paused without finishing is
        // kept in previousOne so that a later onCreate can finish it.
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();          
        // Restored here because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later on the handler through ResumeMessage, not inline.
        	BA.handler.post(new ResumeMessage(mostCurrent));
            
        }
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that same activity is still
      * current when the message runs. If it paused or was replaced in the meantime, nothing
      * happens.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting_act) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA without calling the superclass method.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event with no arguments. The _globals sub, which shares that name,
		// resets the activity variables.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * One connection and one cursor are shared by every sub. Any sub that runs a query replaces
	 * the cursor's contents, so a position set in one sub does not survive another sub's query.
	 */
	public static anywheresoftware.b4a.sql.SQL _sql1 = null;
	public static anywheresoftware.b4a.sql.SQL.CursorWrapper _curs1 = null;
	/**
	 * _process_globals sets this to select all of tbl4; _activity_create runs it.
	 */
	public static String _query1 = "";
	public static int _ret = 0;
	public static String _phone_mem = "";
	/**
	 * Id of the selected row, as text. An empty value means nothing is selected, which
	 * _cmdedit_click checks before updating.
	 */
	public static String _id = "";
	public anywheresoftware.b4a.objects.EditTextWrapper _phone1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _password = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _username = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lvdb = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _cmdadd = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _cmddelete = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _cmdedit = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _mode1 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _mode2 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _single = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _doual = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _sim = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _mode = null;
	public anywheresoftware.b4a.objects.LabelWrapper _l = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _switch = null;
	public security.system.software.fox.main _main = null;
	public security.system.software.fox.one _one = null;
	public security.system.software.fox.setting _setting = null;
	public security.system.software.fox.output _output = null;
	public security.system.software.fox.help _help = null;
	/**
	 * Loads the layout and paints a gradient, then fills the text fields from the last row of the
	 * table. Each spinner gets its two choices with the stored one first, and the stored choices
	 * are copied into main's mode fields. Any exception shows a toast with its message and
	 * finishes the activity.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
try {
anywheresoftware.b4a.objects.drawable.GradientDrawable _bd = null;
mostCurrent._activity.LoadLayout("set_layout",mostCurrent.activityBA);
_bd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// TR_BL runs the gradient from top right to bottom left, magenta to light gray; _dbload sets the
// same background again.
_bd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL")),new int[]{Common.Colors.Magenta,Common.Colors.LightGray});
mostCurrent._activity.setBackground(_bd.getObject());
// copy the bundled database on first run
if (Common.File.Exists(Common.File.getDirInternal(),"db4.sql")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"db4.sql",Common.File.getDirInternal(),"db4.sql");
 };
// The connection is opened only once per process, and later creations reuse it.
if (_sql1.IsInitialized()==Common.False) { 
_sql1.Initialize(Common.File.getDirInternal(),"db4.sql",Common.False);
 };
// The shared cursor may still hold a result from an earlier run, so it is closed before being
// replaced.
if (_curs1.IsInitialized()) { 
_curs1.Close();
 };
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery(_query1)));
// Moves to the last row; for example, with 3 rows this is index 2.
_curs1.setPosition((int) (_curs1.getRowCount()-1));
mostCurrent._username.setText(_curs1.GetString("username"));
mostCurrent._password.setText(_curs1.GetString("password"));
mostCurrent._phone1.setText(_curs1.GetString("tellephone"));
// Marks the last row as selected, so edit and delete act on it without a list click.
mostCurrent._id = _curs1.GetString("id");
// Any value other than "Mode 1" is treated as Mode 2. The same two-way rule applies to switch and
// smstype below.
if ((_curs1.GetString("modetype")).equals("Mode 1")) { 
mostCurrent._main._system_mode /*String*/  = "Mode 1";
mostCurrent._mode.Add("Mode 1");
mostCurrent._mode.Add("Mode 2");
 }else {
mostCurrent._main._system_mode /*String*/  = "Mode 2";
mostCurrent._mode.Add("Mode 2");
mostCurrent._mode.Add("Mode 1");
 };
if ((_curs1.GetString("switch")).equals("Door open")) { 
mostCurrent._main._switch_mode /*String*/  = "Door open";
mostCurrent._switch.Add("Door open");
mostCurrent._switch.Add("Switch");
 }else {
mostCurrent._main._switch_mode /*String*/  = "Switch";
mostCurrent._switch.Add("Switch");
mostCurrent._switch.Add("Door open");
 };
// the SMS type is read from the first row
_curs1.setPosition((int) (0));
if ((_curs1.GetString("smstype")).equals("Single sim")) { 
mostCurrent._main._sms_type /*String*/  = "Single sim";
mostCurrent._sim.Add("Single sim");
mostCurrent._sim.Add("Dual sim");
 }else {
mostCurrent._main._sms_type /*String*/  = "Dual sim";
mostCurrent._sim.Add("Dual sim");
mostCurrent._sim.Add("Single sim");
 };
// Lists every row of the table.
_dbload();
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("خطاء: "+e.getMessage(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_buttom2_click() throws Exception{
// Finishes this screen and starts the one activity in its place.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._one.getObject()));
return "";
}
/**
 * All three fields must be non-empty, and a username already in tbl4 is rejected with a message.
 * Otherwise the new row takes the current mode, SMS type and switch values from main. Afterwards
 * the list is reloaded, the fields are cleared and focus returns to the username.
 */
public static String  _cmdadd_click() throws Exception{
int _id1 = 0;
int _answer = 0;
if ((mostCurrent._username.getText()).equals("") == false && (mostCurrent._password.getText()).equals("") == false && (mostCurrent._phone1.getText()).equals("") == false) { 
_curs1.Close();
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT * FROM tbl4 WHERE username=?",new String[]{mostCurrent._username.getText()})));
if (_curs1.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("نام کاربری قبلا ثبت شده است","خطاء",mostCurrent.activityBA);
 }else {
_curs1.Close();
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT id FROM tbl4")));
if (_curs1.getRowCount()>0) { 
// Takes the id of the last row in cursor order; for example, rows with ids 1, 2 and 5 give 5, so
// the new id is 6. An empty table leaves 0, so the new id is 1.
_curs1.setPosition((int) (_curs1.getRowCount()-1));
_id1 = (int) (_curs1.GetInt("id"));
 };
// the new id follows the id of the last row
_id1 = (int) (_id1+1);
// The values follow the column order of tbl4: id, username, password, phone, mode, SMS type,
// switch.
_sql1.ExecNonQuery2("INSERT INTO tbl4 VALUES(?,?,?,?,?,?,? )",Common.ArrayToList(new Object[]{BA.NumberToString(_id1),mostCurrent._username.getText(),mostCurrent._password.getText(),mostCurrent._phone1.getText(),mostCurrent._main._system_mode /*String*/ ,mostCurrent._main._sms_type /*String*/ ,mostCurrent._main._switch_mode /*String*/ }));
_dbload();
mostCurrent._username.setText("");
mostCurrent._password.setText("");
mostCurrent._phone1.setText("");
mostCurrent._username.RequestFocus();
_answer = 0;
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("آیا مطمئن هستید؟","لطفا بعد از تغییرات از برنامه خارج شده و دوباره وارد شوید","بله","خیر","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Index 0 is a positive answer, which exits the app, and index 1 is negative, which keeps it open.
// Any other response matches neither case.
switch (BA.switchObjectToInt(_answer,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
case 1: {
 break; }
}
;
mostCurrent._id = "";
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("مقداری برای ذخیره وجود ندارد","خطاء",mostCurrent.activityBA);
 };
return "";
}
public static String  _cmddelete_click() throws Exception{
// Deletes the row whose id is in _id, then reloads the list and clears the fields. With one row or
// none, a message is shown instead.
_curs1.Close();
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM tbl4")));
// at least one row must stay in the table
if (_curs1.getRowCount()>1) { 
_sql1.ExecNonQuery2("DELETE FROM tbl4 where id = ? ",Common.ArrayToList(new Object[]{mostCurrent._id}));
_dbload();
mostCurrent._username.setText("");
mostCurrent._password.setText("");
mostCurrent._phone1.setText("");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("سیستم باید حداقل 1 رکورد داشته باشد","خطاء",mostCurrent.activityBA);
 };
return "";
}
/**
 * Needs a username and a password; unlike add, the phone may be empty. Without a selected row, a
 * message is shown and nothing is written. Whenever both fields are filled, the fields and the
 * selection are cleared afterwards.
 */
public static String  _cmdedit_click() throws Exception{
int _answer = 0;
if ((mostCurrent._username.getText()).equals("") == false && (mostCurrent._password.getText()).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._id.equals(""))) { 
// Rewrites every column except id, using the fields and main's current mode values.
_sql1.ExecNonQuery2("UPDATE tbl4 set username = ?,password = ?,tellephone = ?,modetype = ?,smstype = ?,switch = ? WHERE id = ?",Common.ArrayToList(new Object[]{mostCurrent._username.getText(),mostCurrent._password.getText(),mostCurrent._phone1.getText(),mostCurrent._main._system_mode /*String*/ ,mostCurrent._main._sms_type /*String*/ ,mostCurrent._main._switch_mode /*String*/ ,mostCurrent._id}));
_dbload();
_answer = 0;
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("ذخیره اطلاعات","لطفا بعد از تغییرات از برنامه خارج شده و دوباره وارد شوید","بله","خیر","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_answer,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
case 1: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("لطفا برای انجام تغییرات موردی را از جدول انتخاب نمایید","انتخاب مورد برای ویرایش",mostCurrent.activityBA);
 };
mostCurrent._username.setText("");
mostCurrent._password.setText("");
mostCurrent._phone1.setText("");
mostCurrent._id = "";
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("مقداری برای ذخیره وجود ندارد","خطاء",mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the list from every row of tbl4, adding one item with six text lines per row; an empty
 * table adds nothing. Item height, text size and colors are set on the shared single-line layout
 * on each pass, so they apply to all items.
 */
public static String  _dbload() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bd = null;
double _i1 = 0;
_bd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL")),new int[]{Common.Colors.Magenta,Common.Colors.LightGray});
mostCurrent._activity.setBackground(_bd.getObject());
mostCurrent._lvdb.setScrollingBackgroundColor(Common.Colors.Transparent);
mostCurrent._lvdb.Clear();
_curs1.Close();
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM tbl4")));
{
final double step14 = 1;
final double limit14 = (double) (_curs1.getRowCount()-1);
// Counting loop with a double index and a step of 1; for example, with 4 rows the limit is 3 and
// positions 0 to 3 are read.
for (_i1 = (double) (0) ; (step14 > 0 && _i1 <= limit14) || (step14 < 0 && _i1 >= limit14); _i1 = ((double)(0 + _i1 + step14))) {
_curs1.setPosition((int) (_i1));
// Each item starts with "ID = <id>", and its next line starts with "User name"; _lvdb_itemclick
// relies on this to read the id back.
mostCurrent._lvdb.AddSingleLine("ID = "+_curs1.GetString("id")+"\n"+"User name= "+_curs1.GetString("username")+"\n"+"Password= "+_curs1.GetString("password")+"\n"+"Phone= "+_curs1.GetString("tellephone")+"\n"+"Mode= "+_curs1.GetString("modetype")+"\n"+"Out mode= "+_curs1.GetString("switch"));
// PerYToCurrent(30) makes each item 30 percent of the activity height.
mostCurrent._lvdb.getSingleLineLayout().setItemHeight(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lvdb.getSingleLineLayout().Label.setTextSize((float) (15));
mostCurrent._lvdb.getSingleLineLayout().Label.setTextColor(Common.Colors.Black);
mostCurrent._lvdb.getSingleLineLayout().Label.setColor(Common.Colors.White);
 }
};
return "";
}
public static void initializeProcessGlobals() {
		try {
		        // Calls initializeProcessGlobals on the package's main class by reflection. Any
		        // failure is rethrown as a RuntimeException instead of being swallowed.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}public static String  _globals() throws Exception{
_ret = 0;
_phone_mem = "";
mostCurrent._phone1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._password = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._username = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lvdb = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cmdadd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmddelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._id = "";
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mode1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._mode2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._single = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._doual = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sim = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._mode = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._l = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._switch = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Shows a hint, clears the mode and switch spinners, and reads the row id from the item text. It
 * then reloads that row into the fields and spinners, with the stored choice listed first.
 */
public static String  _lvdb_itemclick(int _position,Object _value) throws Exception{
String _strings = "";
double _i2 = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("برای ویرایش پروفایل مورد نظر ابتدا بر روی ان پروفایل در جدول کلیک کنید سپس بعد از اصلاح داده مورد نظر بر روی دکمه ویرایش کلیک نمایید",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mode.Clear();
mostCurrent._switch.Clear();
_strings = String.valueOf(_value);
// the item text starts with "ID = <id>" followed by the "User name" line
mostCurrent._id = _strings.substring((int) (_strings.indexOf("=")+2),(int) (_strings.indexOf("U")-1));
_curs1.Close();
_curs1.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT * FROM tbl4 where id = ? ",new String[]{mostCurrent._id})));
{
final double step13 = 1;
final double limit13 = (double) (_curs1.getRowCount()-1);
for (_i2 = (double) (0) ; (step13 > 0 && _i2 <= limit13) || (step13 < 0 && _i2 >= limit13); _i2 = ((double)(0 + _i2 + step13))) {
_curs1.setPosition((int) (_i2));
// A text field is set only when its column is not null; otherwise it keeps its previous text.
if (_curs1.GetString("username")!= null) { 
mostCurrent._username.setText(_curs1.GetString("username"));
 };
if (_curs1.GetString("password")!= null) { 
mostCurrent._password.setText(_curs1.GetString("password"));
 };
if (_curs1.GetString("tellephone")!= null) { 
mostCurrent._phone1.setText(_curs1.GetString("tellephone"));
 };
if ((_curs1.GetString("modetype")).equals("Mode 1")) { 
mostCurrent._mode.Add("Mode 1");
mostCurrent._mode.Add("Mode 2");
 }else {
mostCurrent._mode.Add("Mode 2");
mostCurrent._mode.Add("Mode 1");
 };
if ((_curs1.GetString("switch")).equals("Door open")) { 
mostCurrent._switch.Add("Door open");
mostCurrent._switch.Add("Switch");
 }else {
mostCurrent._switch.Add("Switch");
mostCurrent._switch.Add("Door open");
 };
 }
};
return "";
}
public static String  _mode_itemclick(int _position,Object _value) throws Exception{
// Only stores the choice in main and shows a toast; the table is written only when add or edit
// runs.
mostCurrent._main._system_mode /*String*/  = BA.ObjectToString(_value);
if (_value.equals((Object)("Mode 1"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پیامهای ارسالی سیستم در حالت مد 1 قرار گرفت",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پیامهای ارسالی سیستم در حالت مد 2 قرار گرفت",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _password_focuschanged(boolean _hasfocus) throws Exception{
// The hint toast appears on every focus change, whether focus is gained or lost; the phone and
// username handlers behave the same way.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا رمز عبور خود را وارد نمایید",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _phone1_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("شماره همراه سیمکارت دستگاه مورد نظر را وارد نمایید",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared connection and cursor wrappers unopened; _activity_create opens the
// connection.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_curs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_query1 = "SELECT * FROM tbl4";
return "";
}
/**
 * Unlike mode and switch, the SMS type is written to the table at once, to the row with id 1 only.
 * _activity_create reads it back from the first row of its query.
 */
public static String  _sim_itemclick(int _position,Object _value) throws Exception{
mostCurrent._main._sms_type /*String*/  = BA.ObjectToString(_value);
_curs1.setPosition((int) (0));
_sql1.ExecNonQuery2("UPDATE tbl4 set smstype = ? WHERE id = "+BA.NumberToString(1),Common.ArrayToList(new Object[]{mostCurrent._main._sms_type /*String*/ }));
if (_value.equals((Object)("Single sim"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تنظیم برای گوشی تک سیمکارت انجام شد",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تنطیم برای گوشی دو سیمکارته انجام شد",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _switch_itemclick(int _position,Object _value) throws Exception{
// Only stores the choice in main and shows a toast; add or edit writes it to the table.
mostCurrent._main._switch_mode /*String*/  = BA.ObjectToString(_value);
if (_value.equals((Object)("Door open"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("سیستم در حالت در بازکن قرار گرفت",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("سیستم در حالت سوئیچ قرار گرفت",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _username_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا نام کاربری خود را وارد نمایید",anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
