/*
 * Main screen. It reads the saved theme colour (grey by default), paints the action bar with a
 * top-to-bottom gradient of that colour, and shows a ContainerSettingsView as its content. Back
 * works as a two-press exit: the first press shows a toast, sets exitPending and schedules an
 * ExitResetTask, and a second press within 2.5 seconds finishes. The About menu item opens
 * AboutActivity with prevActivity 0 and finishes this screen, so AboutActivity starts it again
 * later.
 */
package com.fenberex.containercalc2;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.Timer;

import ide.IdeBridge;

public class MainActivity extends Activity {
	/**
	 * ExitResetTask writes this on the Timer's thread, and onKeyUp reads it on the UI thread.
	 */
	boolean exitPending;
	private Timer exitTimer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IdeBridge.attach(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		SharedPreferences sharedPreferences = getSharedPreferences("ContainerCalc",MODE_PRIVATE);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.actionbar);		
	    actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		int color = sharedPreferences.getInt("color",Color.rgb(128,128,128));
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// Alphas from top to bottom are 255, 125, 50 and 125. The bar is solid at the top, fades
		// to faint and then partly recovers.
		GradientDrawable actionBarBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
																	new int[]{Color.argb(255,red,green,blue),
																			  Color.argb(125,red,green,blue),
																			  Color.argb(50,red,green,blue),
																			  Color.argb(125,red,green,blue)});
		actionBarBackground.setDither(true);
		actionBar.setBackgroundDrawable(actionBarBackground);
		actionBar.setIcon(android.R.drawable.ic_menu_today);
		setContentView(new ContainerSettingsView(this,this,sharedPreferences));
		exitPending = false;
		exitTimer = new Timer();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the back key is consumed. Other keys return false so the system handles them.
		boolean result = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				if(exitPending)
					finish();
				else{
					Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
					exitPending = true;
				    // Each warning schedules a new task on the same Timer, which onDestroy
				    // cancels.
				    exitTimer.schedule(new ExitResetTask(this),2500);
				}
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case R.id.mainabout:
				Intent intent = new Intent(this,AboutActivity.class);
				intent.putExtra("prevActivity",0);
				startActivity(intent);
				// AboutActivity starts a new MainActivity when it pauses, so this instance is
				// closed here.
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Ends the Timer's thread with the screen.
		exitTimer.cancel();
		super.onDestroy();
	}
	
}
