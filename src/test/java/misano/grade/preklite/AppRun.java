/*
 * Test helpers that start the app under Robolectric the way a device does. newProcess resets the
 * static state of main, stickers, starter and StarterHelper. startMain builds the launcher
 * activity, creates and starts the service that the activity asked for, and then lets the main
 * looper run for 20 ms. That is enough for WaitForLayout's 5 ms polls to reach afterFirstLayout.
 */
package misano.grade.preklite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Runs the app as a person starts it: a new process, the launcher's main, then its starter. */
final class AppRun {
	private AppRun() {
	}

	static void idle(long ms) {
		// Moves the paused main looper on by ms, running anything posted in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Clears what a process keeps in static fields; Robolectric keeps them between tests. */
	static void newProcess() throws Exception {
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		// processGlobalsRun is private, so it can only be reset through reflection.
		java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
		f.setAccessible(true);
		f.set(null, false);
		stickers.processBA = null;
		stickers.mostCurrent = null;
		stickers.isFirst = true;
		stickers.previousOne = null;
		starter.processBA = null;
		ServiceHelper.StarterHelper.starterRan = false;
		ServiceHelper.StarterHelper.starterStarted = false;
	}

	static ActivityController<main> startMain() throws Exception {
		newProcess();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<main> c = Robolectric.buildActivity(main.class, launch).setup();
		Application app = RuntimeEnvironment.getApplication();
		// setup() leads main to request the starter. That request is taken here and run by hand,
		// since Robolectric only records started services.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		idle(20);
		return c;
	}

	/** Taps main's pnlPersonaje and opens the activity that it starts. */
	static ActivityController<stickers> openStickers(main m) {
		// The click goes through the click handler, which calls StartActivity; the intent it
		// records then builds the stickers activity.
		m._pnlpersonaje.getObject().performClick();
		ActivityController<stickers> c = Robolectric.buildActivity(stickers.class, shadowOf(m).getNextStartedActivity()).setup();
		idle(20);
		return c;
	}
}
