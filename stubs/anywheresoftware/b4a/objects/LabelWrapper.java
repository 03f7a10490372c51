// Stand-in for the B4A runtime's Label, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected View newView(Context context) {
		return new TextView(context);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
