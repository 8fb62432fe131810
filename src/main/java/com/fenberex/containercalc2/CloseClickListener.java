/*
 * Closes the About screen without saving. The activity's onPause then reopens the previous screen.
 */
package com.fenberex.containercalc2;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	private final AboutActivity activity;
	
	CloseClickListener(final AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
