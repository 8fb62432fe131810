/*
 * After every layout pass, sizes the radial gradient to the view and repaints it with the
 * activity's current channels.
 */
package com.fenberex.containercalc2;

import android.graphics.Color;
import android.view.View;

class AboutLayoutChangeListener implements View.OnLayoutChangeListener{
	private final AboutActivity activity;
	AboutLayoutChangeListener(final AboutActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// The smaller of the right and bottom edges becomes the radius. For example, 1080 by 1920
		// gives 1080.
		activity.backgroundDrawable.setGradientRadius(Math.min(right,bottom));
		activity.backgroundDrawable.setColors(new int[]{Color.argb(20,activity.red,activity.green,activity.blue), Color.argb(235,activity.red,activity.green,activity.blue)});
		activity.backgroundLayout.setBackgroundDrawable(activity.backgroundDrawable);
	}
}
