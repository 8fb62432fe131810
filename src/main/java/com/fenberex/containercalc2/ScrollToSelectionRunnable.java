/*
 * Scrolls the list of the current type to the owner's selectedPosition; it is posted after an add,
 * so it runs on a later UI-thread pass.
 */
package com.fenberex.containercalc2;

//Scroll the ListView to the selected item
class ScrollToSelectionRunnable implements Runnable {

	private final ItemDialogConfirmListener listener;

	ScrollToSelectionRunnable(ItemDialogConfirmListener o) {
		listener = o;
	}

	@Override
	public void run() {
		listener.owner.listViews[listener.owner.typeIndex].smoothScrollToPosition(listener.owner.selectedPosition);
	}
}
