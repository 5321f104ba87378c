// Stand-in for the B4A core library's objects.ListViewWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** A list of single-line items; an item's value is its text. */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> items;
	private SingleLineLayout singleLine;

	/** The look of the items: their height and a label whose text size and colours they copy. */
	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
		private int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	public void setObject(ListView list) {
		super.setObject(list);
		Context context = list.getContext();
		singleLine = new SingleLineLayout();
		singleLine.Label.setObject(new TextView(context));
		items = new ArrayAdapter<String>(context, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView label = new TextView(context);
				TextView look = singleLine.Label.getObject();
				label.setText(getItem(position));
				label.setTextSize(0, look.getTextSize());
				label.setTextColor(look.getTextColors());
				if (look.getBackground() instanceof ColorDrawable)
					label.setBackgroundColor(((ColorDrawable) look.getBackground()).getColor());
				label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						singleLine.itemHeight > 0 ? singleLine.itemHeight : AbsListView.LayoutParams.WRAP_CONTENT));
				return label;
			}
		};
		list.setAdapter(items);
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void AddSingleLine(String text) {
		items.add(text);
	}

	public void Clear() {
		items.clear();
	}
}
