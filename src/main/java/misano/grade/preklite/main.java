/*
 * The launcher activity. onCreate builds one BA for the whole process and sets a BALayout as
 * content. A WaitForLayout runnable then polls until the layout has a width, and only then does
 * afterFirstLayout create the activity's own BA, run the process and activity globals and raise
 * activity_create, which loads the base layout. mostCurrent always points at the instance being
 * shown and is cleared on pause, so the posted runnable and the static handlers act on that
 * instance. afterFirstLayout and isFirst are static, so they hold for the process and not for one
 * instance.
 */
package misano.grade.preklite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is created only by the first instance in a process. Later instances reuse it,
		// so the device scale is also set only once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "misano.grade.preklite", "misano.grade.preklite.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        // The activity counts as paused until afterFirstLayout, or onResume after it, switches it
        // back.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// Android requires requestFeature to be called before setContentView, so this has to
        	// come before the layout is attached.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the previous instance's activity BA. Until afterFirstLayout stores this one, no
        // activity BA is reachable through the process BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every new instance, so the WaitForLayout it posts does its work instead of
		// returning straight away.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The launcher has the starter service run first; WaitForLayout is posted once it has.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Posted from onCreate and reposted every 5 ms until the layout has been measured.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when a layout has already been handled, or when no activity is current because
			// it was paused meanwhile.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means Android has not laid out the view yet, so the check runs again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size in pixels before any layout is
			// loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited; only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "misano.grade.preklite", "misano.grade.preklite.main");
        // A weak reference, so the shared process BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Handled by _activity_create. isFirst is true only for the first create in a process and
        // is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to a pause, mostCurrent is no longer this instance, and it
		// stays marked as paused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
    @Override
	public void onPause() {
		super.onPause();
		// An instance paused before afterFirstLayout ran has no _activity, so it leaves
		// mostCurrent and the paused flag alone.
		if (_activity == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Without an activityBA, afterFirstLayout has not run yet; it will clear the paused flag
        // itself when it does.
        if (activityBA != null)
			processBA.setActivityPaused(false);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /** Runs the process globals of every module, once per process. */
    public static void initializeProcessGlobals() {
		// The flag is set before the calls, so a module whose globals throw is not run again. The
		// exception goes on wrapped in a RuntimeException.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			modutil._process_globals();
			stickers._process_globals();
			starter._process_globals();
			statemanager._process_globals();
			slidingpanelsupdown._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _tescena = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontainer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pnlpersonaje = null;
public stickers _stickers = null;
/**
 * Runs on every create, first or not, and always loads the same base layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("base",mostCurrent.activityBA);
return "";
}
/**
 * Raised in afterFirstLayout just before activity_create, so each instance gets new view wrappers
 * before its layout loads.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpersonaje = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _pnlpersonaje_click() throws Exception{
// Starts the stickers activity; AppRun.openStickers follows exactly this click.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._stickers.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_tescena = new anywheresoftware.b4a.objects.Timer();
return "";
}
}
