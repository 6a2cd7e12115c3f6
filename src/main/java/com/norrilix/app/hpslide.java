/*
 * Builds and animates a slide-out drawer menu on the left of a host panel. It also builds an
 * action bar with a three-line menu icon and a title, and a full-screen dimming overlay (_mm) that
 * holds the drawer scroll view (_mainview). The drawer is _w pixels wide and rests at Left = -_w
 * when closed and at Left 0 when open. _show and _close only choose which of two 1 ms timers runs;
 * each tick handler moves the drawer 20dip and re-enables its own timer until it reaches an end.
 * Touch listeners on the drawer and on a 15dip edge strip move Left directly and, on release, hand
 * off to _show or _close. List item clicks close the drawer and are forwarded to _md as the sub
 * named _ev + "_ItemClick".
 */
package com.norrilix.app;

import android.view.MotionEvent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class hpslide extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Drawer body. Its Left runs from -_w (hidden) to 0 (fully open), and every drag and animation
     * step changes only this value.
     */
    public ScrollViewWrapper _mainview = null;
/**
 * X of the last ACTION_DOWN, the reference for telling a rightward drag from a leftward one in
 * ACTION_MOVE.
 */
public int _pox = 0;
public Timer _shower = null;
public Timer _closer = null;
/**
 * Drawer width in pixels, copied from the _initialize argument; it is both the closed offset and
 * the slide distance.
 */
public int _w = 0;
/**
 * Open flag, read by _isshow. The tick handlers set it at the end positions, and both touch
 * handlers set it on release.
 */
public boolean _iss = false;
/**
 * Full-screen overlay above the host content. It holds the drawer, catches taps through MM_Click
 * and is tinted grey with a varying alpha to dim what lies behind.
 */
public PanelWrapper _mm = null;
public PanelWrapper _header = null;
public ButtonWrapper _btnmenu = null;
public int _menubtncolor = 0;
public LabelWrapper _lblname = null;
/**
 * Running right-hand offset for action bar views; each _addto_actionbar call adds 50dip, so views
 * stack from right to left.
 */
public int _lef = 0;
public PanelWrapper _mheader = null;
public ListViewWrapper _lv = null;
/**
 * Target object and event prefix for item clicks, stored by _initialize and used only in
 * _lv_itemclick.
 */
public Object _md = null;
public String _ev = "";
public httputils2service _httputils2service = null;
public main _main = null;
public gp1 _gp1 = null;
public adclicker _adclicker = null;
public start _start = null;
public about _about = null;

/**
 * Creates this instance's BA only once. The sub map is loaded by reflection only when the static
 * map is still empty. class_globals is then run, directly by reflection in shell mode or through
 * raiseEvent2 otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.norrilix.app.hpslide");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", hpslide.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * An uninitialized icon selects the single-line row layout. The tag is stored with the row and
 * becomes the value _lv_itemclick passes on.
 */
public String  _additem(Object _item,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,Object _tag) throws Exception{
if (_icon.IsInitialized()) { 
_lv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_item),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_icon.getObject()),_tag);
 }else {
_lv.AddSingleLine2(BA.ObjectToCharSequence(_item),_tag);
 };
return "";
}
/**
 * Example: on a header 360dip wide, the first call places the view at x = 310dip and the second at
 * x = 260dip, each 45dip square and 30dip from the top. Only class_globals resets _lef.
 */
public String  _addto_actionbar(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_lef = (int) (_lef+__c.DipToCurrent((int) (50)));
_header.AddView((android.view.View)(_v.getObject()),(int) (_header.getWidth()-_lef),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (45)),__c.DipToCurrent((int) (45)));
return "";
}
/**
 * The _lef parameter hides the field of the same name, so this call does not change the action bar
 * stacking offset.
 */
public String  _addto_menuheader(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _lef,int _top,int _wi,int _he) throws Exception{
_mheader.AddView((android.view.View)(_v.getObject()),_lef,_top,_wi,_he);
return "";
}
public String  _btnmenu_click() throws Exception{
// _isshow also brings the overlay to the front before the open flag is read.
if (_isshow()==__c.True) { 
_close();
 }else {
_show();
 };
return "";
}
/**
 * Resets every field. The view wrappers are created here but stay uninitialized until _initialize
 * sets them up.
 */
public String  _class_globals() throws Exception{
_mainview = new ScrollViewWrapper();
_pox = 0;
_shower = new Timer();
_closer = new Timer();
_w = 0;
_iss = false;
_mm = new PanelWrapper();
_header = new PanelWrapper();
_btnmenu = new ButtonWrapper();
_menubtncolor = 0;
_lblname = new LabelWrapper();
_lef = (int) (0);
_mheader = new PanelWrapper();
_lv = new ListViewWrapper();
_md = new Object();
_ev = "";
return "";
}
public String  _clear() throws Exception{
_lv.Clear();
return "";
}
public String  _close() throws Exception{
// The overlay must be visible and on top while the drawer slides out. Stopping Shower first keeps
// the two animations from moving Left in opposite directions.
_mm.setVisible(__c.True);
_mm.BringToFront();
_shower.setEnabled(__c.False);
_closer.setEnabled(__c.True);
return "";
}
public String  _closer_tick() throws Exception{
CanvasWrapper _cc = null;
// The icon is redrawn flat, as three horizontal lines at 15, 22 and 29dip, and the overlay alpha
// drops to 0 on every tick.
_btnmenu.setColor(__c.Colors.Transparent);
_cc = new CanvasWrapper();
_cc.Initialize((android.view.View)(_btnmenu.getObject()));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (15))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (15))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (22))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (22))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (29))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (29))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_mm.setColor(__c.Colors.ARGB((int) (0),(int) (50),(int) (50),(int) (50)));
// One step per tick: the timer is switched off, the drawer moves 20dip left, and the timer is
// re-armed only if the drawer has not yet reached -_w.
_closer.setEnabled(__c.False);
_mainview.setLeft((int) (_mainview.getLeft()-__c.DipToCurrent((int) (20))));
// Example: with _w = 300px and 20dip = 40px, a drawer at Left -280 moves to -320, is clamped to
// -300, marked closed and hidden with its overlay.
if (_mainview.getLeft()<=-_w) { 
_mainview.setLeft(-_w);
_iss = __c.False;
_mm.setVisible(__c.False);
 }else {
_closer.setEnabled(__c.True);
 };
return "";
}
public int  _get_actionbarheight() throws Exception{
// The header sits at the top of a 75dip wrapper, so by default this returns 75 + 5 = 80dip, a spot
// just below the bar with a 5dip margin.
return (int) ((_header.getTop()+_header.getHeight())+__c.DipToCurrent((int) (5)));
}
public int  _get_menuheaderheight() throws Exception{
// Bottom edge of the menu header inside the drawer panel; 25dip unless _set_menuheaderheight
// changed it.
return (int) ((_mheader.getTop()+_mheader.getHeight()));
}
/**
 * Touch on the 15dip edge strip. Returning false leaves the event unconsumed.
 */
public boolean  _handler_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
int _third = 0;
String _d = "";
long _alpha = 0L;
CanvasWrapper _cc = null;
// The overlay, and the drawer inside it, must be shown before any drag can be seen.
if (_mm.getVisible()==__c.False) { 
_mm.setVisible(__c.True);
 };
switch (_action) {
case MotionEvent.ACTION_DOWN:
_pox = (int) (_x);
// On touch-down the closed drawer moves 10dip into view as a hint that it can be dragged.
if (_mainview.getLeft()<0) { 
_mainview.setLeft((int) (_mainview.getLeft()+__c.DipToCurrent((int) (10))));
 };
 break;
case MotionEvent.ACTION_UP:
// Release threshold is two thirds of the width. With _w=300, _third=100, so the drawer opens when
// Left > -200, meaning at least 100px is showing.
_third = (int) (_w/(double)3);
if (_mainview.getLeft()>-(_third+_third)) { 
_iss = __c.True;
_show();
 }else {
_iss = __c.False;
_close();
 };
 break;
case MotionEvent.ACTION_MOVE:
// Tilt the menu icon lines according to how far the drawer is open
_d = BA.NumberToString(6/(double)_mainview.getWidth()*(-_mainview.getLeft()));
// _d goes from 0 when open to 6 when fully hidden, in pixels. Example: width 300, Left -150 gives
// 3, so each line runs from y-3 to y+3 and tilts. Values above 6 leave the icon unchanged.
if (!(((double)(Double.parseDouble(_d)))>6)) { 
_btnmenu.setColor(__c.Colors.Transparent);
_cc = new CanvasWrapper();
_cc.Initialize((android.view.View)(_btnmenu.getObject()));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (15))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (15))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (22))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (22))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (29))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (29))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
 };
// Dim the overlay in proportion to the touch position
_alpha = (long) (120/(double)__c.PerXToCurrent((float) (100),ba)*_x);
_mm.setColor(__c.Colors.ARGB((int) (_alpha),(int) (50),(int) (50),(int) (50)));
// Dragging right places the drawer's right edge under the finger: with _w = 300 and x = 120, Left
// = -180. Once the drawer is within 10dip of fully open, it snaps to 0 and is marked open.
if ((int) (_x)>_pox) { 
if (_mainview.getLeft()>=-__c.DipToCurrent((int) (10))) { 
_mainview.setLeft((int) (0));
_iss = __c.True;
 }else {
_mainview.setLeft(-(_w-(int) (_x)));
 };
 }else {
// Dragging left of the down point shifts the drawer left by the distance between _pox and the
// current x.
_mainview.setLeft(_mainview.getLeft()-(_pox-(int) (_x)));
 };
 break;
}
;
return __c.False;
}
/**
 * _v is the host panel and _w the drawer width in pixels. _m and _e set the item-click target, _is
 * shows or hides the header, and _btn adds the menu icon and edge strip. Views are added in order,
 * so later ones stack above earlier ones.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _v,int _w,Object _m,String _e,boolean _is,boolean _btn) throws Exception{
innerInitialize(_ba);
PanelWrapper _p = null;
Reflection _r = null;
CanvasWrapper _cc = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
ButtonWrapper _bb = null;
Reflection _r2 = null;
int _he = 0;
_md = _m;
_ev = _e;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// The header lives in a 75dip full-width wrapper _p, so _is = false can hide the header and title
// together.
_v.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (75)));
_header.Initialize(ba,"");
_p.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (75)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops use the same color, so the header gets a solid fill that can carry an
// elevation shadow.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{(int) (0xff4caf50),(int) (0xff4caf50)});
_header.setBackground(_gd.getObject());
_header.setElevation(__c.DipToCurrent((int) (5)));
_btnmenu.Initialize(ba,"btnmenu");
// With the menu button present the title starts at 55dip to clear the 40dip icon; without it, the
// title starts at 15dip.
if (_btn==__c.True) { 
_header.AddView((android.view.View)(_btnmenu.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_menubtncolor = __c.Colors.White;
_btnmenu.setColor(__c.Colors.Transparent);
_cc = new CanvasWrapper();
_cc.Initialize((android.view.View)(_btnmenu.getObject()));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (15))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (15))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (22))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (22))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (29))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (29))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_lblname.Initialize(ba,"");
_lblname.setTextSize((float) (15));
_lblname.setGravity(__c.Gravity.CENTER_VERTICAL);
_lblname.setText(BA.ObjectToCharSequence("My App"));
_header.AddView((android.view.View)(_lblname.getObject()),__c.DipToCurrent((int) (55)),__c.DipToCurrent((int) (25)),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70))),__c.DipToCurrent((int) (50)));
_lblname.setTextColor(__c.Colors.White);
_lblname.setTypeface(__c.Typeface.DEFAULT_BOLD);
 }else {
_lblname.Initialize(ba,"");
_lblname.setTextSize((float) (15));
_lblname.setGravity(__c.Gravity.CENTER_VERTICAL);
_lblname.setText(BA.ObjectToCharSequence("My App"));
_header.AddView((android.view.View)(_lblname.getObject()),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (25)),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40))),__c.DipToCurrent((int) (50)));
_lblname.setTextColor(__c.Colors.White);
_lblname.setTypeface(__c.Typeface.DEFAULT_BOLD);
 };
if (_is==__c.False) { 
_p.setVisible(__c.False);};
_mm.Initialize(ba,"MM");
_v.AddView((android.view.View)(_mm.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
this._w = _w;
// The drawer starts one full width off-screen inside the overlay, and its inner panel is then
// resized to the drawer's own height.
_mainview.Initialize(ba,__c.DipToCurrent((int) (1000)));
_mm.AddView((android.view.View)(_mainview.getObject()),(int) (-_w),(int) (0),_w,__c.PerYToCurrent((float) (100),ba));
_mainview.setColor(__c.Colors.White);
_mainview.getPanel().setHeight(_mainview.getHeight());
_r = new Reflection();
_r.Target = (Object)(_mainview.getObject());
// Touches on the drawer itself are routed to _view_touch.
_r.SetOnTouchListener(ba,"View_Touch");
// Both timers tick every 1 ms. Only _show, _close and the tick handlers switch them on.
_shower.Initialize(ba,"Shower",(long) (1));
_closer.Initialize(ba,"closer",(long) (1));
_iss = __c.False;
_bb = new anywheresoftware.b4a.objects.ButtonWrapper();
_bb.Initialize(ba,"bb");
// The edge strip is added after the overlay, so it receives edge touches while the overlay is
// hidden. _mm.BringToFront then puts the overlay above it for when it is shown.
if (_btn==__c.True) { 
// Narrow edge strip that lets the drawer be dragged open
_v.AddView((android.view.View)(_bb.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (15)),__c.PerYToCurrent((float) (100),ba));
_r2 = new Reflection();
_r2.Target = (Object)(_bb.getObject());
_r2.SetOnTouchListener(ba,"handler_Touch");
_bb.setColor(__c.Colors.Transparent);
 };
_mm.BringToFront();
_mm.setVisible(__c.False);
_mheader.Initialize(ba,"");
_mainview.getPanel().AddView((android.view.View)(_mheader.getObject()),(int) (0),(int) (0),_mainview.getWidth(),__c.DipToCurrent((int) (25)));
_mheader.setColor((int) (0xff4caf50));
_lv.Initialize(ba,"LV");
// The list sits below the menu header with 10dip side margins and fills the rest of the drawer
// height.
_mainview.getPanel().AddView((android.view.View)(_lv.getObject()),__c.DipToCurrent((int) (10)),(int) (_mheader.getTop()+_mheader.getHeight()),(int) (_mainview.getWidth()-__c.DipToCurrent((int) (20))),(int) (_mainview.getHeight()-(_mheader.getTop()+_mheader.getHeight())));
// Rows default to 50dip. The icon is a 40dip square at (0, 5dip), and the label starts 60dip in
// and keeps the remaining list width.
_he = __c.DipToCurrent((int) (50));
_lv.getSingleLineLayout().setItemHeight(_he);
_lv.getTwoLinesAndBitmap().setItemHeight(_he);
_lv.getSingleLineLayout().Label.setTextSize((float) (15));
_lv.getSingleLineLayout().Label.setTextColor(__c.Colors.DarkGray);
_lv.getTwoLinesAndBitmap().Label.setTextSize((float) (15));
_lv.getTwoLinesAndBitmap().Label.setTextColor(__c.Colors.DarkGray);
_lv.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
_lv.getTwoLinesAndBitmap().ImageView.setLeft((int) (0));
_lv.getTwoLinesAndBitmap().ImageView.setTop(__c.DipToCurrent((int) (5)));
_lv.getTwoLinesAndBitmap().ImageView.setWidth((int) (_he-__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().ImageView.setHeight((int) (_he-__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().Label.setLeft((int) (_he+__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().Label.setTop((int) (0));
_lv.getTwoLinesAndBitmap().Label.setWidth((int) (_lv.getWidth()-(_he+__c.DipToCurrent((int) (10)))));
_lv.getTwoLinesAndBitmap().Label.setHeight(_he);
_lv.getTwoLinesAndBitmap().ImageView.setGravity(__c.Gravity.FILL);
return "";
}
/**
 * Besides returning the flag, this raises the overlay so it stays above any views the host added
 * later.
 */
public boolean  _isshow() throws Exception{
_mm.BringToFront();
return _iss;
}
public String  _lv_itemclick(int _pos,Object _value) throws Exception{
// The drawer closes before the callback runs. If the host has no matching sub, the click is simply
// dropped.
_close();
if (__c.SubExists(ba,_md,_ev+"_ItemClick")) { 
__c.CallSubNew2(ba,_md,_ev+"_ItemClick",_value);};
return "";
}
/**
 * A tap on the dimmed area outside the drawer closes it.
 */
public String  _mm_click() throws Exception{
_mm.BringToFront();
_close();
return "";
}
public String  _set_actionbarcolor(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{_color,_color});
_header.setBackground(_gd.getObject());
_header.setElevation(__c.DipToCurrent((int) (5)));
return "";
}
public String  _set_itemcolor(int _color) throws Exception{
_lv.getSingleLineLayout().Label.setTextColor(_color);
_lv.getTwoLinesAndBitmap().Label.setTextColor(_color);
return "";
}
/**
 * _size is in pixels, and the icon and label geometry is rebuilt from it. Example: 60dip rows give
 * a 50dip icon and a label starting at 70dip.
 */
public String  _set_itemheight(int _size) throws Exception{
_lv.getSingleLineLayout().setItemHeight(_size);
_lv.getTwoLinesAndBitmap().setItemHeight(_size);
_lv.getTwoLinesAndBitmap().ImageView.setLeft((int) (0));
_lv.getTwoLinesAndBitmap().ImageView.setTop(__c.DipToCurrent((int) (5)));
_lv.getTwoLinesAndBitmap().ImageView.setWidth((int) (_size-__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().ImageView.setHeight((int) (_size-__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().Label.setLeft((int) (_size+__c.DipToCurrent((int) (10))));
_lv.getTwoLinesAndBitmap().Label.setTop((int) (0));
_lv.getTwoLinesAndBitmap().Label.setWidth((int) (_lv.getWidth()-(_size+__c.DipToCurrent((int) (10)))));
_lv.getTwoLinesAndBitmap().Label.setHeight(_size);
return "";
}
public String  _set_itemtextsize(int _size) throws Exception{
_lv.getSingleLineLayout().Label.setTextSize((float) (_size));
_lv.getTwoLinesAndBitmap().Label.setTextSize((float) (_size));
return "";
}
public String  _set_menucolor(int _color) throws Exception{
_mm.BringToFront();
_mainview.setColor(_color);
return "";
}
public String  _set_menuheadercolor(int _color) throws Exception{
_mheader.setColor(_color);
return "";
}
/**
 * The list is not moved here; _used_menuheader(true) places it again under the new header height.
 */
public String  _set_menuheaderheight(int _height) throws Exception{
_mheader.setHeight(_height);
return "";
}
public String  _set_menuiconcolor(int _color) throws Exception{
CanvasWrapper _cc = null;
// The color is stored so later redraws by the ticks and drags use it, and the flat icon is redrawn
// at once.
_menubtncolor = _color;
_btnmenu.setColor(__c.Colors.Transparent);
_cc = new CanvasWrapper();
_cc.Initialize((android.view.View)(_btnmenu.getObject()));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (15))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (15))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (22))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (22))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (29))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (29))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
return "";
}
public String  _set_title(String _title) throws Exception{
_lblname.setText(BA.ObjectToCharSequence(_title));
return "";
}
public String  _set_titlecolor(int _color) throws Exception{
_lblname.setTextColor(_color);
return "";
}
public String  _show() throws Exception{
// The mirror of _close: the overlay is shown, closer is stopped and Shower starts the opening
// slide.
_mm.setVisible(__c.True);
_mm.BringToFront();
_closer.setEnabled(__c.False);
_shower.setEnabled(__c.True);
return "";
}
public String  _shower_tick() throws Exception{
String _d = "";
long _alpha = 0L;
CanvasWrapper _cc = null;
// Keeps the list above the menu header panel as the drawer moves in.
_lv.BringToFront();
// Tilt the menu icon lines according to how far the drawer is open
_d = BA.NumberToString(6/(double)_mainview.getWidth()*(-_mainview.getLeft()));
if (!(((double)(Double.parseDouble(_d)))>6)) { 
_btnmenu.setColor(__c.Colors.Transparent);
_cc = new CanvasWrapper();
_cc.Initialize((android.view.View)(_btnmenu.getObject()));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (15))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (15))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (22))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (22))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
_cc.DrawLine((float) (__c.DipToCurrent((int) (10))),(float) (__c.DipToCurrent((int) (29))-(double)(Double.parseDouble(_d))),(float) (__c.DipToCurrent((int) (35))),(float) (__c.DipToCurrent((int) (29))+(double)(Double.parseDouble(_d))),_menubtncolor,(float) (__c.DipToCurrent((int) (3))));
 };
// The alpha grows with the visible drawer width. Example: screen 1080px, width 720, Left -360
// gives 120/1080 × 360 = 40. Results above 120 leave the previous tint.
_alpha = (long) (120/(double)__c.PerXToCurrent((float) (100),ba)*(_mainview.getLeft()+_mainview.getWidth()));
if (_alpha<=120) { 
_mm.setColor(__c.Colors.ARGB((int) (_alpha),(int) (50),(int) (50),(int) (50)));
 };
_shower.setEnabled(__c.False);
_mainview.setLeft((int) (_mainview.getLeft()+__c.DipToCurrent((int) (20))));
// The check runs after the 20dip step, so a drawer that ends within 20dip of 0 snaps to 0 and
// counts as open; otherwise the timer is re-armed for another step.
if (_mainview.getLeft()>=-__c.DipToCurrent((int) (20))) { 
_mainview.setLeft((int) (0));
_iss = __c.True;
_mm.setVisible(__c.True);
 }else {
_shower.setEnabled(__c.True);
 };
return "";
}
public String  _used_menuheader(boolean _used) throws Exception{
// Without the header the list starts at a fixed 50dip and takes the rest of the drawer height.
// With the header it starts at the header's bottom edge.
if (_used==__c.False) { 
_mheader.setVisible(__c.False);
_lv.setTop(__c.DipToCurrent((int) (50)));
_lv.setHeight((int) (_mainview.getHeight()-__c.DipToCurrent((int) (50))));
 }else {
_mheader.setVisible(__c.True);
_lv.setTop((int) (_mheader.getTop()+_mheader.getHeight()));
_lv.setHeight((int) (_mainview.getHeight()-(_mheader.getTop()+_mheader.getHeight())));
 };
return "";
}
public boolean  _view_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
long _alpha = 0L;
if (_mm.getVisible()==__c.False) { 
_mm.setVisible(__c.True);
 };
switch (_action) {
case MotionEvent.ACTION_DOWN:
_pox = (int) (_x);
 break;
case MotionEvent.ACTION_UP:
// The drawer stays open if its left edge is past -(_w/2 - 50dip). Example: _w = 300px at density 1
// gives a threshold of -100, so Left -90 opens and Left -120 closes.
if (_mainview.getLeft()>-((int) (_w/(double)2)-__c.DipToCurrent((int) (50)))) { 
_iss = __c.True;
_show();
 }else {
_iss = __c.False;
_close();
 };
 break;
case MotionEvent.ACTION_MOVE:
// Dim the overlay in proportion to the touch position
_alpha = (long) (120/(double)__c.PerXToCurrent((float) (100),ba)*_x);
_mm.setColor(__c.Colors.ARGB((int) (_alpha),(int) (50),(int) (50),(int) (50)));
if ((int) (_x)>_pox) { 
if (_mainview.getLeft()>=-__c.DipToCurrent((int) (10))) { 
_mainview.setLeft((int) (0));
_iss = __c.True;
 }else {
// Dragging right moves the drawer by the finger's distance from the down point, until it is within
// 10dip of open, where it snaps to 0.
_mainview.setLeft(((int) (_x)-_pox)+_mainview.getLeft());
 };
 }else {
_mainview.setLeft(_mainview.getLeft()-(_pox-(int) (_x)));
 };
 break;
}
;
return __c.False;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
