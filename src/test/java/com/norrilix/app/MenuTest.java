/*
 * Checks the drawer menu that adclicker builds: the menu button and overlay, where a released drag
 * opens or closes it, the timer steps, and item clicks. Each test opens a new app process on bob's
 * data, and stop() ends server and screen.
 */
package com.norrilix.app;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer menu as adclicker sets it up. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Set by _menu_itemclick below; static because MenuTest.class itself is later handed to
	 * hpslide as _md.
	 */
	static Object clicked;
	hpslide m;

	/** The item click sub of a module that has one. */
	public static String _menu_itemclick(Object value) {
		clicked = value;
		return "";
	}

	@Before
	public void open() throws Exception {
		Device.bob("5", "DAY,05:00");
		m = Device.open()._menu;
	}

	@After
	public void stop() throws Exception {
		Device.stop();
	}

	@Test
	public void menuIconOpensTheDrawerAndTheOverlayClosesIt() throws Exception {
		m._btnmenu.getObject().performClick();
		Device.until(() -> m._mainview.getLeft() == 0);
		assertTrue(m._isshow());
		assertTrue(m._mm.getVisible());
		m._mm.getObject().performClick();
		Device.until(() -> !m._mm.getVisible());
		assertFalse(m._isshow());
		assertEquals(-m._w, m._mainview.getLeft());
	}

	@Test
	public void releaseOpensOrClosesByEachHandlersThreshold() throws Exception {
		// With _w of 600 and one pixel per dip, edge is -400 and drawer is -(300 - 50) = -250; one
		// pixel right of each opens, the value itself closes.
		int edge = -2 * (int) (m._w / 3.0), drawer = -((int) (m._w / 2.0) - Common.DipToCurrent(50));
		m._mainview.setLeft(edge + 1);
		m._handler_touch(null, MotionEvent.ACTION_UP, 0, 0, null);
		assertTrue(m._iss);
		m._mainview.setLeft(edge);
		m._handler_touch(null, MotionEvent.ACTION_UP, 0, 0, null);
		assertFalse(m._iss);
		m._mainview.setLeft(drawer + 1);
		m._mainview.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(m._iss);
		m._mainview.setLeft(drawer);
		m._mainview.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertFalse(m._iss);
	}

	@Test
	public void timersSnapOpenAndClampClosed() throws Exception {
		// One shower tick from -45 dip gives -25 dip, a step of 20 dip; the next tick would pass
		// 0, so it stops at 0.
		m._mainview.setLeft(-Common.DipToCurrent(45));
		m._shower_tick();
		assertEquals(-Common.DipToCurrent(25), m._mainview.getLeft());
		assertFalse(m._iss);
		m._shower_tick();
		assertEquals(0, m._mainview.getLeft());
		assertTrue(m._iss);
		m._mainview.setLeft(-m._w + Common.DipToCurrent(10));
		m._closer_tick();
		assertEquals(-m._w, m._mainview.getLeft());
		assertFalse(m._iss);
		assertFalse(m._mm.getVisible());
	}

	@Test
	public void itemClickCallsTheModulesSubWhenItHasOne() throws Exception {
		m._additem("Home", new CanvasWrapper.BitmapWrapper(), "home");
		ListView list = m._lv.getObject();
		// This click, before _md changes, only has to run without throwing.
		list.performItemClick(null, 0, 0);
		m._md = MenuTest.class;
		clicked = null;
		list.performItemClick(null, 0, 0);
		assertEquals("home", clicked);
		m._clear();
		assertEquals(0, list.getAdapter().getCount());
	}
}
