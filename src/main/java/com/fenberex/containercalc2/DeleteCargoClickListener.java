/*
 * Opens a confirmation dialog to delete the selected cargo item; no dialog opens when no row is
 * selected.
 */
package com.fenberex.containercalc2;

import android.view.View;

class DeleteCargoClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	DeleteCargoClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(1, 2);
	}
}
