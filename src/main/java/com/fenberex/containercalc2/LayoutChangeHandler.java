/*
 * On the first layout of the main layout, gives each list half of the height left over by the
 * button bar. It then loads the container list and then the cargo list, restoring each one's saved
 * selection in both adapter and ListView. Sizing comes before loading in each call.
 */
package com.fenberex.containercalc2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class LayoutChangeHandler implements View.OnLayoutChangeListener {

	private final ContainerSettingsView owner;

	LayoutChangeHandler(ContainerSettingsView o) {
		owner = o;
	}

	@Override
	public void onLayoutChange(View v,
			int left,
			int top,
			int right,
			int bottom,
			int oldLeft,
			int oldTop,
			int oldRight,
			int oldBottom) {
		// Removing itself first makes this run only once; loadItems appends without clearing, so a
		// second layout pass would otherwise add every item again.
		owner.mainLayout.removeOnLayoutChangeListener(this);
		
		//Split the height left over by the button bar between the two lists
		final int maximumListHeight = (owner.findViewById(R.id.mainLinearLayout1).getHeight() - owner.findViewById(R.id.mainLinearLayout4).getHeight() - 20) / 2;
	
		LinearLayout listLayout = (LinearLayout)owner.findViewById(R.id.mainLinearLayout2);
		ViewGroup.LayoutParams listLayoutParams = listLayout.getLayoutParams();
		// For example, a main layout of 1000 px and a bar of 180 px give (1000 - 180 - 20) / 2 =
		// 400 px per list.
		listLayoutParams.height = maximumListHeight;
				
		listLayout.setLayoutParams(listLayoutParams);
			
		listLayout = (LinearLayout)owner.findViewById(R.id.mainLinearLayout3);
		listLayoutParams = listLayout.getLayoutParams();
		listLayoutParams.height = maximumListHeight;
		listLayout.setLayoutParams(listLayoutParams);
			
		owner.loadItems(0);						
		// Falls back to -1 when nothing was saved, the value StartResultClickListener treats as no
		// selection.
		final int containerSelection = owner.preferences.getInt(owner.typeKeys[0] + "_selection", -1);					
		owner.adapters[0].setSelection(containerSelection);
		owner.listViews[0].setSelection(containerSelection);
			
		owner.loadItems(1);
		final int cargoSelection = owner.preferences.getInt(owner.typeKeys[1] + "_selection", -1);
		owner.adapters[1].setSelection(cargoSelection);
		owner.listViews[1].setSelection(cargoSelection);					
	}
}
