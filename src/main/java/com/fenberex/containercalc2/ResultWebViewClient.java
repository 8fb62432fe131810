/*
 * When the result page finishes loading, calls one of its JavaScript functions once, with the data
 * string as the argument list.
 */
package com.fenberex.containercalc2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ResultWebViewClient extends WebViewClient{
	private final ResultView resultView;
	
	ResultWebViewClient(final ResultView _resultView){
		resultView = _resultView;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// pageLoaded stops later page loads from repeating the call.
		if(!resultView.pageLoaded){
			// data holding only the quoted theme colour starts with "'rgb("
			if(resultView.data.indexOf("rgb") == 1)
				resultView.webView.loadUrl("javascript:changeTheme(" + resultView.data + ")");
			else
				resultView.webView.loadUrl("javascript:getResult(" + resultView.data + ")");
			resultView.pageLoaded = true;
		}
	}
}
