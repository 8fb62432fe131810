/*
 * Installs the default WebChromeClient behaviour and holds a reference to its ResultView.
 */
package com.fenberex.containercalc2;

import android.webkit.WebChromeClient;

class ResultWebChromeClient extends WebChromeClient{
	private final ResultView resultView;
	
	ResultWebChromeClient(final ResultView _resultView){
		this.resultView = _resultView;
	}
}
