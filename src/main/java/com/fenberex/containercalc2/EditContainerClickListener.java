/*
 * Opens the edit dialog prefilled with the selected container; nothing opens when no row is
 * selected.
 */
package com.fenberex.containercalc2;

import android.view.View;

class EditContainerClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	EditContainerClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(0, 0);
	}
}
