/*
 * Marks a tapped cargo row as selected in its adapter and stores that position under the
 * "Cargo_selection" preference key.
 */
package com.fenberex.containercalc2;

import android.view.View;
import android.widget.AdapterView;

class CargoItemClickListener implements AdapterView.OnItemClickListener {
	private final ContainerSettingsView owner;

	CargoItemClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		owner.adapters[1].setSelection(pos);
		// LayoutChangeHandler reads this key back to restore the cargo selection on the next
		// start.
		owner.preferences.edit().putInt(owner.typeKeys[1] + "_selection", pos).commit();
	}
}
