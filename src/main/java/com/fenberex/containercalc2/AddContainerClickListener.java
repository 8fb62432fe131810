/*
 * Opens the add dialog for the container list, index 0, in mode 1, which needs no selection.
 */
package com.fenberex.containercalc2;

import android.view.View;

class AddContainerClickListener implements View.OnClickListener {
	private final ContainerSettingsView owner;

	AddContainerClickListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(View view) {
		owner.showItemDialog(0, 1);
	}
}
