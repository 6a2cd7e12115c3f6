/*
 * Runs adclicker against the local PHP server through the requests it makes at start: the version
 * check and a stopped server, reading the user file into groups, registering a name, the saved
 * renewal time and how it is compared, the group buttons that open gp1, and the toast when one
 * request fails. times() reads the renewal names left in times/ afterwards.
 */
package com.norrilix.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ListView;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Version check, user lookup, registration, renewal time and group buttons, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	/**
	 * The toast expected when any request but usr/list.php fails.
	 */
	static final String FAIL = "\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b";

	@After
	public void stop() throws Exception {
		Device.stop();
	}

	/**
	 * Names are "MM-dd,hh:mm::user", as Device.bob writes them; the PHP scripts are left out.
	 */
	static List<String> times() throws Exception {
		try (var f = Files.list(Device.www.resolve("times"))) {
			return f.map(p -> p.getFileName().toString()).filter(n -> !n.endsWith(".php")).collect(Collectors.toList());
		}
	}

	@Test
	public void newerVersionOpensTheDownloadAndNoServerCloses() throws Exception {
		Device.bob("0", null);
		// A version.txt of 7 is newer; answer() presses OK on the version dialog, and the download
		// link opens.
		Device.put("version.txt", "7");
		Device.answer(null, BUTTON_POSITIVE);
		Device.open();
		assertTrue(Device.closed());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("version"));
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://downloads.example/apks?file=abc.apk", browser.getDataString());

		// With the server stopped the first request fails, giving the toast and the close.
		Device.stop();
		Device.open();
		assertTrue(Device.closed());
		assertEquals("fail to connected", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userFileGivesNamePointsAndGroups() throws Exception {
		// The first line is the points; each later line is a group digit and an ad, so "12x" puts
		// "2x" in group 1; the other user's file is not read.
		Device.bob("1500\n1shoes\n12x\n2travel\n3books\n3music", "DAY,05:00");
		Device.put("usr/111_other", "7\n1x");
		adclicker a = Device.open();
		assertEquals("bob\n1500 points", a._cdlbl.getObject().getText().toString());
		assertEquals("shoes", adclicker._g1list.Get(0));
		assertEquals("2x", adclicker._g1list.Get(1));
		assertEquals("travel", adclicker._g2list.Get(0));
		assertEquals(1, adclicker._g2list.getSize());
		assertEquals("music", adclicker._g3list.Get(1));
		assertEquals(2, adclicker._g3list.getSize());
	}

	@Test
	public void registrationStripsTheNameCreatesTheUserAndRestarts() throws Exception {
		Device.server(3);
		// Of "a/b*c#d&e=f" the slash, star and hash go and "&" and "=" stay, giving "abcd&e=f";
		// shown holds "" as the field started empty.
		Device.answer("a/b*c#d&e=f", BUTTON_POSITIVE);
		adclicker a = Device.open();
		assertEquals(List.of(""), Device.shown);
		assertTrue(ShadowToast.showedToast("Success"));
		assertTrue(Files.exists(Device.www.resolve("usr/" + Device.ID + "_abcd&e=f")));
		assertEquals("abcd&e=f\n0 points", a._cdlbl.getObject().getText().toString());
		assertTrue(times().get(0), times().get(0).endsWith("::" + Device.ID + "_abcd&e=f"));
	}

	@Test
	public void tooShortNameAsksAgainWithWhatWasTypedAndCancelCloses() throws Exception {
		Device.server(3);
		// "a/b#" strips to "ab", which is refused; the second dialog starts with "ab", and Cancel
		// there closes the app.
		Device.answer("a/b#", BUTTON_POSITIVE, null, BUTTON_NEGATIVE);
		Device.open();
		assertTrue(Device.closed());
		assertEquals(List.of("", "ab"), Device.shown);
		assertTrue(ShadowToast.showedToast("invalid username"));
	}

	@Test
	public void noSavedTimeRenewsSavesTheNextHourAndShowsIt() throws Exception {
		Device.bob("1500\n1shoes", null);
		adclicker a = Device.open();
		List<String> saved = times();
		assertEquals(1, saved.size());
		// At 3 o'clock with no saved time the renewal saved is 4 o'clock today, and the user file
		// becomes the points followed by ads.txt.
		assertTrue(saved.get(0), saved.get(0).matches(Device.now("MM-dd") + ",04:\\d\\d::" + Device.USER));
		assertEquals("1500\n" + Files.readString(Device.www.resolve("ads.txt")), Files.readString(Device.www.resolve("usr/" + Device.USER)));
		Spanned label = (Spanned) a._lblno.getObject().getText();
		// The first 11 characters of "MM-dd,04:mm::user" are the time, shown as "MM/dd,04:mm".
		String time = saved.get(0).substring(0, 11).replace('-', '/');
		assertTrue(label.toString().endsWith("\n" + time));
		int at = label.length() - 1;
		assertEquals(0xffff0000, label.getSpans(at, at, ForegroundColorSpan.class)[1].getForegroundColor());
		assertTrue(a._b1.getObject().isEnabled());
	}

	@Test
	public void atTwelveItSaysToComeBackAndCloses() throws Exception {
		Device.server(12);
		Device.put("usr/" + Device.USER, "0");
		Device.open();
		assertTrue(Device.closed());
		assertEquals(" \u1041\u1014\u102c\u101b\u102e \u1031\u1014\u102c\u1000\u1039\u1015\u102d\u102f\u1004\u1039\u1038\u1019\u103d \u103b\u1015\u1014\u1039\u1040\u1004\u1039\u1015\u102b",
				ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), times());
	}

	@Test
	public void savedTimeIsComparedByMonthDayHourAndMinute() throws Exception {
		Device.server(3);
		String day = Device.now("MM-dd"), month = day.substring(0, 2), date = day.substring(3);
		// At 3 o'clock the cases expect only a time later field by field to be shown: 05:00, and
		// 03:60 since no present minute reaches 60; the present minute, month 00, day 00, 02:60
		// and 03:00 are renewed.
		String[][] cases = {{Device.now("MM-dd,hh:mm"), "renew"}, {"00-" + date + ",05:60", "renew"}, {month + "-00,05:60", "renew"}, {day + ",02:60", "renew"},
				{day + ",03:00", "renew"}, {day + ",05:00", "show"}, {day + ",03:60", "show"}};
		for (String[] c : cases) {
			Device.bob("5\n1shoes", c[0]);
			adclicker a = Device.open();
			// A renewal leaves the saved name gone from times/.
			boolean renewed = !times().contains(c[0] + "::" + Device.USER);
			assertEquals(c[0], c[1].equals("renew"), renewed);
			if (!renewed)
				assertTrue(c[0], a._lblno.getObject().getText().toString().endsWith(c[0].replace('-', '/')));
		}
		// At 11 o'clock the next hour is 12, which "hh" also writes as 12.
		Device.server(11);
		Device.put("usr/" + Device.USER, "0");
		Device.open();
		assertTrue(times().get(0), times().get(0).matches(Device.now("MM-dd") + ",12:\\d\\d::" + Device.USER));
	}

	@Test
	public void groupButtonsShowTheirCountsAndOpenTheGroup() throws Exception {
		// Groups 1 and 3 hold one and two ads and group 2 none, so _b2 is disabled.
		Device.bob("1500\n1shoes\n3books\n3music", "DAY,05:00");
		adclicker a = Device.open();
		assertTrue(a._b1.getObject().getText().toString().contains("(1)"));
		assertTrue(a._b3.getObject().getText().toString().contains("(2)"));
		assertFalse(a._b2.getObject().isEnabled());
		a._b3.getObject().performClick();
		// Device.until starts gp1 from the intent, and adclicker finishes.
		Device.until(() -> Device.screen.get() instanceof gp1);
		assertTrue(a.isFinishing());
		assertEquals(3, gp1._gp);
		assertEquals(Device.USER, gp1._fname);
		ListView rows = (ListView) ((ViewGroup) Device.screen.get().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("books", rows.getAdapter().getItem(0));
		assertEquals("music", rows.getAdapter().getItem(1));
	}

	@Test
	public void aFailedRequestInEachStepToasts() throws Exception {
		// Each step removes one file so that one request fails.
		String[][] steps = {{"usr/list.php", "fail to connect"}, {"usr/" + Device.USER, FAIL}, {"net.php", FAIL}, {"times/list.php", FAIL},
				{"remove.php", FAIL}, {"usr/renew.php", FAIL}, {"save.php", FAIL}};
		for (String[] step : steps) {
			Device.bob("5", null);
			Files.delete(Device.www.resolve(step[0]));
			// A directory under the user's name makes the request for that file fail.
			if (step[0].equals("usr/" + Device.USER))
				Files.createDirectory(Device.www.resolve(step[0]));
			// A new process for each step; the wait is for the toast, as the screen neither loads
			// nor closes.
			Device.device(Device.ID, true);
			Device.launch();
			Device.until(() -> ShadowToast.getLatestToast() != null);
			assertEquals(step[0], step[1], ShadowToast.getTextOfLatestToast());
		}
		Device.server(3);
		Files.delete(Device.www.resolve("usr/create.php"));
		// Without usr/create.php registration fails and the dialog comes back with an empty field,
		// which Cancel closes.
		Device.answer("alice", BUTTON_POSITIVE, null, BUTTON_NEGATIVE);
		Device.open();
		assertEquals(List.of("", ""), Device.shown);
		assertTrue(ShadowToast.showedToast(FAIL));
	}
}
