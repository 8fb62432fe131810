/*
 * Handles the dialog's cancel button by doing nothing, so the lists and stored preferences stay as
 * they were.
 */
package com.fenberex.containercalc2;

import android.content.DialogInterface;

class ItemDialogCancelListener implements DialogInterface.OnClickListener {

	private final ContainerSettingsView owner;

	ItemDialogCancelListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
