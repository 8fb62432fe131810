/*
 * Handles a tap on a swatch: it highlights the swatch in the grid, stores the colour and its
 * channels in the activity, and repaints the radial background. The background fades from about 8%
 * opacity (20/255) to about 92% (235/255).
 */
package com.fenberex.containercalc2;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class AboutItemClickListener implements AdapterView.OnItemClickListener{
	private final AboutActivity activity;
	
	AboutItemClickListener(final AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// selectItem redraws the grid with the new highlight and returns that swatch's colour.
		activity.selectedColor = activity.colorAdapter.selectItem(position);
		activity.red = Color.red(activity.selectedColor);
		activity.green = Color.green(activity.selectedColor);
		activity.blue = Color.blue(activity.selectedColor);
		activity.backgroundDrawable.setColors(new int[]{Color.argb(20,activity.red,activity.green,activity.blue), Color.argb(235,activity.red,activity.green,activity.blue)});
		activity.backgroundLayout.setBackgroundDrawable(activity.backgroundDrawable);
	}
}
