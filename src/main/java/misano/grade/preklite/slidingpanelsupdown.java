/*
 * A code module of static helpers that work on a _slidingdata record. _initialize stores the
 * panels, the rotate flag and the duration. A caller then sets targetPanel to an index, _panel_up
 * or _panel_down and calls _changepanel. It resolves the index, places the incoming panel next to
 * the current one and starts a translate animation on both. _animationend puts the panels' real
 * tops in order afterwards. _setpageindicator works on its own and only changes bitmaps.
 */
package misano.grade.preklite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** Slides a set of full-height panels vertically, one in sight at a time. */
public class slidingpanelsupdown {
private static slidingpanelsupdown mostCurrent = new slidingpanelsupdown();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _panel_up = 0;
public static int _panel_down = 0;
/**
 * Only its own Initialize sets IsInitialized; the module's _initialize leaves IsInitialized and
 * targetPanel as they were.
 */
public static class _slidingdata{
public boolean IsInitialized;
public PanelWrapper[] Panels;
public int currentPanel;
public int targetPanel;
public boolean rotate;
public int duration;
public void Initialize() {
IsInitialized = true;
Panels = new PanelWrapper[0];
currentPanel = 0;
targetPanel = 0;
rotate = false;
duration = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _process_globals() throws Exception{
// Neither value is a panel index or -1.
_panel_up = (int) (-2);
_panel_down = (int) (-3);
return "";
}
/**
 * Keeps the caller's array itself and starts at panel 0; targetPanel is not reset here.
 */
public static String  _initialize(BA _ba,_slidingdata _sd,PanelWrapper[] _panels,boolean _rotate,int _duration) throws Exception{
_sd.Panels = _panels;
_sd.rotate = _rotate;
_sd.duration = _duration;
_sd.currentPanel = 0;
return "";
}
public static String  _changepanel(BA _ba,_slidingdata _sd) throws Exception{
int _n = _sd.Panels.length;
int _target = _sd.targetPanel;
// The direction is fixed before the target is resolved. Example: with 3 panels, current 2 and
// _panel_up, the target becomes 3 and wraps to 0, yet the move still counts as up.
boolean _up = _target==_panel_up || (_target!=_panel_down && _target>_sd.currentPanel);
if (_target==_panel_up) {
_target = (int) (_sd.currentPanel+1);
}else if (_target==_panel_down) {
_target = (int) (_sd.currentPanel-1);
}
// Past either end it wraps round with rotate; without it the current panel stays.
if (_target<0 || _target>=_n) {
if (_sd.rotate) {
// Adding n before taking the remainder maps -1 to n-1 and n to 0.
_target = (int) ((_target+_n)%_n);
}else {
_target = _sd.currentPanel;
}
}
_sd.targetPanel = _target;
PanelWrapper _tp = _sd.Panels[_target];
if (_target!=_sd.currentPanel) {
// The target comes in from below when going up and from above when going down, next to where
// the current panel is now.
int _curtop = (_sd.currentPanel>=0) ? _sd.Panels[_sd.currentPanel].getTop() : 0;
// Example: current top 0 and a panel height of 600, going up. The target is placed at 600, and
// both panels then move by -600.
_tp.setTop((int) (_curtop+(_up ? _tp.getHeight() : -_tp.getHeight())));
if (_sd.currentPanel>=0) {
// The outgoing panel moves the same distance as the incoming one, so they travel together; its
// animation has no event name.
_slide(_ba,_sd.Panels[_sd.currentPanel],"",-_tp.getTop(),_sd.duration);
}
}
// When the target is the current panel, its top has been reset to 0 by _animationend, so this
// slide is by 0.
_slide(_ba,_tp,"Animation1",-_tp.getTop(),_sd.duration);
// currentPanel changes when the animations start, not when they end.
_sd.currentPanel = _target;
return "";
}
public static String  _slide(BA _ba,PanelWrapper _p,String _eventname,int _dy,int _duration) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = new anywheresoftware.b4a.objects.AnimationWrapper();
// Translates from the view's place to dy pixels below it, dy being negative for an upward move.
// The view's top is not changed, which is why _animationend sets the tops afterwards.
_a.InitializeTranslate(_ba,_eventname,0f,0f,0f,(float) (_dy));
_a.setDuration((long) (_duration));
_a.Start((android.view.View)(_p.getObject()));
return "";
}
public static String  _animationend(BA _ba,_slidingdata _sd) throws Exception{
// The current panel ends at the top, every other one a panel height below, out of sight.
for (int _i = 0; _i <= _sd.Panels.length-1; _i++) {
_sd.Panels[_i].setTop((int) (_i==_sd.currentPanel ? 0 : _sd.Panels[_i].getHeight()));
}
return "";
}
/**
 * Does nothing for an uninitialized indicator. Otherwise only child number current gets the active
 * bitmap, so an out-of-range current marks no child.
 */
public static String  _setpageindicator(BA _ba,PanelWrapper _indicator,int _current,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _active,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactive) throws Exception{
if (!_indicator.IsInitialized()) {
return "";
}
for (int _i = 0; _i <= _indicator.getNumberOfViews()-1; _i++) {
_indicator.GetView(_i).SetBackgroundImageNew(_i==_current ? _active.getObject() : _inactive.getObject());
}
return "";
}
}
