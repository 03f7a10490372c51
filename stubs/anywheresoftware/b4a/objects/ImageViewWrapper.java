// Stand-in for the B4A runtime's ImageView, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View newView(Context context) {
		return new ImageView(context);
	}

	/** The gravity of the background image (an image set later fills the view). */
	public void setGravity(int gravity) {
		if (getObject().getBackground() instanceof BitmapDrawable)
			((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
