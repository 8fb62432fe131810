package com.fenberex.containercalc2;

//Scroll the ListView to the selected item
class ScrollToSelectionRunnable implements Runnable {

	private final ItemDialogConfirmListener owner;

	ScrollToSelectionRunnable(ItemDialogConfirmListener o) {
		owner = o;
	}

	@Override
	public void run() {
		// typeIndex and selectedPosition are read when this runs, not when it was posted.
		ItemDialogConfirmListener.getOwner(owner).listViews[ItemDialogConfirmListener.getOwner(owner).typeIndex].smoothScrollToPosition(ItemDialogConfirmListener.getOwner(owner).selectedPosition);
	}
}
