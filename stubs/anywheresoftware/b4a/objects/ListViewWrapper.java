// Stand-in for the B4A runtime's ListView: rows of one line, or two lines and a bitmap, laid out after the two
// template layouts; a tap raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final SingleLineLayout single = new SingleLineLayout();
	private final TwoLinesAndBitmapLayout two = new TwoLinesAndBitmapLayout();
	private BaseAdapter adapter;

	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
		public ImageViewWrapper ImageView = new ImageViewWrapper();
	}

	public void Initialize(final BA ba, String eventName) {
		innerInitialize(ba, eventName, new ListView(ba.context));
		single.Label.Initialize(ba, "");
		two.Label.Initialize(ba, "");
		two.Label.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		two.ImageView.setObject(new ImageView(ba.context));
		two.ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[2];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				SingleLineLayout layout = item[1] == null ? single : two;
				BALayout row = new BALayout(ba.context);
				row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, layout.itemHeight));
				TextView label = new TextView(ba.context), template = layout.Label.getObject();
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
				label.setTextColor(template.getTextColors());
				label.setGravity(template.getGravity());
				label.setText((CharSequence) item[0]);
				if (item[1] == null) {
					row.addView(label, new BALayout.LayoutParams(0, 0, getWidth(), layout.itemHeight));
				} else {
					row.addView(label, copy(two.Label));
					ImageView image = new ImageView(ba.context);
					image.setImageBitmap((Bitmap) item[1]);
					image.setScaleType(two.ImageView.getObject().getScaleType());
					row.addView(image, copy(two.ImageView));
				}
				return row;
			}
		};
		getObject().setAdapter(adapter);
		final String itemClick = eventName.toLowerCase(BA.cul) + "_itemclick";
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), itemClick, position, items.get(position)[2]));
	}

	private static BALayout.LayoutParams copy(ViewWrapper<?> template) {
		return new BALayout.LayoutParams(template.getLeft(), template.getTop(), template.getWidth(), template.getHeight());
	}

	private void add(Object[] item) {
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object returnValue) {
		add(new Object[] {text, null, returnValue});
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object returnValue) {
		// Both lines go into one label, joined by a line break (or the first line alone when the
		// second is empty), whereas B4A's two-line layout shows the second line in its own
		// SecondLabel.
		add(new Object[] {text2.length() == 0 ? text1 : TextUtils.concat(text1, "\n", text2), bitmap, returnValue});
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return two;
	}
}
