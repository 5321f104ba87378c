/*
 * Starts one module through AppTest.start, then walks the direct children of its root BALayout,
 * printing each one's id name, class, position, size and text. It then renders the whole window
 * into a PNG.
 */
package security.system.software.fox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android does: the launcher main, or the module that the
 * property "activity" names. Prints each view on its screen and saves a PNG of the window under
 * target/. Plain "mvn test" does not run it; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		String module = System.getProperty("activity", "main");
		Activity activity = AppTest.start(module);
		// Child 0 of the content frame is the BALayout that onCreate passed to setContentView.
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println(activity.getClass().getSimpleName() + " " + screen.getWidth() + "x" + screen.getHeight() + " px:");
		for (int i = 0; i < screen.getChildCount(); i++) {
			View v = screen.getChildAt(i);
			// The text is a TextView's text, or an AdapterView's items each in brackets, such as
			// "[Mode 1][Mode 2]" for a spinner.
			String text = "";
			if (v instanceof TextView)
				text = ((TextView) v).getText().toString();
			else if (v instanceof AdapterView)
				for (int j = 0; j < ((AdapterView<?>) v).getCount(); j++)
					text += "[" + ((AdapterView<?>) v).getItemAtPosition(j) + "]";
			// getResourceEntryName throws Resources.NotFoundException for a child without an id;
			// newlines become " | " so each view prints on one line.
			System.out.printf("%-13s %-9s (%d,%d) %dx%d \"%s\"%n", activity.getResources().getResourceEntryName(v.getId()),
					v.getClass().getSimpleName(), v.getLeft(), v.getTop(), v.getWidth(), v.getHeight(), text.replace("\n", " | "));
		}
		View window = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException for a zero width or height, and the NATIVE
		// graphics mode is what makes draw actually render.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/" + module + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/" + module + ".png");
	}
}
