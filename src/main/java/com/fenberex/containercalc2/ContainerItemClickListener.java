/*
 * Marks a tapped container row as selected in its adapter and stores that position under the
 * "Container_selection" preference key.
 */
package com.fenberex.containercalc2;

import android.view.View;
import android.widget.AdapterView;

class ContainerItemClickListener implements AdapterView.OnItemClickListener {
	private final ContainerSettingsView owner;

	ContainerItemClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		owner.adapters[0].setSelection(pos);
		// LayoutChangeHandler reads this key back to restore the container selection on the next
		// start.
		owner.preferences.edit().putInt(owner.typeKeys[0] + "_selection", pos).commit();
	}
}
