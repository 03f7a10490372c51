// Stand-in for the B4A runtime's activity object, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The activity's BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public final int ACTION_UP = MotionEvent.ACTION_UP;
	public final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** There is no B4A shell here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutName, ba, getObject());
	}
}
