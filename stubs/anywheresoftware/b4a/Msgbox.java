// Stand-in for the B4A runtime's Msgbox: shows a dialog modally, pumping the main thread's messages until it is dismissed.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	public static void showAndWait(Dialog dialog) {
		final boolean[] done = new boolean[1];
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		current = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (!done[0]) {
				Message m = (Message) next.invoke(Looper.myQueue());
				m.getTarget().dispatchMessage(m);
				recycle.invoke(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			current = null;
		}
	}

	public static void dismiss(boolean onlyMsgbox) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}
}
