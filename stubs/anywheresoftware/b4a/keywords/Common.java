// Stand-in for the B4A runtime's Common keywords: units, colours, files, toasts, message boxes, activity starts and sub calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final File File = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final android.view.Gravity Gravity = null;
	public static final android.graphics.Typeface Typeface = null;

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	/**
	 * The format argument is ignored in this stub, so every value becomes plain text through
	 * ObjectToString, whereas B4A applies a number format when the smart string gives one.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (java.io.InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.showAndWait(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/** Starts an Intent, a module's class or a module by name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = ba.context;
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else if (activity instanceof Class)
			i = new Intent(c, (Class<?>) activity);
		else
			i = new Intent(c, Class.forName(c.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	private static Method sub(Object module, String sub) {
		Class<?> c = module instanceof Class ? (Class<?>) module : module.getClass();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m;
		return null;
	}

	public static boolean SubExists(BA mine, Object module, String sub) {
		return sub(module, sub) != null;
	}

	public static Object CallSubNew2(BA mine, Object module, String sub, Object argument) throws Exception {
		return sub(module, sub).invoke(module instanceof Class ? null : module, argument);
	}
}
