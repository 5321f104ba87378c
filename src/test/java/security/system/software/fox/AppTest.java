/*
 * Robolectric tests that start each activity module with fresh first-run state and then drive
 * setting_act's form. They type into its fields, click its buttons and answer its modal boxes,
 * then check the stored tbl4 rows, list and spinner contents, toasts, view positions and whether
 * the process was killed. start must run before the view helpers, since they read the activity
 * field, and record and records need setting_act to have opened its database first.
 */
package security.system.software.fox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * SURE is the message of the add confirmation box, and NOTHING is the one shown when there is
	 * nothing to store, for example when a field is empty.
	 */
	static final String SURE = "آیا مطمئن هستید؟", NOTHING = "مقداری برای ذخیره وجود ندارد";
	Activity activity;
	/**
	 * Holds the message of the last box that click answered, or null when the click opened none.
	 */
	String box;

	/** Starts a module as Android does (main through the launcher intent), with the process' statics fresh. */
	@SuppressWarnings("unchecked")
	static Activity start(String module) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// main goes through the launcher intent, so the manifest's launcher entry is exercised;
		// any other name is taken as a class in this package.
		Intent intent = module.equals("main") ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent().setClassName(context, "security.system.software.fox." + module);
		// An unknown module name fails here with ClassNotFoundException.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// isFirst is reset so the module takes its first-creation path again, rebuilding processBA
		// and its sub table.
		Field first = type.getDeclaredField("isFirst");
		first.setAccessible(true);
		first.set(null, true);
		// Called directly because main.processGlobalsRun stays true after the first start, so
		// initializeProcessGlobals would skip them.
		main._process_globals();
		setting_act._process_globals();
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Lets WaitForLayout's 5 ms posts run, so activity_create has loaded the layout before the
		// activity is returned.
		idle();
		return activity;
	}

	static void idle() {
		// Runs 100 ms of queued main-thread work, far more than the 5 ms layout polling needs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Puts the database in place before the first run, with a second record. */
	static void seedSecondRecord() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Files.copy throws FileAlreadyExistsException if the file already exists, so this must
		// run before start and only once per test.
		java.io.File file = new java.io.File(context.getFilesDir(), "db4.sql");
		try (InputStream in = context.getAssets().open("db4.sql")) {
			Files.copy(in, file.toPath());
		}
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			// The columns are id, username, password, phone, mode, SIM type and switch, in the
			// order that record reads them.
			db.execSQL("INSERT INTO tbl4 VALUES(2,'sara','pw2','0935','Mode 2','Dual sim','Switch')");
		}
	}

	/** The record with that id as "username password phone modetype smstype switch", or null. */
	static String record(int id) {
		// Reads through setting_act's own database handle, so setting_act must have been started.
		try (Cursor c = setting_act._sql1.ExecQuery2("SELECT * FROM tbl4 WHERE id = ?", new String[] {"" + id})) {
			if (!c.moveToFirst())
				return null;
			String row = c.getString(1);
			// Joins columns 1 to 6 and skips the id; the seeded row gives "sara pw2 0935 Mode 2
			// Dual sim Switch".
			for (int i = 2; i < 7; i++)
				row += " " + c.getString(i);
			return row;
		}
	}

	static int records() {
		try (Cursor c = setting_act._sql1.ExecQuery("SELECT * FROM tbl4")) {
			return c.getCount();
		}
	}

	<T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return this.<EditText>view(id).getText().toString();
	}

	void type(String username, String password, String phone) {
		this.<EditText>view(R.id.username).setText(username);
		this.<EditText>view(R.id.password).setText(password);
		this.<EditText>view(R.id.phone1).setText(phone);
	}

	/** Clicks the view; the box it opens is answered with the button given and its message kept. */
	void click(int id, int answer) {
		box = null;
		// Posted before the click because the box is modal: performClick returns only after the
		// box closes, and the main queue keeps running meanwhile, so this runnable presses the
		// button. If no box opens, it runs during idle, and an earlier dismissed box fails
		// isShowing, which leaves box null.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				box = shadowOf(dialog).getMessage().toString();
				dialog.getButton(answer).performClick();
			}
		});
		view(id).performClick();
		idle();
	}

	Object first(int spinner) {
		return this.<Spinner>view(spinner).getItemAtPosition(0);
	}

	/**
	 * Returns the pixels from the view's bottom to its parent's bottom.
	 */
	int bottomGap(int id) {
		View v = view(id);
		return ((View) v.getParent()).getHeight() - v.getBottom();
	}

	@Test
	public void eachModuleOpensItsScreenPlacedByItsScript() throws Exception {
		activity = start("main");
		assertTrue(activity instanceof main);
		float scale = activity.getResources().getDisplayMetrics().density;
		// main's buttons are checked in raw pixels, the others in dips times density, truncated by
		// the int cast; for example, 15 dips at density 1.5 give 22.
		assertEquals(50, bottomGap(R.id.cmdlogin));
		assertEquals(50, bottomGap(R.id.cmdclose));
		assertEquals((int) (20 * scale), view(R.id.txtusername).getLeft());
		activity = start("one");
		assertEquals((int) (6 * scale), bottomGap(R.id.label1));
		activity = start("setting");
		assertEquals((int) (15 * scale), bottomGap(R.id.button3));
		activity = start("output");
		assertEquals((int) (15 * scale), bottomGap(R.id.button1));
		activity = start("help");
		assertEquals((int) (15 * scale), bottomGap(R.id.back_help));
		assertEquals((int) (40 * scale), view(R.id.back_help).getLeft());
	}

	@Test
	public void settingsShowTheLastRecordAndTheStoredModes() throws Exception {
		seedSecondRecord();
		activity = start("setting_act");
		assertEquals("sara", text(R.id.username));
		assertEquals("pw2", text(R.id.password));
		assertEquals("0935", text(R.id.phone1));
		assertEquals("2", setting_act._id);
		assertEquals("Mode 2", first(R.id.mode));
		assertEquals("Switch", first(R.id.switch_));
		// The sim spinner is expected to start at Single sim, although the seeded last record
		// holds Dual sim.
		assertEquals("Single sim", first(R.id.sim));
		assertEquals(2, this.<ListView>view(R.id.lvdb).getCount());
		float scale = activity.getResources().getDisplayMetrics().density;
		assertEquals((int) (15 * scale), bottomGap(R.id.cmdadd));
		assertEquals((int) (65 * scale), bottomGap(R.id.label4));
		assertEquals((int) (105 * scale), bottomGap(R.id.sim));
	}

	@Test
	public void addStoresTheNewUserAfterTheLastIdAndYesEndsTheApp() throws Exception {
		activity = start("setting_act");
		type("sara", "pw", "0935");
		// The neutral answer still stores the user and clears the fields but leaves the process
		// alive; the positive answer below also ends the process.
		click(R.id.cmdadd, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(SURE, box);
		// New ids follow the last id, so the single stored record's id 1 gives 2 and then 3, and
		// new users get the default modes.
		assertEquals("sara pw 0935 Mode 1 Single sim Door open", record(2));
		assertEquals(2, this.<ListView>view(R.id.lvdb).getCount());
		assertEquals("", text(R.id.username) + text(R.id.password) + text(R.id.phone1));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		type("reza", "pw", "0936");
		click(R.id.cmdadd, DialogInterface.BUTTON_POSITIVE);
		assertEquals("reza pw 0936 Mode 1 Single sim Door open", record(3));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void addRefusesAnEmptyFieldAndATakenUsername() throws Exception {
		activity = start("setting_act");
		type("sara", "pw", "");
		click(R.id.cmdadd, DialogInterface.BUTTON_POSITIVE);
		assertEquals(NOTHING, box);
		type("admin", "pw", "0935");
		click(R.id.cmdadd, DialogInterface.BUTTON_POSITIVE);
		assertEquals("نام کاربری قبلا ثبت شده است", box);
		// Only the record that the asset database starts with remains.
		assertEquals(1, records());
	}

	@Test
	public void tappingARecordSelectsIt() throws Exception {
		seedSecondRecord();
		activity = start("setting_act");
		ListView list = view(R.id.lvdb);
		// Position 0 is the asset's admin record, id 1.
		list.performItemClick(null, 0, 0);
		idle();
		assertEquals("admin", text(R.id.username));
		assertEquals("1234", text(R.id.password));
		assertEquals("1", setting_act._id);
		assertEquals("Mode 1", this.<Spinner>view(R.id.mode).getSelectedItem());
		assertEquals("Door open", this.<Spinner>view(R.id.switch_).getSelectedItem());
		// Selecting a record is expected not to add its mode to the spinner a second time.
		assertEquals(2, this.<Spinner>view(R.id.mode).getCount());
	}

	@Test
	public void editUpdatesTheSelectedRecordOnlyWhenOneIsSelected() throws Exception {
		activity = start("setting_act");
		type("admin", "secret", "0911");
		// No record has been tapped, so _id still holds the last record's id 1 from start-up; this
		// edit goes to record 1 and then clears _id.
		click(R.id.button1, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("ذخیره اطلاعات", box);
		assertEquals("admin secret 0911 Mode 1 Single sim Door open", record(1));
		assertEquals("", setting_act._id);
		click(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(NOTHING, box);
		// The fields are filled again, but _id is now empty, so the edit is refused and record 1
		// keeps its values.
		type("admin", "other", "");
		click(R.id.button1, DialogInterface.BUTTON_POSITIVE);
		assertEquals("لطفا برای انجام تغییرات موردی را از جدول انتخاب نمایید", box);
		assertEquals("admin secret 0911 Mode 1 Single sim Door open", record(1));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void deleteRemovesTheSelectedRecordButNeverTheLast() throws Exception {
		seedSecondRecord();
		activity = start("setting_act");
		// Start-up selects the last record, id 2, so the first delete shows no box; the second
		// delete would leave no records and is refused.
		click(R.id.cmddelete, DialogInterface.BUTTON_POSITIVE);
		assertNull(box);
		assertNull(record(2));
		assertEquals(1, this.<ListView>view(R.id.lvdb).getCount());
		click(R.id.cmddelete, DialogInterface.BUTTON_POSITIVE);
		assertEquals("سیستم باید حداقل 1 رکورد داشته باشد", box);
		assertEquals(1, records());
	}

	@Test
	public void spinnerPicksSetTheModes() throws Exception {
		activity = start("setting_act");
		// Filling the spinners at start-up must raise no toast.
		assertEquals(0, ShadowToast.shownToastCount());
		this.<Spinner>view(R.id.mode).setSelection(1);
		idle();
		assertEquals("Mode 2", main._system_mode);
		assertEquals("پیامهای ارسالی سیستم در حالت مد 2 قرار گرفت", ShadowToast.getTextOfLatestToast());
		this.<Spinner>view(R.id.sim).setSelection(1);
		idle();
		assertEquals("Dual sim", main._sms_type);
		// The earlier mode pick left record 1's mode at Mode 1, while the SIM pick is written to
		// it.
		assertEquals("admin 1234 09120000000 Mode 1 Dual sim Door open", record(1));
		assertEquals("تنطیم برای گوشی دو سیمکارته انجام شد", ShadowToast.getTextOfLatestToast());
		this.<Spinner>view(R.id.switch_).setSelection(1);
		idle();
		assertEquals("Switch", main._switch_mode);
		assertEquals("سیستم در حالت سوئیچ قرار گرفت", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void focusingAFieldShowsItsHint() throws Exception {
		activity = start("setting_act");
		view(R.id.password).requestFocus();
		assertEquals("لطفا رمز عبور خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
		view(R.id.phone1).requestFocus();
		assertEquals("شماره همراه سیمکارت دستگاه مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
		view(R.id.username).requestFocus();
		assertEquals("لطفا نام کاربری خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishesAndStartsOne() throws Exception {
		activity = start("setting_act");
		view(R.id.back_buttom2).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(one.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
