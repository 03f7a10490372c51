// Stand-in for the B4A runtime's Button, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	@Override
	protected View newView(Context context) {
		return new Button(context);
	}
}
