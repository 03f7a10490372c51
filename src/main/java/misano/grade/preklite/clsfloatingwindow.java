/*
 * Adds one panel to a parent panel and moves it with the finger. _initialize resets every field,
 * creates the panel under the event name pnlWindow and adds it to the parent. Touches on the panel
 * then reach _pnlwindow_touch, which moves it relative to where the finger went down and clamps it
 * to the parent. _initialize must run before any other method, because it creates the panel they
 * all act on.
 */
package misano.grade.preklite;

import anywheresoftware.b4a.BA;

/** A panel that a finger drags around its parent panel. */
public class clsfloatingwindow {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwindow = null;
public anywheresoftware.b4a.objects.PanelWrapper _parent = null;
public boolean _titlebarenabled = false;
public int _dockingareacolor = 0;
public int _stillvisible = 0;
public int _touchslop = 0;
public float _downx = 0f;
public float _downy = 0f;
public boolean _dragging = false;
public String  _class_globals() throws Exception{
_pnlwindow = new anywheresoftware.b4a.objects.PanelWrapper();
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_titlebarenabled = false;
_dockingareacolor = 0;
_stillvisible = 0;
_touchslop = 0;
_downx = 0f;
_downy = 0f;
_dragging = false;
return "";
}
/**
 * Calls _class_globals first, so a second call starts again with a new panel and cleared drag
 * state; the earlier panel is not removed from its parent.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,int _left,int _top,int _width,int _height,Object _module) throws Exception{
ba = new BA(_ba, this);
_class_globals();
_parent = _parentpanel;
_pnlwindow.Initialize(ba,"pnlWindow");
_parent.AddView((android.view.View)(_pnlwindow.getObject()),_left,_top,_width,_height);
return "";
}
public String  _enabletitlebar(boolean _enabled) throws Exception{
_titlebarenabled = _enabled;
return "";
}
/**
 * Replaces any background set before with an outline only, since no fill colour is set on the
 * GradientDrawable.
 */
public String  _setborder(int _color,int _width) throws Exception{
android.graphics.drawable.GradientDrawable _gd = new android.graphics.drawable.GradientDrawable();
_gd.setStroke(_width,_color);
_pnlwindow.setBackground(_gd);
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _drawable) throws Exception{
_pnlwindow.setBackground(_drawable);
return "";
}
public String  _settag(Object _tag) throws Exception{
_pnlwindow.setTag(_tag);
return "";
}
public Object  _gettag() throws Exception{
return _pnlwindow.getTag();
}
public int  _getleft() throws Exception{
return _pnlwindow.getLeft();
}
public int  _gettop() throws Exception{
return _pnlwindow.getTop();
}
/**
 * Returns true for every action, so the panel keeps getting the moves of a gesture. Actions other
 * than down and move change nothing, and _dragging keeps its value until the next ACTION_DOWN.
 */
public boolean  _pnlwindow_touch(int _action,float _x,float _y) throws Exception{
// x and y are relative to the window, so each move shifts it by the finger's offset from the
// point where it went down.
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_MOVE)) {
case 0: {
_downx = _x;
_downy = _y;
_dragging = false;
 break; }
case 1: {
// Dragging starts only once the finger has moved more than _touchslop from the down point on
// either axis. With a slop of 0, any movement at all starts it.
if (!_dragging && (Math.abs(_x-_downx)>_touchslop || Math.abs(_y-_downy)>_touchslop)) {
_dragging = true;
}
if (_dragging) {
// At least StillVisible pixels stay inside the parent on every side.
int _left = (int) (_pnlwindow.getLeft()+_x-_downx);
int _top = (int) (_pnlwindow.getTop()+_y-_downy);
// Example: parent 800 wide, window 200 wide, StillVisible 20. Left is clamped to the range -180 to
// 780, so a wanted left of -300 becomes max(-180, min(-300, 780)) = -180.
_pnlwindow.setLeft(Math.max(_stillvisible-_pnlwindow.getWidth(),Math.min(_left,_parent.getObject().getWidth()-_stillvisible)));
// The top is clamped in the same way as the left, using the parent's height and the window's
// height.
_pnlwindow.setTop(Math.max(_stillvisible-_pnlwindow.getHeight(),Math.min(_top,_parent.getObject().getHeight()-_stillvisible)));
}
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
}
