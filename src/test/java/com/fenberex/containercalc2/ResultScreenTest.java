/*
 * Tests the result screen that the main screen's result button opens. calculate() selects a
 * container and a cargo, clicks the button and builds the started screen from its intent.
 * runPage() fires the web page's finish callback, keeps the javascript: URL the app loads, then
 * runs the page's own script and that call in Rhino against a fake document. The returned "along
 * total colour" string is compared with hand-worked box counts. Other tests check the toasts for a
 * missing selection and the ways back to the main and colour screens.
 */
package com.fenberex.containercalc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

	/** Picks a container and a cargo on the main screen, clicks the result button and opens the screen it starts. */
	static ResultActivity calculate(int container, int cargo) {
		MainActivity main = MainScreenTest.start();
		MainScreenTest.tap(main, 0, container);
		MainScreenTest.tap(main, 1, cargo);
		main.findViewById(R.id.mainImageButton7).performClick();
		// The intent carries whatever the result screen needs about the two selected rows.
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	/**
	 * Finishes the page load, runs the page's script and the javascript: URL that the app then
	 * loads, and returns the boxes along the length, the total and the heading's colour.
	 */
	static String runPage(ResultActivity activity) throws Exception {
		WebView webView = activity.findViewById(R.id.result_webwebview);
		assertEquals("file:///android_asset/jzx.htm", shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/jzx.htm");
		// This is the app's javascript: call, captured before the reload below overwrites it.
		String call = shadowOf(webView).getLastLoadedUrl();
		// The page finishes again after the javascript: load; the app must not call it twice.
		webView.loadUrl("file:///android_asset/jzx.htm");
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/jzx.htm");
		// The second finish must leave the plain page as the last load, so a repeat of the
		// javascript: call would fail here.
		assertEquals("file:///android_asset/jzx.htm", shadowOf(webView).getLastLoadedUrl());
		String page;
		try (InputStream in = activity.getAssets().open("jzx.htm")) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Takes the text between the first <script> and </script> tags, where 8 is the length of
		// "<script>".
		String script = page.substring(page.indexOf("<script>") + 8, page.indexOf("</script>"));
		org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
		try {
			Scriptable scope = js.initStandardObjects();
			// The fake document returns one lasting object per id and a one-element array per tag,
			// so the script's writes can be read back afterwards.
			js.evaluateString(scope, "var shown = {}, tags = {}; var document = {"
					+ "getElementById: function (id) { return shown[id] || (shown[id] = {}); },"
					+ "getElementsByTagName: function (tag) { return tags[tag] || (tags[tag] = [{style: {}}]); } };", "dom", 1, null);
			js.evaluateString(scope, script, "jzx.htm", 1, null);
			// Strips the "javascript:" prefix and runs the call in the same scope as the script.
			js.evaluateString(scope, call.substring("javascript:".length()), "call", 1, null);
			return org.mozilla.javascript.Context.toString(js.evaluateString(scope,
					"shown.along.innerHTML + ' ' + shown.total.innerHTML + ' ' + tags.h1[0].style.borderBottomColor", "shown", 1, null));
		} finally {
			// Every enter on this thread is paired with an exit, even when evaluation throws.
			org.mozilla.javascript.Context.exit();
		}
	}

	@Test
	public void resultScreenShowsHowManyBoxesFit() throws Exception {
		// Written before calculate() starts the main screen, so these rows replace the default
		// cargo list.
		MainScreenTest.preferences().edit()
				.putString("Cargo", "大箱,1100.0,1000.0,1000.0\n高箱,500.0,400.0,3000.0").commit();
		// 12010 x 2350 x 2690: turned, 12 x 2 boxes a layer in 2 layers, where 10 x 2 fit unturned.
		assertEquals("12 48 rgb(128,128,128)", runPage(calculate(0, 0)));
		// A box higher than the container does not fit at all.
		assertEquals("24 0 rgb(128,128,128)", runPage(calculate(0, 1)));
	}

	@Test
	public void resultButtonAsksForAContainerAndACargo() {
		MainActivity main = MainScreenTest.start();
		main.findViewById(R.id.mainImageButton7).performClick();
		// The container is checked first, so with neither selected this toast appears.
		assertEquals("请选中一个集装箱", ShadowToast.getTextOfLatestToast());
		MainScreenTest.tap(main, 0, 0);
		main.findViewById(R.id.mainImageButton7).performClick();
		assertEquals("请选中一件货物", ShadowToast.getTextOfLatestToast());
		// Neither failed click starts a screen.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backAndRevertReturnToMainAndTheMenuOpensTheColourScreen() {
		ResultActivity result = calculate(0, 0);
		MainScreenTest.back(result);
		assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
		result = calculate(0, 0);
		// Lets the options menu be built before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(result).getOptionsMenu().findItem(R.id.resultitem).isVisible());
		shadowOf(result).clickMenuItem(R.id.resultitem);
		assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		result = calculate(0, 0);
		shadowOf(result).clickMenuItem(R.id.mainabout);
		Intent about = shadowOf(result).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The colour screen is told it came from the result screen with prevActivity 1, and its
		// close then returns there, as ColorScreenTest checks.
		assertEquals(1, about.getIntExtra("prevActivity", 0));
	}
}
