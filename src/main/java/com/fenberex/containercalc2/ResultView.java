/*
 * Hosts a WebView that loads a bundled HTML page with JavaScript enabled, and keeps the data
 * string meant for the page. data and pageLoaded are package-visible so that ResultWebViewClient
 * can pass data to the page once, after the first load finishes.
 */
package com.fenberex.containercalc2;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class ResultView extends LinearLayout{
	private Context context;
	WebView webView;
	String data;
	boolean pageLoaded;
	public ResultView(Context _context,String _data){
		super(_context);
		this.context = _context;
		this.data = _data;
		// Cleared before loadUrl so that the first onPageFinished makes the script call.
		pageLoaded = false;
		LayoutInflater.from(_context).inflate(R.layout.result_web,this,true);
		webView = findViewById(R.id.result_webwebview);
		webView.setWebViewClient(new ResultWebViewClient(this));
		webView.setWebChromeClient(new ResultWebChromeClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDomStorageEnabled(true); 
		settings.setAppCacheEnabled(true); 
		settings.setAppCacheMaxSize(256); 
		settings.setAppCachePath(context.getCacheDir().getAbsolutePath()); 
		settings.setAllowFileAccess(true);
		webView.loadUrl("file:///android_asset/jzx.htm");
	}
}
