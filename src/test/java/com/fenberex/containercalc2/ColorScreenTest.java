/*
 * Tests the colour screen opened from the menu. pick() opens it from a given screen, taps a swatch
 * and a button, then returns the intent for the screen that follows. One test saves swatch 1 and
 * checks both the stored colour and the main screen's tinted background. The other closes without
 * saving and checks that the result page still gets the grey theme.
 */
package com.fenberex.containercalc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorScreenTest {

	/** Opens the colour screen from the menu, taps a swatch, presses a button and returns the screen started next. */
	static Intent pick(Activity from, int swatch, int button) {
		shadowOf(from).clickMenuItem(R.id.mainabout);
		// The screen is built from the intent the menu click started, so it gets the same extras,
		// such as the screen to return to.
		ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, shadowOf(from).getNextStartedActivity()).setup();
		// Runs work queued on the main looper before the grid and its children are read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = about.get().findViewById(R.id.aboutGridView1);
		assertEquals(125, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(swatch), swatch, swatch);
		about.get().findViewById(button).performClick();
		// The finishing screen is paused, which takes the user back.
		about.pause();
		return shadowOf(about.get()).getNextStartedActivity();
	}

	@Test
	public void saveStoresTheColourAndTheMainScreenUsesIt() {
		Intent next = pick(MainScreenTest.start(), 1, R.id.aboutButton2);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Swatch 1 is saved as rgb(0,0,64) under the "color" key.
		assertEquals(Color.rgb(0, 0, 64), MainScreenTest.preferences().getInt("color", 0));
		MainActivity main = MainScreenTest.start();
		// A freshly started main screen applies the stored colour with alpha 50 to this layout's
		// background.
		assertEquals(Color.argb(50, 0, 0, 64), ((ColorDrawable)main.findViewById(R.id.mainLinearLayout11).getBackground()).getColor());
	}

	@Test
	public void closeKeepsTheColourAndReturnsToTheResultScreen() {
		Intent next = pick(ResultScreenTest.calculate(0, 0), 1, R.id.aboutButton1);
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		// Closing writes no "color" key at all.
		assertFalse(MainScreenTest.preferences().contains("color"));
		// Back without data, the page only gets the theme colour.
		WebView webView = Robolectric.buildActivity(ResultActivity.class, next).setup().get().findViewById(R.id.result_webwebview);
		// Fires the page-finished callback by hand so the app issues its javascript: call.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/jzx.htm");
		assertEquals("javascript:changeTheme('rgb(128,128,128)')", shadowOf(webView).getLastLoadedUrl());
	}
}
