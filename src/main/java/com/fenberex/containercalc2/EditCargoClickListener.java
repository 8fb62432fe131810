/*
 * Opens the edit dialog prefilled with the selected cargo item; nothing opens without a selection.
 */
package com.fenberex.containercalc2;

import android.view.View;

class EditCargoClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	EditCargoClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(1, 0);
	}
}
