// Stand-in for the B4A runtime's StringUtils, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height of text wrapped to the label's width, with the label's font. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getWidth() > 0 ? label.getWidth() : label.getLayoutParams().width;
		width -= label.getPaddingLeft() + label.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(1, width))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
	}
}
