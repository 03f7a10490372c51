// Stand-in for the B4A runtime's view wrapper, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Position and size are those of the view's BALayout.LayoutParams. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes the view on first use; the base class makes a plain View. */
	protected View newView(Context context) {
		return new View(context);
	}

	@SuppressWarnings("unchecked")
	public void Initialize(BA ba, String eventName) {
		if (getObject() == null)
			setObject((T) newView(ba.context));
		getObject().setId(++lastId);
		setEvents(ba, getObject(), eventName);
	}

	/** Raises eventName_Click and eventName_Touch(action, x, y) on ba, where the module has such subs. */
	public static void setEvents(final BA ba, final View v, String eventName) {
		// Only Click and Touch listeners are set in this stub; the B4A view wrapper also raises
		// LongClick for a view whose module has that sub.
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		if (ba.subExists(click))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, click);
				}
			});
		if (ba.subExists(touch))
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					Object r = ba.raiseEvent(view, touch, e.getAction(), e.getX(), e.getY());
					return !Boolean.FALSE.equals(r);
				}
			});
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		return d;
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
