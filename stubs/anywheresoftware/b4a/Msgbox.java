// Stand-in for the B4A core library's Msgbox, written from this project's calls: it shows a box
// modally, running the main thread's messages until the box closes.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog open;

	/** Shows the box and returns when it has closed. */
	public static void showModal(Dialog box) {
		boolean[] closed = {false};
		box.setOnDismissListener(d -> closed[0] = true);
		open = box;
		box.show();
		try {
			// MessageQueue.next() waits for the thread's next message, as Looper.loop() does.
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!closed[0]) {
				Message message = (Message) next.invoke(Looper.myQueue());
				message.getTarget().dispatchMessage(message);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open = null;
		}
	}

	/** Closes the open box, if any. */
	public static void dismiss(boolean closing) {
		if (open != null) {
			isDismissing = true;
			open.dismiss();
		}
	}
}
