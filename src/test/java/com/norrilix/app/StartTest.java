/*
 * Checks adclicker's first moments: the screen it builds, the permission log line and the moving
 * loading bar while loading cannot end, and, with READ_PHONE_STATE denied, the request and the
 * load that follows the grant.
 */
package com.norrilix.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import anywheresoftware.b4a.objects.ButtonWrapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@After
	public void stop() throws Exception {
		Device.stop();
	}

	@Test
	public void launchBuildsTheScreenAsksThePermissionAndMovesTheLoadingBar() throws Exception {
		Device.bob("1500\n1shoes", "DAY,05:00");
		// Without net.php loading never ends, so its state can be checked.
		Files.delete(Device.www.resolve("net.php")); // so that loading goes on
		Device.device(Device.ID, true);
		Device.launch();
		// _b3 being set up marks the layout as built.
		Device.until(() -> adclicker.mostCurrent._b3 != null && adclicker.mostCurrent._b3.IsInitialized());
		adclicker a = adclicker.mostCurrent;
		assertEquals("   Cash 4 Click", a.getTitle().toString());
		assertNotEquals("My App", a._menu._lblname.getObject().getText().toString());
		// Each group button's background bitmap is 16 pixels wide.
		for (ButtonWrapper b : new ButtonWrapper[] {a._b1, a._b2, a._b3})
			assertEquals(16, ((BitmapDrawable) b.getObject().getBackground()).getBitmap().getWidth());
		assertEquals("-- -- --", a._lblno.getObject().getText().toString());
		assertTrue(a._loadingbar.getVisible());
		int left = a._loading.getLeft();
		// Moving the main looper's clock 30 ms must move _loading, so a timer drives the bar.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		assertNotEquals(left, a._loading.getLeft());
		// BA.LogInfo writes this line under the tag "B4A".
		assertTrue(ShadowLog.getLogsForTag("B4A").stream()
				.anyMatch(l -> l.msg.equals("Permission: android.permission.READ_PHONE_STATE\nResult: true")));
	}

	@Test
	public void withoutThePermissionItAsksAndLoadsTheUserOnceGranted() throws Exception {
		Device.bob("1500\n1shoes", "DAY,05:00");
		Device.device(Device.ID, true);
		// device() granted the permission, so it is denied again after that.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		Device.launch();
		Device.until(() -> adclicker.mostCurrent._lblno != null && adclicker.mostCurrent._lblno.IsInitialized());
		adclicker a = adclicker.mostCurrent;
		assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
		// Before the grant no request reaches the server.
		assertFalse(Files.readString(Paths.get(Device.www + ".log")).contains("GET"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The system's answer, with request code 1, comes after granting so a later check also
		// passes.
		a.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
		// loaded() alone is not waited for; the label must also hold the user's text.
		Device.until(() -> Device.loaded() && a._cdlbl.getObject().getText().length() > 0);
		assertEquals("bob\n1500 points", a._cdlbl.getObject().getText().toString());
	}
}
