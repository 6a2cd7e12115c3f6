/*
 * Drives the main screen: on each activity_resume it checks that the Facebook app is installed and
 * that a device id is known, then starts a chain of HTTP jobs whose results all arrive in
 * _jobdone. _jobdone works out which job finished and starts the next one: version check, user
 * list, user file, current server time, then the saved times list. When a renewal is due, it
 * deletes the old time entry, calls the renew endpoint, saves a new entry and restarts the
 * activity. Static fields hold state shared by all activity instances in the process, while
 * instance fields are rebuilt in _globals for each new activity.
 */
package com.norrilix.app;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

/**
 * Activity that forwards Android callbacks into the BA event runtime (activity_create,
 * activity_resume, activity_pause, key and permission events) and holds the handlers those events
 * reach.
 */
public class adclicker extends Activity implements B4AActivity{
	/**
	 * Set to the live instance in onCreate and onResume and cleared in onPause; the static
	 * handlers below reach views through it without a null check, so they rely on an instance
	 * being current.
	 */
	public static adclicker mostCurrent;
	/**
	 * Reset to false in every onCreate and set by WaitForLayout once the layout has a size, so the
	 * create sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event runtime; the first onCreate builds it and later instances reuse it, so it
	 * outlives single activities.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; stays null when no items were added, which makes
     * onCreateOptionsMenu show no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it, so an
     * old and a new instance don't both stay on screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached subExists answers, filled on the first key event so the lookup isn't repeated for
     * every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Static jobs keep their identity across activity recreation; they are created in
     * _process_globals, given this class as target in _activity_create, and told apart in _jobdone
     * by comparing against each field.
     */
    public static httpjob _list = null;
public static String _pagid = "";
public static Timer _loader = null;
public static httpjob _userdownload = null;
public static httpjob _creater = null;
/**
 * _allads is reset on each resume; _g1list to _g3list receive the user-file lines that start with
 * 1, 2 or 3, with that first character removed.
 */
public static List _allads = null;
public static List _g1list = null;
public static List _g2list = null;
public static List _g3list = null;
/**
 * Line of the user list that contains the device id; it is the path segment of the user file
 * download and the key searched for in the times list.
 */
public static String _userfile = "";
public static String _cd = "";
public static String _uname = "";
public static String _cc = "";
public static String _cc2 = "";
/**
 * Set when the renewer result arrives, so the following netsaver result restarts the activity
 * instead of showing a time.
 */
public static boolean _newsaved = false;
/**
 * Times-list line matched for this user; _renew deletes the entry named by it, and
 * _activity_resume clears it so a fresh pass starts empty.
 */
public static String _oldfile = "";
public static httpjob _deleter = null;
public static stringfunctions _sf = null;
public static RuntimePermissions _rp = null;
/**
 * Set to 6 in _process_globals and compared numerically with the body of the version check.
 */
public static String _ver = "";
public static httpjob _vcheck = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _cdlbl = null;
/**
 * Empty until READ_PHONE_STATE is granted and the id is read; _activity_resume stops early while
 * it is empty.
 */
public String _did = "";
/**
 * Instance jobs are recreated by _globals for each new activity, so their identity changes per
 * instance while the static jobs keep theirs.
 */
public httpjob _netstat = null;
public httpjob _netcheck = null;
public httpjob _netsaver = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblno = null;
public httpjob _renewer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpayout = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
/**
 * Full-screen overlay shown while loading; the transparent button inside it takes touches so
 * controls underneath can't be pressed.
 */
public anywheresoftware.b4a.objects.PanelWrapper _disable = null;
public anywheresoftware.b4a.objects.PanelWrapper _loadingbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _loading = null;
/**
 * Initialized over _menupanel in _activity_create; _activity_keypress closes it on back when
 * _isshow reports it open.
 */
public hpslide _menu = null;
public httputils2service _httputils2service = null;
public main _main = null;
public gp1 _gp1 = null;
public start _start = null;
public about _about = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// processBA is static, so only the first creation in a process builds it and loads the
		// event subs; later creations instead finish a paused instance still held in previousOne.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norrilix.app", "com.norrilix.app.adclicker");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (adclicker).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The shared activity reference stays cleared until afterFirstLayout has built the new
        // activity BA and stores it again.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Creation continues in WaitForLayout; the first 5 ms post happens here only when
        // startFromActivity returns true, otherwise wl has been handed to startFromActivity.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, then pins its LayoutParams to the
	 * measured size so percent-based sizes in activity_create use real dimensions, and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout hasn't been measured yet, so the runnable reposts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, raises globals and activity_create, then activity_resume; the second
	 * mostCurrent check stops the resume when another instance took over while activity_create
	 * ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.norrilix.app", "com.norrilix.app.adclicker");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.norrilix.app.adclicker", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then activity globals, and both before activity_create,
        // because _activity_create uses objects created by both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (adclicker) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (adclicker) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later so the options
        // menu is rebuilt from the items activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, only when an
            // activity_actionbarhomeclick sub exists; any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false here means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown in the action bar if there is room, set
                    // through reflection on API 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items go to the default handling,
    // since their clicks use the listeners set in onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}   
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }  
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, which avoids a useless event per focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the event name chosen when the menu was built and raises it with the item title as
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handed to StartActivity to restart this screen and passed as event target to the jobs
     * and the slide menu.
     */
    public static Class<?> getObject() {
		return adclicker.class;
	}
	/**
	 * Returns true when a hook or activity_keypress consumes the key. On API 18 and later the back
	 * key is consumed at once and activity_keypress runs later from the handler, where runDirectly
	 * uses its result to decide whether to finish.
	 */
	private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The sub lookup is done on the first key press and cached for later ones.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return false;
	}
	/**
	 * Runs activity_keypress either directly or later from the handler; kc carries the key code
	 * for the delayed case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result counts as consumed; a false result for back finishes the activity, so
			// activity_keypress returning False is what lets back close the screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		Boolean b = onKeyDownHandler(keyCode, event);
		// A null answer is treated as consumed, like true.
		if (b == null || b.booleanValue())
			return true;
		return super.onKeyDown(keyCode, event);
	}
 @Override
    
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    // Same pattern as onKeyDown without the delayed back handling: a hook first, then
    // activity_keyup if that sub exists, where null or true consumes the key.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
       
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false,
                keyCode);
        if (res == null || res == true)
            return true;
    }
        
    return super.onKeyUp(keyCode, event);
}   
    
	@Override 
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Skipped before afterFirstLayout has built _activity and for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// An open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (adclicker) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume the static handlers have no current instance to reach views
        // through.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Drops the resume when the activity was paused again or replaced before the posted message
     * ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (adclicker) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, then to any onactivityresult hook, which gets the codes
		// but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and rebuilds the instance fields for
		// this activity.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with a granted flag; for example two
     * permissions with results granted and denied give the events (first, true) and (second,
     * false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // The package's main class is looked up by reflection; any failure, including a
            // missing class, is rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the whole screen in code. The three full-screen panels are added in the order mainpanel,
 * menupanel, disable, so later ones sit above earlier ones, and the jobs are given this class as
 * event target here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clr = null;
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menupanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._disable.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._disable.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// transparent full-size button that swallows touches while loading
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"");
_b.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._disable.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The overlay stays hidden until _progressshow.
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The slide menu is drawn on _menupanel and is 65% of the screen wide.
mostCurrent._menu._initialize(mostCurrent.activityBA,mostCurrent._menupanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),(java.lang.Object)(adclicker.getObject()),"Menu",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menu._set_title("\u101c\u1000\u1039\u101b\u103d\u102d \u101b\u108f\u102d\u102f\u1004\u1039\u1031\u101e\u102c \u1031\u107e\u1000\u102c\u1039\u100a\u102c\u1019\u103a\u102c\u1038");
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
// The timer ticks every 10 ms, and each tick moves the loading strip in _loader_tick.
_loader.Initialize(processBA,"loader",(long) (10));
// The loading bar is full width, 75 dip from the top and 5 dip tall; the strip inside it is 60%
// wide and 3 dip tall.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._loadingbar.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._loading.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (27),(int) (120),(int) (202)));
// Screen starts without the loading bar, with the strip parked 60% of the width off to the left.
_progresshide();
// The outcome arrives in _activity_permissionresult, which reads the device id and reruns
// _activity_resume.
_rp.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Size((int) (15)).Append(BA.ObjectToCharSequence("   Cash 4 Click")).PopAll();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_cs.getObject()));
_list._initialize(processBA,"list",adclicker.getObject());
mostCurrent._cdlbl.Initialize(mostCurrent.activityBA,"");
// The points label sits 80 dip from the top, 5 dip in, and is 10 dip narrower than the screen.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._cdlbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._cdlbl.setTextSize((float) (30));
mostCurrent._cdlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// These two steps centre the label: with a 1080 px screen and a 1050 px label the left edge
// becomes (1080 - 1050) / 2 = 15 px.
mostCurrent._cdlbl.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._cdlbl.getWidth())));
mostCurrent._cdlbl.setLeft((int) (mostCurrent._cdlbl.getLeft()/(double)2));
mostCurrent._cdlbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_clr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clr.Initialize((int) (0xff4caf50),(int) (3));
mostCurrent._cdlbl.setBackground((android.graphics.drawable.Drawable)(_clr.getObject()));
mostCurrent._b1.Initialize(mostCurrent.activityBA,"b1");
mostCurrent._b1.setTextSize((float) (15));
mostCurrent._b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._b1.setText(BA.ObjectToCharSequence("Click \u1019\u101a\u1039"));
// Each button's top is computed from the previous view's top plus height, so the views must be
// added in this order: b1 sits 50 dip below the label, and b2, b3 and the payout button each 10
// dip below the one before.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._cdlbl.getTop()+mostCurrent._cdlbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
mostCurrent._b1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn.png").getObject()));
mostCurrent._b2.Initialize(mostCurrent.activityBA,"b2");
mostCurrent._b2.setTextSize((float) (15));
mostCurrent._b2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._b2.setText(BA.ObjectToCharSequence("Click \u1019\u101a\u1039"));
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._b2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._b1.getTop()+mostCurrent._b1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
mostCurrent._b2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn.png").getObject()));
mostCurrent._b3.Initialize(mostCurrent.activityBA,"b3");
mostCurrent._b3.setTextSize((float) (15));
mostCurrent._b3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._b3.setText(BA.ObjectToCharSequence("Click \u1019\u101a\u1039"));
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._b3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._b2.getTop()+mostCurrent._b2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
mostCurrent._b3.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn.png").getObject()));
_userdownload._initialize(processBA,"userdownload",adclicker.getObject());
_creater._initialize(processBA,"creater",adclicker.getObject());
// The id is read here only when the permission is already granted; otherwise _did stays empty
// until the permission result.
if (_rp.Check("android.permission.READ_PHONE_STATE")) { 
mostCurrent._did = anywheresoftware.b4a.phone.Phone.PhoneId.GetDeviceId();};
mostCurrent._netstat._initialize(processBA,"netstat",adclicker.getObject());
mostCurrent._netcheck._initialize(processBA,"netcheck",adclicker.getObject());
mostCurrent._netsaver._initialize(processBA,"netsaver",adclicker.getObject());
mostCurrent._lblno.Initialize(mostCurrent.activityBA,"");
// The status label fills the bottom fifth of the screen, 90% wide and centred.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._lblno.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblno.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lblno.setText(BA.ObjectToCharSequence("-- -- --"));
mostCurrent._lblno.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblno.setTextSize((float) (14));
mostCurrent._renewer._initialize(processBA,"renewer",adclicker.getObject());
_deleter._initialize(processBA,"deleter",adclicker.getObject());
mostCurrent._btnpayout.Initialize(mostCurrent.activityBA,"btnpayout");
mostCurrent._btnpayout.setTextSize((float) (15));
mostCurrent._btnpayout.setText(BA.ObjectToCharSequence("points \u1019\u103d Kyats \u1011\u102f\u1015\u1039\u101b\u1014\u1039"));
mostCurrent._btnpayout.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btnpayout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._btnpayout.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._b3.getTop()+mostCurrent._b3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (49)));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled; other keys fall through to false and are not consumed.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// Back is swallowed while the loading bar is visible, so a running job chain can't be left
// halfway.
if (mostCurrent._loadingbar.getVisible()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (mostCurrent._menu._isshow()) { 
mostCurrent._menu._close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// False for back makes HandleKeyDelayed.runDirectly finish the activity.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }
;break; }
default: {
 break; }
}
;
return false;
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Permission: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_permission))+anywheresoftware.b4a.keywords.Common.CRLF+"Result: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_result)));
// Raised for every permission result, not only READ_PHONE_STATE; any grant while _did is empty
// reads the id and reruns the resume chain.
if (_result && (mostCurrent._did).equals("")) { 
mostCurrent._did = anywheresoftware.b4a.phone.Phone.PhoneId.GetDeviceId();
_activity_resume();
 };
return "";
}
/**
 * Gate for the job chain: it runs only when a launch intent exists for the Facebook app's package,
 * and otherwise a message box is shown and nothing else happens.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (_pm.GetApplicationIntent("com.facebook.katana").IsInitialized()) { 
// State from an earlier pass is dropped so the lists refill from scratch; Initialize is followed
// by Clear.
_oldfile = "";
_allads.Initialize();
_allads.Clear();
_g1list.Initialize();
_g1list.Clear();
_g2list.Initialize();
_g2list.Clear();
_g3list.Initialize();
_g3list.Clear();
_userfile = "";
// The group buttons stay disabled until _ready enables those whose lists are not empty.
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// the user's file is found by the device id, read once READ_PHONE_STATE is granted
if ((mostCurrent._did).equals("")) { 
if (true) return "";};
// The loading bar and touch overlay go up before the first request, and _ready or a restart is
// what takes them down on the normal path.
_progressshow();
_vcheck._initialize(processBA,"vcheck",adclicker.getObject());
// The version check URL is the string _sf._vv3 builds from main's _link, followed by v.php; its
// result is case 0 of _jobdone.
_vcheck._download(_sf._vv3(mostCurrent._main._link)+"v.php");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u101e\u1004\u1039\u1037\u1016\u102f\u1014\u1039\u1038\u1010\u103c\u1004\u1039 facebook \u1019\u101b\u103d\u102d\u1031\u1014\u1015\u102b"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
return "";
}
/**
 * Puts group 1, the user file and the group's ad list into gp1's fields, then finishes this screen
 * and starts gp1; the fields are set before StartActivity so gp1 can read them when it starts.
 */
public static String  _b1_click() throws Exception{
mostCurrent._gp1._gp = (int) (1);
mostCurrent._gp1._fname = _userfile;
mostCurrent._gp1._adlist = _g1list;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gp1.getObject()));
return "";
}
public static String  _b2_click() throws Exception{
mostCurrent._gp1._gp = (int) (2);
mostCurrent._gp1._fname = _userfile;
mostCurrent._gp1._adlist = _g2list;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gp1.getObject()));
return "";
}
public static String  _b3_click() throws Exception{
mostCurrent._gp1._gp = (int) (3);
mostCurrent._gp1._fname = _userfile;
mostCurrent._gp1._adlist = _g3list;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._gp1.getObject()));
return "";
}
/**
 * Opens a Messenger link to the page in _pagid only when the points value is at least 1000; for
 * example "999" shows a toast and "1000" opens the link. A non-numeric non-empty value makes
 * parseDouble throw.
 */
public static String  _btnpayout_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _iip = null;
if ((_cd).length()>0 && Double.parseDouble(_cd)>=1000) { 
_iip = new anywheresoftware.b4a.objects.IntentWrapper();
_iip.Initialize("android.intent.action.VIEW","fb-messenger://user/"+_pagid);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_iip.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("minimun points  = 1000"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Instance fields are recreated for each new activity; process-wide ones are set once in
 * _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cdlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._did = "";
mostCurrent._netstat = new httpjob();
mostCurrent._netcheck = new httpjob();
mostCurrent._netsaver = new httpjob();
mostCurrent._lblno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._renewer = new httpjob();
mostCurrent._btnpayout = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._disable = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loadingbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loading = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menu = new hpslide();
return "";
}
/**
 * Handles every job result: the switch picks the position of _j among the listed jobs, from 0 for
 * _vcheck to 8 for _deleter, and each case either starts the next job in the chain or ends it with
 * a toast, a dialog or a restart.
 */
public static String  _jobdone(httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
int _i = 0;
String _d2 = "";
String _cb = "";
String _last = "";
String _z = "";
String _z1 = "";
long _z2 = 0L;
String _min = "";
String _min1 = "";
String _savedtime = "";
String _s = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
switch (BA.switchObjectToInt((_j),(Object)(_vcheck),(Object)(_list),(Object)(_userdownload),(Object)(_creater),adclicker.mostCurrent._netstat,adclicker.mostCurrent._netcheck,adclicker.mostCurrent._netsaver,adclicker.mostCurrent._renewer,(Object)(_deleter))) {
case 0:
if (_j._success) { 
// The body is compared numerically with _ver; for example a body of "7" against 6 asks for an
// update, and "6" continues with the user list.
if (Double.parseDouble(_j._getstring())>Double.parseDouble(_ver)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("version \u1021\u101e\u1005\u1039 \u101b\u103d\u102d\u1031\u1014\u1015\u102b\u101e\u103b\u1016\u1004\u1039\u1037 download \u101a\u1030\u1031\u1015\u1038\u1015\u102b"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._activity.Finish();
// The screen finishes and the browser opens the download page.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://downloads.example/apks?file=abc.apk")));
 }else {
_list._download(_sf._vv3(mostCurrent._main._link)+"usr/list.php");
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("fail to connected"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 break;
case 1:
if (_j._success) { 
// The body is written to the internal file tmp and read back as lines; later steps overwrite tmp.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp",_j._getstring());
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp");
{
final int step23 = 1;
final int limit23 = (int) (_lines.getSize()-1);
// Every line is checked and the last one containing the device id wins, so with two matching lines
// _userfile holds the second.
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ; _i = ((int)(0 + _i + step23))  ) {
_d2 = "";
_d2 = BA.ObjectToString(_lines.Get(_i));
if (_d2.contains(mostCurrent._did)) { 
_userfile = _d2;
 };
 }
};
// No matching line means this device has no account yet, so the registration dialog opens.
if ((_userfile).equals("")) { 
_reg("");
 }else {
// URLEncoder turns spaces into "+", which is swapped for "%20" for a path segment; for example "a
// b" becomes "a+b" and then "a%20b".
_userdownload._download(_sf._vv3(mostCurrent._main._link)+"usr/"+java.net.URLEncoder.encode(_userfile,"UTF8").replace("+","%20"));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("fail to connect"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 2:
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp",_j._getstring());
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp");
_cd = BA.ObjectToString(_lines.Get((int) (0)));
{
final int step40 = 1;
final int limit40 = (int) (_lines.getSize()-1);
for (_i = (int) (1) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40) ; _i = ((int)(0 + _i + step40))  ) {
_d2 = "";
_d2 = BA.ObjectToString(_lines.Get(_i));
// For example "1abc" adds "abc" to _g1list; lines starting with anything but 1, 2 or 3 are
// ignored.
if (_d2.startsWith("1")) { 
_d2 = _d2.substring((int) (1));
_g1list.Add((Object)(_d2));
 }else if (_d2.startsWith("2")) { 
_d2 = _d2.substring((int) (1));
_g2list.Add((Object)(_d2));
 }else if (_d2.startsWith("3")) { 
_d2 = _d2.substring((int) (1));
_g3list.Add((Object)(_d2));
 };
 }
};
_uname = _userfile;
// The name is the part after the first underscore, so "123_john" gives "john"; with no underscore
// indexOf gives -1 and the whole string is kept.
_uname = _uname.substring((int) (_uname.indexOf("_")+1));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (20)).Append(BA.ObjectToCharSequence(_uname+"\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (30)).Append(BA.ObjectToCharSequence(_cd+" points")).PopAll();
mostCurrent._cdlbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Next step: fetch the current server time, handled in case 4.
mostCurrent._netstat._download(_sf._vv3(mostCurrent._main._link)+"net.php");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 3:
if (_j._success) { 
// The account exists now, so the activity restarts and the new resume finds the user in the list.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Success"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
// On failure the registration dialog opens again with an empty field.
_reg("");
 };
 break;
case 4:
if (_j._success) { 
// The body is kept as the current time string; the parsing below reads it as first part, "/",
// second part, ",", hour, ":", minute, for example "5/14,09:30".
_cc = _j._getstring();
anywheresoftware.b4a.keywords.Common.Log(_cc);
_cc2 = "";
// Next step: download the times list, handled in case 5.
mostCurrent._netcheck._download(_sf._vv3(mostCurrent._main._link)+"times/list.php");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 5:
if (_j._success) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp",_j._getstring());
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp");
final anywheresoftware.b4a.BA.IterableList group34 = _lines;
final int groupLen34 = group34.getSize()
;int index34 = 0;
;
for (; index34 < groupLen34;index34++){
_cb = BA.ObjectToString(group34.Get(index34));
// The last line of the times list containing _userfile is this user's saved entry.
if (_cb.contains(_userfile)) { 
_last = _cb;
 };
 }
;
if ((_last).equals("")) { 
// no saved time yet: next hour becomes the renewal time
_z = _cc.substring((int) (_cc.indexOf(",")+1));
_z = _z.substring((int) (0),_z.indexOf(":"));
_z2 = (long) (Double.parseDouble(_z)+1);
if (_z2>12) { 
_z2 = (long) (1);};
_z1 = BA.NumberToString(_z2);
if (_z1.length()==1) { 
_z1 = "0"+_z1;};
_cc2 = _cc.replace(","+_z,","+_z1);
_cc2 = _cc2.replace("/","-");
// With no saved entry _oldfile is empty from the resume reset, so _renew runs the delete with an
// empty name before the renew call.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp","");
_renew();
 }else {
_oldfile = _last;
// For example "5-14,10:30::123_john" is cut at the last "::" to "5-14,10:30" and turned back into
// "5/14,10:30" to match the format of the current time.
_savedtime = _oldfile.substring((int) (0),_oldfile.lastIndexOf("::"));
_savedtime = _savedtime.replace("-","/");
// compare current time with the saved renewal time part by part
if (_savedtime.equals(_cc)) { 
_renew();
 }else {
_z = _cc.substring((int) (0),_cc.indexOf("/"));
_z1 = _savedtime.substring((int) (0),_savedtime.indexOf("/"));
if (Double.parseDouble(_z)>Double.parseDouble(_z1)) { 
_renew();
 }else {
_z = _cc.substring((int) (_cc.indexOf("/")+1));
_z = _z.substring((int) (0),_z.indexOf(","));
_z1 = _savedtime.substring((int) (_savedtime.indexOf("/")+1));
_z1 = _z1.substring((int) (0),_z1.indexOf(","));
if (Double.parseDouble(_z)>Double.parseDouble(_z1)) { 
_renew();
 }else {
anywheresoftware.b4a.keywords.Common.Log("userdate:"+_savedtime);
_z = _cc.substring((int) (_cc.indexOf(",")+1));
_z = _z.substring((int) (0),_z.indexOf(":"));
_z1 = _savedtime.substring((int) (_savedtime.indexOf(",")+1));
_z1 = _z1.substring((int) (0),_z1.indexOf(":"));
if (Double.parseDouble(_z)>Double.parseDouble(_z1)) { 
_renew();
 }else {
_min = _cc.substring((int) (_cc.indexOf(":")+1));
_min1 = _savedtime.substring((int) (_savedtime.indexOf(":")+1));
// With equal hours the minutes decide: current "10:45" against saved "10:30" renews, and "10:15"
// shows the saved time instead.
if ((_z).equals(_z1)) { 
if (Double.parseDouble(_min)>Double.parseDouble(_min1)) { 
_renew();
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("\u1031\u107e\u1000\u102c\u1039\u100a\u102c\u1019\u103a\u102c\u1038 \u1021\u101e\u1005\u1039\u103b\u1015\u1014\u1039\u101b\u1019\u100a\u1039\u1037 \u1021\u1001\u103a\u102d\u1014\u1039:\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_savedtime)).PopAll();
mostCurrent._lblno.setText(BA.ObjectToCharSequence(_cs.getObject()));
// No renewal due: the saved time is shown and the buttons are set from the group lists.
_ready();
 };
 }else {
// The current hour is earlier than the saved one, so the saved time is shown and no renewal runs.
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("\u1031\u107e\u1000\u102c\u1039\u100a\u102c\u1019\u103a\u102c\u1038 \u1021\u101e\u1005\u1039\u103b\u1015\u1014\u1039\u101b\u1019\u100a\u1039\u1037 \u1021\u1001\u103a\u102d\u1014\u1039:\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_savedtime)).PopAll();
mostCurrent._lblno.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ready();
 };
 };
 };
 };
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 6:
if (_j._success) { 
// After a renewal the activity restarts, and the new pass finds the entry just saved.
if (_newsaved) { 
_newsaved = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,getObject());
 }else {
// Turns the dashes back into slashes so the time shown uses the same format as the server time.
_cc2 = _cc2.replace("-","/");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence("\u1031\u107e\u1000\u102c\u1039\u100a\u102c\u1019\u103a\u102c\u1038 \u1021\u101e\u1005\u1039\u103b\u1015\u1014\u1039\u101b\u1019\u100a\u1039\u1037 \u1021\u1001\u103a\u102d\u1014\u1039:\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_cc2)).PopAll();
mostCurrent._lblno.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ready();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 7:
// The flag is set before the success check, so the next netsaver result restarts the activity.
_newsaved = anywheresoftware.b4a.keywords.Common.True;
if (_j._success) { 
_s = "";
_s = _cc.substring((int) (_cc.indexOf(",")+1));
_s = _s.substring((int) (0),_s.indexOf(":"));
// The hour is compared as text: "12" ends the pass with a toast and closes the screen without
// saving a new entry.
if ((_s).equals(BA.NumberToString(12))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" \u1041\u1014\u102c\u101b\u102e \u1031\u1014\u102c\u1000\u1039\u1015\u102d\u102f\u1004\u1039\u1038\u1019\u103d \u103b\u1015\u1014\u1039\u1040\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 }else {
_z2 = (long) (Double.parseDouble(_s)+1);
if (_z2>12) { 
anywheresoftware.b4a.keywords.Common.Log("> 12");
_z2 = (long) (1);
 };
_z1 = BA.NumberToString(_z2);
if (_z1.length()==1) { 
_z1 = "0"+_z1;};
// For example "5/14,09:30" gives "5/14,10:30" and then "5-14,10:30"; hour 12 can't reach here, so
// the wrap to 1 happens only for larger hour values.
_cc2 = _cc.replace(","+_s,","+_z1);
_cc2 = _cc2.replace("/","-");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp","");
// tmp is emptied and posted as the body; the entry name "times/<time>::<user file>" is what case 5
// later matches by user file and splits at the last "::".
mostCurrent._netsaver._postfile(_sf._vv3(mostCurrent._main._link)+"save.php?name=times/"+java.net.URLEncoder.encode(_cc2+"::"+_userfile,"UTF8"),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tmp");
anywheresoftware.b4a.keywords.Common.Log("renew so update");
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 8:
if (_j._success) { 
// After the old time entry is deleted, the renew call sends the device id, the encoded name and
// the points value; its result is case 7.
mostCurrent._renewer._download(_sf._vv3(mostCurrent._main._link)+"usr/renew.php?id="+mostCurrent._did+"&name="+java.net.URLEncoder.encode(_uname,"UTF8")+"&cd="+_cd);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u1019\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u108f\u102d\u102f\u1004\u1039\u1015\u102b"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
}
;
return "";
}
/**
 * Each tick moves the strip 5 dip right and wraps it to -60% once past the right edge; at density
 * 1 on a 360 px screen it travels 576 px in 116 ticks, about 1.16 s at 10 ms per tick.
 */
public static String  _loader_tick() throws Exception{
mostCurrent._loading.setLeft((int) (mostCurrent._loading.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
if (mostCurrent._loading.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));};
return "";
}
public static String  _process_globals() throws Exception{
_list = new httpjob();
_pagid = "YOUR_PAGE_ID";
_loader = new anywheresoftware.b4a.objects.Timer();
_userdownload = new httpjob();
_creater = new httpjob();
_allads = new anywheresoftware.b4a.objects.collections.List();
_g1list = new anywheresoftware.b4a.objects.collections.List();
_g2list = new anywheresoftware.b4a.objects.collections.List();
_g3list = new anywheresoftware.b4a.objects.collections.List();
_userfile = "";
_cd = "";
_uname = "";
_cc = "";
_cc2 = "";
_newsaved = false;
_oldfile = "";
_deleter = new httpjob();
_sf = new stringfunctions();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// Local version number checked against the server body in case 0.
_ver = BA.NumberToString(6);
_vcheck = new httpjob();
return "";
}
public static String  _progresshide() throws Exception{
// The strip is parked off-screen to the left and the timer stopped, so the next show starts the
// sweep from the same place.
mostCurrent._loading.setLeft((int) (-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _progressshow() throws Exception{
mostCurrent._loading.setLeft((int) (-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loader.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._disable.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each group button gets its list size in its text and is enabled when the list has items, and is
 * disabled when it has none; for example 3 items in _g1list enable b1 with 3 in its text. The
 * loading bar is hidden at the end.
 */
public static String  _ready() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _c = null;
if (_g1list.getSize()>0) { 
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize();
_c.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("Click \u1019\u101a\u1039   (")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_g1list.getSize())).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(") \u1001\u102f  \u101b\u103d\u102d")).PopAll();
mostCurrent._b1.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._b1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_g2list.getSize()>0) { 
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize();
_c.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("Click \u1019\u101a\u1039   (")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_g2list.getSize())).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(") \u1001\u102f  \u101b\u103d\u102d")).PopAll();
mostCurrent._b2.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._b2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_g3list.getSize()>0) { 
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize();
_c.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("Click \u1019\u101a\u1039   (")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_g3list.getSize())).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(") \u1001\u102f  \u101b\u103d\u102d")).PopAll();
mostCurrent._b3.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._b3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_progresshide();
return "";
}
/**
 * Asks for a user name in a modal dialog, removes "/", "*" and "#", and needs more than 3
 * characters left; for example "ab/c" becomes "abc", is rejected, and the dialog reopens with
 * "abc" filled in.
 */
public static String  _reg(String _m) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _in = null;
_in = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_in.setInput(_m);
_in.setHint("Enter username");
_in.Show("Fill  your  user name","","Start","","Cancel",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Cancel closes the screen, since there is no account to continue with.
if (_in.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_in.getInput().contains("/")) { 
_in.setInput(_in.getInput().replace("/",""));
 };
if (_in.getInput().contains("*")) { 
_in.setInput(_in.getInput().replace("*",""));
 };
if (_in.getInput().contains("#")) { 
_in.setInput(_in.getInput().replace("#",""));
 };
if (_in.getInput().length()>3) { 
// The create request carries the device id and the encoded name; its result is case 3 of _jobdone.
_creater._download(_sf._vv3(mostCurrent._main._link)+"usr/create.php?id="+mostCurrent._did+"&name="+java.net.URLEncoder.encode(_in.getInput(),"UTF8"));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("invalid username"),anywheresoftware.b4a.keywords.Common.False);
_reg(_in.getInput());
 };
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Deletes the times entry named by _oldfile; its result in case 8 starts the renew call.
 */
public static String  _renew() throws Exception{
_deleter._download(_sf._vv3(mostCurrent._main._link)+"remove.php?name=times/"+java.net.URLEncoder.encode(_oldfile,"UTF8"));
return "";
}
}
