// Stand-in for the B4A runtime's service helper, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	/** Has the package's starter service run its Service_Create before any activity lays out. */
	public static class StarterHelper {
		public static boolean starterRan;
		public static boolean starterStarted;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/**
		 * True when the starter has run, so that the caller posts waitForLayout itself; otherwise
		 * starts the starter once and holds waitForLayout until onStarterCreated.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean notUsed) {
			if (starterRan)
				return true;
			waiting.add(waitForLayout);
			if (!starterStarted) {
				starterStarted = true;
				activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
			}
			return false;
		}

		/** Called by the starter when its Service_Create has run. */
		public static void onStarterCreated() {
			starterRan = true;
			starterStarted = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
