package com.norrilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helper: the stand-in server on a fresh copy of stubs/www, and a device that runs the app as Android would. */
class Device {
	/**
	 * Server files are named by USER, which is the device id and the user name joined by "_".
	 */
	static final String ID = "351756051523999", USER = ID + "_bob";
	static Path www;
	static String zone;
	/**
	 * The answering thread fills this list while the test thread reads it, so it has to be a
	 * thread-safe list.
	 */
	static final java.util.List<String> shown = new java.util.concurrent.CopyOnWriteArrayList<String>();
	static ActivityController<? extends Activity> screen;
	private static Process php;

	/** Starts the server on a fresh copy of stubs/www, its clock at the given hour (0-23), or at UTC when negative. */
	static void server(int hour) throws Exception {
		// Every call takes down the earlier server and screen first, so each test gets fresh data
		// on the same port.
		stop();
		www = Files.createTempDirectory("www");
		Path from = Paths.get("stubs/www");
		try (var files = Files.walk(from)) {
			for (Path f : (Iterable<Path>) files::iterator)
				if (!f.equals(from))
					Files.copy(f, www.resolve(from.relativize(f).toString()));
		}
		// This is the hour offset from UTC to the wanted hour, folded into -12..11. For example,
		// wanting 3 while UTC is 20 gives floorMod(-17, 24) = 7.
		int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
		offset = offset > 11 ? offset - 24 : offset;
		// Etc/GMT zones reverse the sign, so an offset of 7 gives Etc/GMT-7, which is seven hours
		// ahead of UTC.
		zone = hour < 0 || offset == 0 ? "UTC" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset);
		// php takes its date and hour from this zone, and all of its output goes to the log file
		// beside the folder, which tests search for requests.
		php = new ProcessBuilder("php", "-d", "date.timezone=" + zone, "-S", "127.0.0.1:8080", "-t", www.toString())
				.redirectErrorStream(true).redirectOutput(Paths.get(www + ".log").toFile()).start();
		// Polls until the port accepts a connection; if php exits first, its log goes into the
		// error.
		while (php.isAlive()) {
			try (Socket s = new Socket("127.0.0.1", 8080)) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(50);
			}
		}
		throw new IllegalStateException("php -S did not start: " + Files.readString(Paths.get(www + ".log")));
	}

	/** The server at 3 o'clock with bob's file, and a saved renewal time for him (DAY: the server's date) unless null. */
	static void bob(String file, String saved) throws Exception {
		server(3);
		put("usr/" + USER, file);
		if (saved != null)
			put("times/" + saved.replace("DAY", now("MM-dd")) + "::" + USER, "");
	}

	static adclicker open() throws Exception {
		device(ID, true);
		launch();
		// Stops at whichever comes first: the screen finishes loading or the app closes.
		until(() -> loaded() || closed());
		return adclicker.mostCurrent;
	}

	/** Writes a data file of the server. */
	static void put(String name, String text) throws java.io.IOException {
		Files.writeString(www.resolve(name), text);
	}

	/** The server's clock in this pattern. */
	static String now(String pattern) {
		return java.time.format.DateTimeFormatter.ofPattern(pattern).format(ZonedDateTime.now(java.time.ZoneId.of(zone)));
	}

	static void stop() throws InterruptedException {
		close();
		if (php != null)
			php.destroy();
		if (php != null)
			php.waitFor();
		php = null;
	}

	/** A new process of the app on a device with this id and READ_PHONE_STATE granted; with Facebook when asked. */
	static void device(String id, boolean facebook) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(id);
		if (facebook) {
			ComponentName fb = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
			IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
			f.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(fb);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(fb, f);
		}
		close();
		ShadowToast.reset();
		adclicker.processBA = null;
		adclicker.isFirst = true;
		// processGlobalsRun is private, hence the reflection; without this reset,
		// initializeProcessGlobals would return at once and skip the app's process globals.
		var run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	private static void close() {
		// A screen that is already destroyed, such as one replaced in until(), is left as it is.
		if (screen != null && !screen.get().isDestroyed())
			screen.pause().stop().destroy();
		screen = null;
	}

	static void launch() {
		// Frames that move the clock would keep the loading bar's timer and its relayouts going round without end.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		screen = Robolectric.buildActivity(adclicker.class).setup();
	}

	/** The screen once loading has ended. */
	static boolean loaded() {
		adclicker a = adclicker.mostCurrent;
		return a == screen.get() && a._loadingbar != null && a._loadingbar.IsInitialized() && !a._loadingbar.getVisible();
	}

	/** The screen closed, with no screen of the app's own started after it. */
	static boolean closed() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		// A start with no component, such as a browser intent given only by action and data, still
		// counts as closed.
		return screen.get().isFinishing() && (next == null || next.getComponent() == null);
	}

	/** Runs the main thread, and the app's own activity starts as Android would, until the condition holds. */
	static void until(BooleanSupplier done) throws Exception {
		// The limit is 20 s; each round moves the main looper on by 10 ms, so the app's timers and
		// posted work run.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			// Robolectric does not start activities by itself. The intent is taken off the queue
			// and built, with the old screen paused before and stopped after, in Android's order.
			if (next != null && next.getComponent() != null) {
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				ActivityController<? extends Activity> old = screen;
				old.pause();
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
				old.stop().destroy();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Plays the user of the next modal dialogs from another thread: for each, notes what its text field holds, types
	 * the text (when not null) and presses the button. */
	static void answer(Object... textsAndButtons) {
		shown.clear();
		new Thread(() -> {
			Dialog last = ShadowDialog.getLatestDialog();
			for (int k = 0; k < textsAndButtons.length; k += 2) {
				// Waits up to about 20 s (2000 × 10 ms) for a newer dialog that is showing; if
				// none comes, the remaining answers are dropped.
				for (int i = 0; i < 2000 && (ShadowDialog.getLatestDialog() == last || !ShadowDialog.getLatestDialog().isShowing()); i++)
					sleep();
				if (ShadowDialog.getLatestDialog() == last)
					return;
				AlertDialog d = (AlertDialog) (last = ShadowDialog.getLatestDialog());
				String text = (String) textsAndButtons[k];
				int button = (Integer) textsAndButtons[k + 1];
				// Dialog views are touched only on the main thread, through BA's main-looper
				// handler.
				BA.handler.post(() -> {
					// Only a dialog whose view is an EditText gets its text noted and typed; any
					// other dialog just gets the button pressed.
					if (shadowOf(d).getView() instanceof EditText edit) {
						shown.add(edit.getText().toString());
						if (text != null)
							edit.setText(text);
					}
					d.getButton(button).performClick();
				});
			}
		}).start();
	}

	private static void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
