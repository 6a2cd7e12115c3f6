package com.norrilix.app;

import android.content.DialogInterface;

import anywheresoftware.b4a.objects.ButtonWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's launcher, left out of the test command: the stand-in server on a fresh copy of stubs/www, then
 * adclicker as Android launches it on a device with READ_PHONE_STATE granted, Facebook installed, and the id and user
 * name given as -Ddevice= and -Dname=; prints what the screen shows once loading ends.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * This runs as a test only to get Robolectric's device, and it asserts nothing.
	 */
	@Test
	public void start() throws Exception {
		// -1 leaves the server's clock at UTC instead of a chosen hour.
		Device.server(-1);
		try {
			Device.device(System.getProperty("device", "358240051111110"), true);
			// The answer is queued before launch, so a name dialog gets the name; with no dialog,
			// the answering thread gives up after its wait.
			Device.answer(System.getProperty("name", "guest"), DialogInterface.BUTTON_POSITIVE);
			Device.launch();
			Device.until(() -> Device.loaded() || Device.closed());
			adclicker a = adclicker.mostCurrent;
			// A closed app has no screen to print, and its last toast tells why.
			if (Device.closed()) {
				System.out.println("closed:  " + ShadowToast.getTextOfLatestToast());
				return;
			}
			System.out.println("title:   " + a.getTitle() + " | " + a._menu._lblname.getObject().getText());
			System.out.println("label:   " + a._cdlbl.getObject().getText().toString().replace("\n", " | "));
			System.out.println("label:   " + a._lblno.getObject().getText().toString().replace("\n", " | "));
			for (ButtonWrapper b : new ButtonWrapper[] {a._b1, a._b2, a._b3, a._btnpayout})
				System.out.println("button:  " + b.getObject().getText() + (b.getObject().isEnabled() ? "  (enabled)" : "  (disabled)"));
		} finally {
			Device.stop();
		}
	}
}
