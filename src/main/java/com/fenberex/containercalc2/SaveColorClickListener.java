/*
 * Saves the selected colour and closes the screen. commit writes to storage before finish runs.
 */
package com.fenberex.containercalc2;

import android.view.View;

class SaveColorClickListener implements View.OnClickListener{
	private final AboutActivity activity;
	
	SaveColorClickListener(final AboutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The other screens read this key when they are created, so the new colour shows once
		// AboutActivity's onPause restarts one of them.
		activity.preferences.edit().putInt("color",activity.selectedColor).commit();
		activity.finish();
	}
}
