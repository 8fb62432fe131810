/*
 * Runs on the Timer's thread once the delay MainActivity sets has passed. It clears exitPending so
 * that the next back press warns again.
 */
package com.fenberex.containercalc2;

import java.util.TimerTask;

class ExitResetTask extends TimerTask{
	private final MainActivity owner;
	
	ExitResetTask(final MainActivity _owner){
		this.owner = _owner;
	}
	@Override
	public void run() {
		owner.exitPending = false;
	}
}
