/*
 * Opens a confirmation dialog to delete the selected container; no dialog opens when no row is
 * selected.
 */
package com.fenberex.containercalc2;

import android.view.View;

class DeleteContainerClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	DeleteContainerClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(0, 2);
	}
}
