/*
 * Opens the add dialog for the cargo list, index 1, in mode 1, which needs no selection.
 */
package com.fenberex.containercalc2;

import android.view.View;

class AddCargoClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	AddCargoClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(1, 1);
	}
}
