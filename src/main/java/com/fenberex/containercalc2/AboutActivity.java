/*
 * Lets the user pick a theme colour from a grid of swatches, save it to shared preferences under
 * "color", and go back to the screen that opened it. onCreate builds the palette, reads the saved
 * colour and finds its index for the grid adapter. It then wires four listeners that share this
 * activity's package-visible fields: the selected colour and its channels, the background drawable
 * and the preferences. Every pause, including the one that follows finish() from the save and
 * close buttons, starts the previous screen again.
 */
package com.fenberex.containercalc2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import ide.IdeBridge;

public class AboutActivity extends Activity {
	/**
	 * Five levels per channel give 5 × 5 × 5 = 125 palette colours.
	 */
	private int[] levels={0,64,128,192,255};
	private int[] palette=new int[levels.length*levels.length*levels.length];
	ColorGridAdapter colorAdapter;
	private GridView colorGrid;
	private Button closeButton;
	private Button saveButton;
	/**
	 * 0 means MainActivity and 1 means ResultActivity. Any other value only finishes this screen.
	 */
	private int prevActivity;
	LinearLayout backgroundLayout;
	GradientDrawable backgroundDrawable;
	SharedPreferences preferences;
	int selectedColor,red,green,blue;
	
	private void goToPreviousActivity(){
		switch(prevActivity){
			case 0:
				startActivity(new Intent(this,MainActivity.class));
				break;
			case 1:
				startActivity(new Intent(this,ResultActivity.class));
				break;
		}
		// Runs even when no case matched, so this screen always closes.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IdeBridge.attach(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Intent intent = getIntent();
		// When the extra is absent the default 0 sends the user back to MainActivity.
		prevActivity = intent.getIntExtra("prevActivity",0);
		getActionBar().hide();
		// build the palette from every combination of the channel levels
		int ptr = 0;
		// Red varies slowest and blue fastest, so index = 25*i + 5*j + k. For example (64,128,255)
		// is 25*1 + 5*2 + 4 = 39.
		for(int i = 0; i < levels.length;i++)
			for(int j = 0;j < levels.length;j++)
				for(int k = 0;k < levels.length;k++)
					palette[ptr++] = Color.rgb(levels[i], levels[j], levels[k]);
		backgroundDrawable = new GradientDrawable();
		backgroundDrawable.setDither(true);
	    backgroundDrawable.setCornerRadius(20);
		backgroundDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
		// The radial gradient is centred at the top middle of the view.
		backgroundDrawable.setGradientCenter(0.5f, 0f);
		closeButton = findViewById(R.id.aboutButton1);
		saveButton = findViewById(R.id.aboutButton2);
		colorGrid = findViewById(R.id.aboutGridView1);
		backgroundLayout = findViewById(R.id.aboutLinearLayout1);
		preferences = getSharedPreferences("ContainerCalc",MODE_PRIVATE);
		// The default mid grey is in the palette at 25*2 + 5*2 + 2 = 62.
		selectedColor = preferences.getInt("color",Color.rgb(128,128,128));
		red = Color.red(selectedColor);
		green = Color.green(selectedColor);
		blue = Color.blue(selectedColor);
		// The background is first applied by this listener. Until a layout pass happens,
		// backgroundLayout keeps its layout-defined background.
		backgroundLayout.addOnLayoutChangeListener(new AboutLayoutChangeListener(this));
		// Linear search for the saved colour. A colour that is not in the palette falls back to
		// index 0, which is black.
		for(ptr = 0;ptr < palette.length && selectedColor != palette[ptr];ptr++);
		if(ptr == palette.length)
			ptr = 0;
		colorAdapter = new ColorGridAdapter(this,palette,ptr);
		colorGrid.setAdapter(colorAdapter);
		// One column per 100 pixels of display width. For example, 1080 pixels gives 10 columns.
		colorGrid.setNumColumns(getWindowManager().getDefaultDisplay().getWidth() / 100);
		colorGrid.setOnItemClickListener(new AboutItemClickListener(this));
		saveButton.setOnClickListener(new SaveColorClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		goToPreviousActivity();
	}

}
