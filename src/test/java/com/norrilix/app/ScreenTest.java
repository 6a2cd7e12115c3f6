/*
 * Checks the payout button around 1000 points, the Back key while loading and with the drawer
 * open, and a launch without Facebook. Each test starts its own server and app process, and stop()
 * ends both.
 */
package com.norrilix.app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Facebook check, the payout button and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	@After
	public void stop() throws Exception {
		Device.stop();
	}

	@Test
	public void payoutOpensMessengerFrom1000PointsAndToastsBelow() throws Exception {
		Device.bob("1000", "DAY,05:00");
		adclicker a = Device.open();
		assertSame(a._mainpanel.getObject(), a._btnpayout.getObject().getParent());
		// The payout button sits in _mainpanel, 10 dip below the bottom of _b3.
		assertEquals(a._b3.getTop() + a._b3.getHeight() + Common.DipToCurrent(10), a._btnpayout.getTop());
		a._btnpayout.getObject().performClick();
		// At exactly 1000 points the click starts the Messenger intent; taking it off the queue
		// here lets the later null check see only new starts.
		assertEquals("fb-messenger://user/YOUR_PAGE_ID", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		Device.put("usr/" + Device.USER, "999");
		a = Device.open();
		a._btnpayout.getObject().performClick();
		// 999 is one short, so only the toast comes.
		assertEquals("minimun points  = 1000", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	private static void back(adclicker a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Idling runs the work the key handler posted, such as finishing, before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backIsSwallowedWhileLoadingClosesAnOpenDrawerElseLeaves() throws Exception {
		Device.bob("5", "DAY,05:00");
		// Without net.php that request fails with a toast while the loading bar stays up.
		Files.move(Device.www.resolve("net.php"), Device.www.resolve("net.off")); // so that loading goes on
		Device.device(Device.ID, true);
		Device.launch();
		Device.until(() -> ShadowToast.getLatestToast() != null);
		adclicker loading = adclicker.mostCurrent;
		assertTrue(loading._loadingbar.getVisible());
		back(loading);
		assertFalse(loading.isFinishing());

		Files.move(Device.www.resolve("net.off"), Device.www.resolve("net.php"));
		adclicker a = Device.open();
		a._menu._btnmenu.getObject().performClick();
		Device.until(() -> a._menu._iss);
		// The first Back only closes the drawer; the second leaves.
		back(a);
		Device.until(() -> !a._menu._iss);
		assertFalse(a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutFacebookAMessageSaysSoAndNothingLoads() throws Exception {
		Device.server(3);
		Device.device(Device.ID, false);
		Device.answer(null, BUTTON_POSITIVE);
		Device.launch();
		// answer() presses OK, so the wait ends once the message has been shown and dismissed.
		Device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("facebook"));
		assertFalse(adclicker.mostCurrent._loadingbar.getVisible());
		// No GET in the server log means no request was made.
		assertFalse(Files.readString(Paths.get(Device.www + ".log")).contains("GET"));
		adclicker.mostCurrent._btnpayout.getObject().performClick();
		assertEquals("minimun points  = 1000", ShadowToast.getTextOfLatestToast());
	}
}
