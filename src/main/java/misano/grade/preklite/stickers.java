/*
 * Shows a full-screen sticker board. A vertical pager holds four panels of five sticker images
 * each, and tapping a sticker drops a draggable floating copy onto the board. The positions of
 * placed stickers are saved to settings and restored from them. Lifecycle callbacks create a
 * process-wide BA and, once the layout has a real width, a per-activity BA, then raise named
 * events such as "globals", "activity_create" and "activity_resume" that reach the
 * underscore-prefixed static handlers below. Those handlers share state through the static
 * mostCurrent instance and static touch fields, so they can run only after afterFirstLayout has
 * built activityBA and _activity.
 */
package misano.grade.preklite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Activity lifecycle methods come first and drive the static event handlers declared after the
 * field block.
 */
public class stickers extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume, and cleared in onPause unless
	 * dontPause is set. Every static handler reaches its views through it, so a handler running
	 * while it is null would throw.
	 */
	public static stickers mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width. Each onCreate resets it, so
	 * every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has run; it is passed to that
	 * handler and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this activity and created only when still null, so only the first
	 * onCreate of the process builds it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    @SuppressWarnings("rawtypes")
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached answers to subExists for the key handlers: null until the first key event, then
     * fixed, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	public static Class<?> getObject() {
		return stickers.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// On the first create of the process, this builds processBA, loads the handler table and
		// records the display density. Later creates skip that and finish the older instance
		// instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "misano.grade.preklite", "misano.grade.preklite.stickers");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (stickers).");
				p.finish();
			}
		}
        // The activity counts as paused from here until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before content is set, so this must stay ahead of
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the reference to the previous instance's activity BA; afterFirstLayout later
        // stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted with a 5 ms delay only when StarterHelper.startFromActivity
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops early if that already happened or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params fixes the layout at its
			// first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, then runs process globals, globals,
	 * activity_create and activity_resume in that order. The first check stops an instance that
	 * has already been replaced. The second check is repeated after activity_create because that
	 * handler's work can pause or replace this instance, which changes mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misano.grade.preklite", "misano.grade.preklite.stickers");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first create only, then CREATE with both BAs and the
        // wrapper, then rebinds the wrapper to the activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "misano.grade.preklite.stickers", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: _globals creates the wrapper objects that _initcontrols and _loadstickers
        // use during activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (stickers) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (stickers) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt with items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressWarnings("rawtypes")
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists; any reflection error is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    this.getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely, and the added items are
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (@SuppressWarnings("rawtypes") B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked addToBar are shown in the action bar if there is room; this
                    // needs Honeycomb and is done by reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with eventName "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button is the only item handled here; it raises activity_actionbarhomeclick and
        // consumes the selection.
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
       // The event is raised only when its handler exists, with hasFocus as the argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI, passing the item title as the sender, and always
	 * consumes the click.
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
             * A hook runs first and can consume the key. Otherwise activity_keypress decides, when
             * it exists. Back on API 18 and later is posted and reported as consumed at once;
             * other keys run inline and fall back to super when the handler does not consume them.
             */
            @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // The posted path leaves result true, so the system's default back behaviour never runs
        // here; the delayed runDirectly later decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            HandleKeyDelayed hkd = new HandleKeyDelayed();
            hkd.kc = keyCode;
            BA.handler.post(hkd);
        }
        else {
            if (!new HandleKeyDelayed().runDirectly(keyCode))
                result = super.onKeyDown(keyCode, event);
        }
    }
    else 
		result = super.onKeyDown(keyCode, event);
	return result;
	}
        /**
         * runDirectly raises activity_keypress: a null or true result consumes the key, and a
         * false result for back finishes the activity. For example _activity_keypress returns True
         * for back after _fin and False for other keys, so other keys return false here.
         */
        private class HandleKeyDelayed implements Runnable {
            int kc;
            public void run() {
                runDirectly(kc);
            }
            public boolean runDirectly(int keyCode) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as consumed, just like true.
            if (res == null || res == true) {
                    return true;
                }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            }
            
        }
		/**
		 * Same hook-then-handler pattern as onKeyDown, without special handling for back;
		 * activity_keyup returning null or true consumes the key.
		 */
		@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
              return true;
    }
		return super.onKeyUp(keyCode, event);
	}
            @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
			// Storing the new intent makes later getIntent calls return it rather than the
			// launching one.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (stickers) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (stickers) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes a pending ResumeMessage and later static handlers see no
        // current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override 
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from trying to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised inline, so it runs after onResume
        	// returns and can see whether this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance only weakly; run does nothing when no instance is current or another one
      * has taken its place.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            stickers mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (stickers) Resume **");
		    // Checked again before raising the event, in case mostCurrent changed after the first
		    // check.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" runs _globals, which rebuilds this instance's wrapper fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per entry; empty arrays raise none.
        for (int i = 0;i < permissions.length;i++) {
            // One event per permission, true when granted; both arrays are read with the same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection, e.g.
     * misano.grade.preklite.main. Any failure is rethrown unchecked and aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlleft = null;
public flm.b4a.accelerview.ImageUtils _iu = null;
/**
 * Floating stickers placed on the board; their order is the order in which _savestickers writes
 * Stickers_0, Stickers_1 and so on.
 */
public anywheresoftware.b4a.objects.collections.List _lststickers = null;
/**
 * Created once per process in _process_globals.
 */
public static anywheresoftware.b4a.objects.Timer _tmranimation = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdown = null;
/**
 * Pager state shared with slidingpanelsupdown: Panels, currentPanel, targetPanel, rotate and
 * IsInitialized.
 */
public slidingpanelsupdown._slidingdata _sd = null;
public anywheresoftware.b4a.objects.PanelWrapper _indicator = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap = null;
/**
 * Static, so it survives recreating the activity: set in _activity_pause and used by
 * _initslidingpanels to restore the page.
 */
public static int _currentpanelbeforepaused = 0;
/**
 * _startx, _starty, _lasty and _lastmove track one drag in _pnlcontainer_touch; _globals zeroes
 * them for each instance.
 */
public static float _startx = 0f;
public static float _starty = 0f;
public static float _lasty = 0f;
public static long _lastmove = 0L;
public main _main = null;
public todo _todo = null;
public modutil _modutil = null;
public statemanager _statemanager = null;
public slidingpanelsupdown _slidingpanelsupdown = null;
public starter _starter = null;
public dbutils _dbutils = null;
/**
 * Disables main's _tescena, stretches the background image to the full screen, builds the
 * controls, then restores the saved stickers. Any exception is logged and swallowed, so the
 * activity still opens.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._main._tescena.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample((anywheresoftware.b4a.objects.streams.File.getDirAssets()),"fons_sup_lluna.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA))).getObject()));
_initcontrols();
_loadstickers();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113041674",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Back saves the stickers and finishes through _fin and returns True, which HandleKeyDelayed
 * treats as consumed. Other keys, or an exception, return False so the default handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
_fin();
return anywheresoftware.b4a.keywords.Common.True;
}
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113238279","Activity_KeyPress " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The current page is kept only for a pause the user did not cause; a user close resets it to 0,
 * so the next open starts at the first page.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.False) { 
_currentpanelbeforepaused = mostCurrent._sd.currentPanel;
 }else {
_currentpanelbeforepaused = (int) (0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * After a slide, with rotate both arrows stay enabled. Otherwise up is disabled on the last panel
 * and down on the first: with 4 panels and currentPanel 3, up is disabled and down enabled. The
 * page indicator is then updated.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent._slidingpanelsupdown._animationend(mostCurrent.activityBA,mostCurrent._sd);
if (mostCurrent._sd.rotate==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent._sd.currentPanel==mostCurrent._sd.Panels.length-1) { 
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._sd.currentPanel==0) { 
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
mostCurrent._slidingpanelsupdown._setpageindicator(mostCurrent.activityBA,mostCurrent._indicator,mostCurrent._sd.currentPanel,mostCurrent._activebitmap,mostCurrent._inactivebitmap);
return "";
}
public static String  _btnclose_click() throws Exception{
_fin();
return "";
}
/**
 * Sets the target and lets slidingpanelsupdown move there, then shows or hides the arrows using
 * the currentPanel that call leaves. For example, landing on panel 0 of 4 hides down and shows up.
 */
public static String  _changepanel(int _target) throws Exception{
mostCurrent._sd.targetPanel = _target;
mostCurrent._slidingpanelsupdown._changepanel(mostCurrent.activityBA,mostCurrent._sd);
if (mostCurrent._sd.currentPanel==mostCurrent._sd.Panels.length-1) { 
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._sd.currentPanel==0) { 
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdown.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Saving comes before Finish so the positions are written while the sticker list still exists.
 */
public static String  _fin() throws Exception{
try {
_savestickers();
mostCurrent._activity.Finish();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113631494","Fin " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Runs on every create before activity_create: it gives the instance fresh view wrappers and an
 * empty pager state, and resets the static touch tracking.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlleft = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iu = new flm.b4a.accelerview.ImageUtils();
mostCurrent._lststickers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdown = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sd = new slidingpanelsupdown._slidingdata();
mostCurrent._indicator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._activebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._inactivebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_startx = 0f;
_starty = 0f;
_lasty = 0f;
_lastmove = 0L;
return "";
}
/**
 * Moves one page through _changepanel, then plays the effect sound unless sounds are muted.
 */
public static String  _imgdown_click() throws Exception{
try {
_changepanel(mostCurrent._slidingpanelsupdown._panel_down);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modutil._blnmutesounds)) { 
mostCurrent._modutil._playefectid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._efectid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("114024717","imgRight_Click " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Same as _imgdown_click, but moves toward the higher panel index.
 */
public static String  _imgup_click() throws Exception{
try {
_changepanel(mostCurrent._slidingpanelsupdown._panel_up);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modutil._blnmutesounds)) { 
mostCurrent._modutil._playefectid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._efectid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113959180","imgUp_Click " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Adds a close button in the top-right corner, 65dip on tablets and 45dip otherwise, inset by
 * 5dip. With a width W on a phone its left edge is W minus 50dip. Without a freshly won sticker it
 * only shows a toast; otherwise it clears the flag, builds the arrows and the pager, and plays the
 * win sounds.
 */
public static String  _initcontrols() throws Exception{
try {
double _cx = 0;
if (mostCurrent._modutil._istablet(mostCurrent.activityBA)) { 
_cx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65));
 }else {
_cx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
 };
anywheresoftware.b4a.objects.ButtonWrapper _btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnclose.Initialize(mostCurrent.activityBA,"btnClose");
_btnclose.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample((anywheresoftware.b4a.objects.streams.File.getDirAssets()),"boto_creu.png",(int) (_cx),(int) (_cx)).getObject()));
mostCurrent._activity.AddView((android.view.View)(_btnclose.getObject()),(int) ((mostCurrent._activity.getWidth()-_cx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_cx),(int) (_cx));
mostCurrent._lststickers.Initialize();
if (mostCurrent._modutil._blnwonsticker==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"PlayToWin","Play to win stickers")),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Clearing the flag here means the pager opens only once per won sticker; later visits show the
// toast.
mostCurrent._modutil._blnwonsticker = anywheresoftware.b4a.keywords.Common.False;
float _imagewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA);
float _imageheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA);
mostCurrent._imgdown.Initialize(mostCurrent.activityBA,"imgDown");
mostCurrent._imgdown.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgdown.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample((anywheresoftware.b4a.objects.streams.File.getDirAssets()),"fletxa_down.png",(int) (_imageheight),(int) (_imageheight)).getObject()));
// Each arrow is a square with a side of 13% of the height, centred in a column 17% of the width
// wide. For a 1000x600 screen the side is 78 and left is (170-78)/2 = 46; down's top is 600-6-78 =
// 516.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgdown.getObject()),(int) ((_imagewidth-_imageheight)/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_imageheight)),(int) (_imageheight),(int) (_imageheight));
mostCurrent._imgup.Initialize(mostCurrent.activityBA,"imgUp");
mostCurrent._imgup.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgup.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample((anywheresoftware.b4a.objects.streams.File.getDirAssets()),"fletxa_up.png",(int) (_imageheight),(int) (_imageheight)).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgup.getObject()),(int) ((_imagewidth-_imageheight)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (_imageheight),(int) (_imageheight));
_initslidingpanels();
mostCurrent._sd.targetPanel = (int) (-1);
_changepanel((int) (0));
if (mostCurrent._modutil._blnmutesounds==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._modutil._playsoaplause = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._soaplause,(float) (0.4),(float) (0.4),(int) (1),(int) (1),(float) (1));
mostCurrent._modutil._playsotada = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._sotada,(float) (0.4),(float) (0.4),(int) (0),(int) (1),(float) (1));
// The WonSticker entry of audiomap gives the index into soid. DoEvents lets pending messages run
// between starting the first two sounds and this one.
int _index = (int) (BA.ObjectToNumber(mostCurrent._modutil._audiomap.Get((Object)("WonSticker"))));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._modutil._playsoid = mostCurrent._modutil._sounds.Play(mostCurrent._modutil._soid[_index],(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113303852",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Removes any earlier pager panels (last to first) and the indicator, and resets the arrows with
 * up shown and down hidden. It then builds four panels with five stickers each from twenty asset
 * names, hands them to slidingpanelsupdown, and sets the start page from the saved value.
 */
public static String  _initslidingpanels() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("113697027","InitSlidingPanels",0);
if (mostCurrent._sd.IsInitialized) { 
{
final int step = -1;
final int limit = (int) (0);
for (int _i = (int) (mostCurrent._sd.Panels.length-1) ;(step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
mostCurrent._sd.Panels[_i].RemoveView();
 }
};
if (mostCurrent._indicator.IsInitialized()) { 
mostCurrent._indicator.RemoveView();
 };
 };
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.objects.drawable.GradientDrawable _xcentergd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient colours are the same translucent white, so the backing is a flat, rounded,
// see-through rectangle.
_xcentergd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (255),(int) (255),(int) (255))});
_xcentergd.setCornerRadius((float) (20));
float _cx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA);
anywheresoftware.b4a.objects.collections.List _lstimages = new anywheresoftware.b4a.objects.collections.List();
_lstimages.Initialize();
_lstimages.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"marciano_blanc.png","marciano_blau.png","marciano_groc.png","marciano_negre.png","marciano_roig.png","marciano_rosa.png","marciano_taronja.png","marciano_verd.png","nau_redona_grisa.png","nau_llarga1.png","prota11.png","nau_blava_2.png","nau_taronja_2.png","nau_verda_2.png","nau_groga_2.png","nau_lila_2.png","abella.png","drac.png","elefant.png","fantasmagroc.png"}));
// five stickers per panel, sized to fit the height between the arrows and the panel width
float _size = (float) (anywheresoftware.b4a.keywords.Common.Min((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33)))/(double)5),(float) (_cx-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))));
// Centres each sticker in the column. In the 1000x600 example at density 1, cx is 170 and size is
// min((480-33)/5, 164) = 89.4, so xpos is (170-89.4)/2 = 40.3.
float _xpos = (float) ((_cx-_size)/(double)2);
// Stickers start just below the up arrow: top 6 plus height 78 gives 84 in the example.
float _pnltop = (float) (mostCurrent._imgup.getTop()+mostCurrent._imgup.getHeight());
anywheresoftware.b4a.objects.PanelWrapper[] _pnls = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int count = _pnls.length;
for (int index = 0;index < count;index++) {
_pnls[index] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
{
final int stepPanels = 1;
final int limitPanels = (int) (_pnls.length-1);
for (int _i = (int) (0) ;(stepPanels > 0 && _i <= limitPanels) || (stepPanels < 0 && _i >= limitPanels); _i = ((int)(0 + _i + stepPanels))) {
_pnls[_i].Initialize(mostCurrent.activityBA,"pnlContainer");
// Each panel is one screen tall and starts at a top of 100% of the height, just below the visible
// area, until slidingpanelsupdown positions it.
mostCurrent._activity.AddView((android.view.View)(_pnls[_i].getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),(int) (_cx),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
anywheresoftware.b4a.objects.PanelWrapper _pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setBackground((android.graphics.drawable.Drawable)(_xcentergd.getObject()));
// The backing spans from below the up arrow to the top of the down arrow: 516-84 = 432 in the
// example.
_pnls[_i].AddView((android.view.View)(_pnlback.getObject()),(int) (0),(int) (_pnltop),(int) (_cx),(int) (mostCurrent._imgdown.getTop()-_pnltop));
{
final int stepSticks = 1;
final int limitSticks = (int) (4);
for (int _j = (int) (0) ;(stepSticks > 0 && _j <= limitSticks) || (stepSticks < 0 && _j >= limitSticks); _j = ((int)(0 + _j + stepSticks))) {
anywheresoftware.b4a.objects.PanelWrapper _pnlstick = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlstick.Initialize(mostCurrent.activityBA,"pnlStick");
// The asset name at index i*5+j is kept as the tag so _pnlstick_click can load the same image;
// i=2, j=3 gives index 13, "nau_verda_2.png".
_pnlstick.setTag(_lstimages.Get((int) (_i*5+_j)));
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(_b, mostCurrent._iu.LoadScaledBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_lstimages.Get((int) (_i*5+_j))),(int) (_size),(int) (_size),anywheresoftware.b4a.keywords.Common.True));
_pnlstick.SetBackgroundImageNew((android.graphics.Bitmap)(_b.getObject()));
// Stickers stack downward from pnltop with a 3dip offset: j=4 gives 4*89.4+3+84 = 444.6 in the
// example.
float _ypos = (float) ((_j*_size+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))+_pnltop));
_pnls[_i].AddView((android.view.View)(_pnlstick.getObject()),(int) (_xpos),(int) (_ypos),(int) (_size),(int) (_size));
 }
};
// Puts the panel behind the views added earlier, such as the arrows and the close button.
_pnls[_i].SendToBack();
 }
};
mostCurrent._sd.Initialize();
// Passes the four panels with rotate set to False and a value of 150.
mostCurrent._slidingpanelsupdown._initialize(mostCurrent.activityBA,mostCurrent._sd,_pnls,anywheresoftware.b4a.keywords.Common.False,(int) (150));
// Stores one less than the saved page, so a saved 0 becomes -1 before _initcontrols calls
// _changepanel(0).
mostCurrent._sd.currentPanel = (int) (_currentpanelbeforepaused-1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113697105","InitSlidingPanels " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Reads NumStickers. A count above 30 shows the play-to-win toast and stores a count of 1 without
 * loading anything. Otherwise entries 0 to count-1 are loaded, so a count of 0 loads none. Each
 * entry becomes a floating sticker on the activity's root view.
 */
public static String  _loadstickers() throws Exception{
try {
int _numstickers = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"NumStickers",BA.NumberToString(0))));
if (_numstickers>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modutil._getstring(mostCurrent.activityBA,"PlayToWin","Play to win stickers")),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"NumStickers",BA.NumberToString(1));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 }else {
{
final int step = 1;
final int limit = (int) (_numstickers-1);
for (int _i = (int) (0) ;(step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// each entry is stored as "left|top&imageFile"
String _st = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Stickers_"+BA.NumberToString(_i),"");
// Parses "left|top&file": "120.0|340.0&drac.png" has '|' at 5 and '&' at 11, giving x 120, y 340
// and tag "drac.png". A missing entry reads as "", so substring throws and the catch below ends
// the loop, leaving the remaining stickers unloaded.
int _pos1 = _st.indexOf("|");
int _pos2 = _st.indexOf("&");
float _x = 0f;
float _y = 0f;
_x = (float) (Double.parseDouble(_st.substring((int) (0),_pos1)));
anywheresoftware.b4a.keywords.Common.LogImpl("113369364",_st.substring((int) (_pos1+1),_pos2),0);
_y = (float) (Double.parseDouble(_st.substring((int) (_pos1+1),_pos2)));
String _tag = _st.substring((int) (_pos2+1));
clsfloatingwindow _sticker = new clsfloatingwindow();
// Each sticker is a square 20% of the screen height in size, with no title bar and a transparent
// border. At least 20% of the height must stay visible, and the touch slop is 0, so dragging
// starts at once.
_sticker._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),(int) (_x),(int) (_y),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),getObject());
_sticker._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
_sticker._dockingareacolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_sticker._setborder(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_sticker._stillvisible = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_sticker._touchslop = (int) (0);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tag);
_sticker._settag((Object)(_tag));
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_b.getObject()));
_sticker._setbackground((android.graphics.drawable.Drawable)(_bmp.getObject()));
mostCurrent._lststickers.Add((Object)(_sticker));
 }
};
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113369385",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * ACTION_DOWN records the start point. Moves drag the current panel and keep its neighbours one
 * screen above and below. On release, the panel snaps to the next or previous page or back to its
 * own.
 */
public static String  _pnlcontainer_touch(int _action,float _x,float _y) throws Exception{
// skip moves that come too soon after the last one or are shorter than 1dip
if (_action==mostCurrent._activity.ACTION_MOVE && (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmove<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_y)-_lasty)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))) { 
return "";
 };
// switchObjectToInt maps DOWN to 0, UP to 1 and MOVE to 2; any other action falls through and does
// nothing.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0: {
_startx = _x;
_lasty = (float) (anywheresoftware.b4a.keywords.Common.Round(_y));
_starty = _y;
 break; }
case 1: {
// A drag longer than 20% of the height first re-applies the current page before the snap decision
// below.
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
_changepanel(mostCurrent._sd.currentPanel);
 };
// Goes down when the panel has moved more than 30% of the height (180 px at height 600), or when
// the finger ended more than 20 px above the last move point, e.g. lasty 300 and release at 270.
// Only applies while the down arrow is enabled.
if (((mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()+anywheresoftware.b4a.keywords.Common.Round(_y)-_starty>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)) || (_lasty-anywheresoftware.b4a.keywords.Common.Round(_y)>20)) && mostCurrent._imgdown.getEnabled()) { 
_changepanel(mostCurrent._slidingpanelsupdown._panel_down);
 }else if (((_starty-(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()+anywheresoftware.b4a.keywords.Common.Round(_y))>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)) || (anywheresoftware.b4a.keywords.Common.Round(_y)-_lasty>20)) && mostCurrent._imgup.getEnabled()) { 
_changepanel(mostCurrent._slidingpanelsupdown._panel_up);
 }else {
_changepanel(mostCurrent._sd.currentPanel);
 };
 break; }
case 2: {
// Updated before the position check, so the 20 ms throttle counts from the last move that got
// through the filter.
_lastmove = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_lasty!=anywheresoftware.b4a.keywords.Common.Round(_y)) { 
_lasty = (float) (anywheresoftware.b4a.keywords.Common.Round(_y));
// Offsets the panel by the rounded distance from the start point of the drag.
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].setTop((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()+anywheresoftware.b4a.keywords.Common.Round(_y)-anywheresoftware.b4a.keywords.Common.Round(_starty)));
if (mostCurrent._sd.rotate) { 
// With rotate, the neighbours wrap by modulo: for 4 panels and current 0, the panel above is index
// 3 and the one below is 1.
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+mostCurrent._sd.Panels.length-1)%mostCurrent._sd.Panels.length].setTop(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+1)%mostCurrent._sd.Panels.length].setTop(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
// Without rotate, the first panel has no panel above and the last has none below.
if (mostCurrent._sd.currentPanel>0) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel-1].setTop(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
if (mostCurrent._sd.currentPanel<mostCurrent._sd.Panels.length-1) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel+1].setTop(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
 };
 };
 break; }
}
;
return "";
}
/**
 * Sender is the tapped sticker panel. A floating copy 20% of the height in size is placed at 40%
 * of the width and height, using the image named by its tag, and is added to the list. The pager,
 * indicator and arrows are then removed, leaving the board with the new sticker.
 */
public static String  _pnlstick_click() throws Exception{
try {
anywheresoftware.b4a.objects.PanelWrapper _sprite = new anywheresoftware.b4a.objects.PanelWrapper();
_sprite = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
clsfloatingwindow _sticker = new clsfloatingwindow();
_sticker._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),getObject());
_sticker._enabletitlebar(anywheresoftware.b4a.keywords.Common.False);
_sticker._dockingareacolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_sticker._setborder(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
_sticker._stillvisible = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_sticker._touchslop = (int) (0);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_sprite.getTag()));
_sticker._settag(_sprite.getTag());
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_b.getObject()));
_sticker._setbackground((android.graphics.drawable.Drawable)(_bmp.getObject()));
mostCurrent._lststickers.Add((Object)(_sticker));
if (mostCurrent._sd.IsInitialized) { 
{
final int step = -1;
final int limit = (int) (0);
for (int _i = (int) (mostCurrent._sd.Panels.length-1) ;(step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
mostCurrent._sd.Panels[_i].RemoveView();
 }
};
if (mostCurrent._indicator.IsInitialized()) { 
mostCurrent._indicator.RemoveView();
 };
 };
mostCurrent._imgdown.RemoveView();
mostCurrent._imgup.RemoveView();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113434916","pnlStick_Click " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Runs once per process and resets the remembered page to 0.
 */
public static String  _process_globals() throws Exception{
_tmranimation = new anywheresoftware.b4a.objects.Timer();
_currentpanelbeforepaused = (int) (0);
return "";
}
/**
 * Writes each sticker as "left|top&tag" under Stickers_i, the format _loadstickers parses. It then
 * writes the count and persists everything. Entries beyond a smaller new count stay stored but are
 * not read, because loading stops at NumStickers.
 */
public static String  _savestickers() throws Exception{
try {
{
final int step = 1;
final int limit = (int) (mostCurrent._lststickers.getSize()-1);
for (int _i = (int) (0) ;(step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
clsfloatingwindow _sticker = new clsfloatingwindow();
_sticker = (clsfloatingwindow) mostCurrent._lststickers.Get(_i);
String _st = BA.NumberToString(_sticker._getleft())+"|"+BA.NumberToString(_sticker._gettop())+"&"+BA.ObjectToString(_sticker._gettag());
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"Stickers_"+BA.NumberToString(_i),_st);
 }
};
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"NumStickers",BA.NumberToString(mostCurrent._lststickers.getSize()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("113500429","SaveStickers " + anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
}
