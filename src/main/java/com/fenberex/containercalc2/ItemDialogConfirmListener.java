package com.fenberex.containercalc2;

import android.content.DialogInterface;

class ItemDialogConfirmListener implements DialogInterface.OnClickListener {
	// ScrollToSelectionRunnable reads the view's state through this field.
	final ContainerSettingsView owner;

	ItemDialogConfirmListener(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//Add or modify operation
		if (owner.mode != 2) {
			//Fall back to default values if nothing is entered
			String name;
			String text;
			float dimension1;
			float dimension2;
			float dimension3;

			name = owner.nameInput.getEditableText().toString();
			
			if (name.length() == 0) {
				name = "未命名";
			}
	
			text = owner.dimension1Input.getEditableText().toString();
						
			// An empty, unreadable, zero or negative entry becomes 100, so "", ".", "0" and "-5" all give 100.
			try {
				dimension1 = Float.parseFloat(text.length() == 0 ? "100" : text);
			} catch (NumberFormatException e) {
				dimension1 = 100;
			}
			dimension1 = dimension1 <= 0 ? 100 : dimension1;	
	
			text = owner.dimension2Input.getEditableText().toString();
			try {
				dimension2 = Float.parseFloat(text.length() == 0 ? "100" : text);
			} catch (NumberFormatException e) {
				dimension2 = 100;
			}
			dimension2 = dimension2 <= 0 ? 100 : dimension2;
	
			text = owner.dimension3Input.getEditableText().toString();
			try {
				dimension3 = Float.parseFloat(text.length() == 0 ? "100" : text);
			} catch (NumberFormatException e) {
				dimension3 = 100;
			}
			dimension3 = dimension3 <= 0 ? 100 : dimension3;
	
			//Swap the first two dimensions so that the larger one becomes the length
			if (!(dimension1 < dimension2)) {
				// Afterwards dimension1 holds the smaller value and dimension2 the larger, which
				// is stored as the length. Example: 400 and 500 in either order give length 500,
				// width 400. The height is never reordered.
				float dtemp = dimension2;
				dimension2 = dimension1;
				dimension1 = dtemp;
			}
	
			switch (owner.mode) {
				//Modify existing item
				case 0:
					// Removing and then inserting at the same index keeps the edited item in its
					// place.
					owner.itemLists[owner.typeIndex].remove(owner.selectedPosition);
	
					owner.itemLists[owner.typeIndex].add(owner.selectedPosition, new Item(name, dimension2, dimension1, dimension3));
					break;
				//Add new item
				case 1:
					owner.itemLists[owner.typeIndex].add(new Item(name, dimension2, dimension1, dimension3));
	
					// A new item is appended and becomes the selection.
					owner.selectedPosition = owner.itemLists[owner.typeIndex].size() - 1;
					break;
			}
	
			owner.adapters[owner.typeIndex].setSelection(owner.selectedPosition);
	
			if (owner.mode == 1) {
				// The scroll is posted so it runs after this click handler returns.
				owner.listViews[owner.typeIndex].post(new ScrollToSelectionRunnable(this));
			}
		} else {
			// Delete goes through the adapter, which also updates its selection.
			owner.adapters[owner.typeIndex].removeSelectedItem();
		}
	
		// The list is saved in every mode, then the adapter's current selection is stored.
		owner.saveItems(owner.typeIndex);
	
		//Record down the current selection of this list
		owner.preferences.edit().putInt(owner.typeKeys[owner.typeIndex] + "_selection",
				owner.adapters[owner.typeIndex].getSelection()).commit();
		}
}
