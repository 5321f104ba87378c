// Stand-in for the B4A core library's objects.SpinnerWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/** A spinner of strings. ItemClick is raised when the user picks another item, not when the spinner shows its items. */
public class SpinnerWrapper extends ViewWrapper<Spinner> implements AdapterView.OnItemSelectedListener {
	private ArrayAdapter<String> items;
	private int shown;
	private BA ba;
	private String event;

	@Override
	public void setObject(Spinner spinner) {
		super.setObject(spinner);
		items = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item);
		spinner.setAdapter(items);
		spinner.setOnItemSelectedListener(this);
	}

	public void setItemClick(BA ba, String event) {
		this.ba = ba;
		this.event = event;
	}

	public void Add(String item) {
		items.add(item);
	}

	public void Clear() {
		items.clear();
		shown = 0;
		getObject().setSelection(0);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == shown)
			return;
		shown = position;
		if (ba != null)
			ba.raiseEvent(this, event, position, items.getItem(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
