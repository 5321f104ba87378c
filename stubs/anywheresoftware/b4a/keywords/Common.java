// Stand-in for the B4A core library's keywords.Common, written from this project's calls: the
// keywords that the modules call, doing their work on Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int LightGray = Color.LTGRAY;
		public static final int Magenta = Color.MAGENTA;
		public static final int Transparent = Color.TRANSPARENT;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	/** Files in the app's internal folder and its assets. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static void Copy(String dir, String fileName, String toDir, String toFileName) throws IOException {
			try (InputStream in = ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
					: new java.io.FileInputStream(new java.io.File(dir, fileName));
					OutputStream out = new FileOutputStream(new java.io.File(toDir, toFileName))) {
				in.transferTo(out);
			}
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	/** A percent of the activity's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Shows a modal box and returns the DialogResponse of the button pressed; empty buttons are not shown. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener pressed = (box, which) -> result[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, pressed);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, pressed);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, pressed);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.showModal(builder.create());
		return result[0];
	}

	/** Ends the app's process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/**
	 * This stub only takes a module's Class, while B4A's StartActivity also takes a module name or
	 * an Intent.
	 */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}
}
