// Stand-in for the B4A runtime's ListView, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/** Items of one or two lines, optionally with a bitmap; the adapter's items are their values. */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[3];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			LinearLayout row = new LinearLayout(parent.getContext());
			if (item[2] != null) {
				ImageView iv = new ImageView(parent.getContext());
				iv.setImageBitmap((Bitmap) item[2]);
				row.addView(iv);
			}
			LinearLayout lines = new LinearLayout(parent.getContext());
			lines.setOrientation(LinearLayout.VERTICAL);
			for (int i = 0; i < 2; i++) {
				if (item[i] == null)
					continue;
				TextView tv = new TextView(parent.getContext());
				tv.setText((CharSequence) item[i]);
				lines.addView(tv);
			}
			row.addView(lines);
			return row;
		}
	};

	@Override
	protected View newView(Context context) {
		// No item-click listener is set, so eventName_ItemClick never fires here, unlike B4A's
		// ListView, which raises it with the position and the item's value.
		ListView lv = new ListView(context);
		lv.setAdapter(adapter);
		return lv;
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	private void add(CharSequence line1, CharSequence line2, Bitmap bitmap, Object value) {
		items.add(new Object[] {line1, line2, bitmap, value});
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(text, null, null, value);
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		add(text1, text2, null, value);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(text1, text2, bitmap, value);
	}
}
