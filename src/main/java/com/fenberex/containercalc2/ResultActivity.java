/*
 * Shows the calculation result in a web page, with a transparent action bar overlaid on it.
 * onCreate adds the saved theme colour as a quoted rgb string to the intent's "data" extra, with a
 * comma between them when the extra is present. It passes the combined text to ResultView. Back
 * and the result menu item both restart MainActivity and finish. The About item opens
 * AboutActivity with prevActivity 1 so the user returns here.
 */
package com.fenberex.containercalc2;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import ide.IdeBridge;

public class ResultActivity extends Activity {
	private int themeColor;
	
	private void returnToMain(){
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IdeBridge.attach(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// requestFeature must be called before any content is set, so it comes before
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		ActionBar actionBar = getActionBar();
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setTitle("");
		ColorDrawable transparent = new ColorDrawable();
		transparent.setColor(Color.TRANSPARENT);
		actionBar.setBackgroundDrawable(transparent);
		SharedPreferences sharedPreferences = getSharedPreferences("ContainerCalc",MODE_PRIVATE);
		themeColor = sharedPreferences.getInt("color",Color.rgb(128,128,128));
		Intent intent = getIntent();
		String value = intent.getStringExtra("data");
		// A missing extra leaves only the colour. For example, null data with grey gives
		// 'rgb(128,128,128)', while data x gives x,'rgb(128,128,128)'. ResultWebViewClient tells
		// these two cases apart by where rgb appears.
		value = value != null ? (value + ',') : "";
		StringBuffer buffer = new StringBuffer();
		buffer.append("'rgb(");
		buffer.append(String.valueOf(Color.red(themeColor)));
		buffer.append(',');
		buffer.append(String.valueOf(Color.green(themeColor)));
		buffer.append(',');
		buffer.append(String.valueOf(Color.blue(themeColor)));
		buffer.append(")'");
		value = value + buffer.toString();
		setContentView(new ResultView(this,value));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.result_menu, menu);
		float setback = 5;
		// Eight equal corner radii give a rectangle with 5-pixel rounded corners and no inner
		// cutout.
		ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{setback,setback,setback,setback,setback,setback,setback,setback},null,null));
		Paint paint = shape.getPaint();
		paint.setColor(themeColor);
		// Set after setColor, so the alpha is replaced with 128 whatever the theme colour's own
		// alpha is.
		paint.setAlpha(128);
		paint.setAntiAlias(true);
		paint.setDither(true);
		LayerDrawable layer = new LayerDrawable(new Drawable[]{shape,getResources().getDrawable(android.R.drawable.ic_menu_revert)});
		// The revert icon is inset 5 pixels on every side so the tinted shape shows around it.
		layer.setLayerInset(1, (int)setback,(int)setback,(int)setback,(int)setback);
		menu.findItem(R.id.resultitem).setIcon(layer);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				returnToMain();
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
				intent.putExtra("prevActivity",1);
				startActivity(intent);
				finish();
				break;
			case R.id.resultitem:
				returnToMain();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
