/*
 * Both shouldOverrideUrlLoading overloads return one stored flag and ignore the view, request and
 * URL, so Dart decides ahead of time for every load.
 */
package webview.pigeon;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient created by Dart; shouldOverrideUrlLoading answers with the value Dart sets.
 */
public final class WebViewClientImpl extends WebViewClient {
	public final ManagerHolder holder;
	/**
	 * Stays false until Dart sets it, so loads go ahead; true tells the WebView to leave each URL
	 * unloaded.
	 */
	public boolean returnValueForShouldOverrideUrlLoading;

	public WebViewClientImpl(ManagerHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		return returnValueForShouldOverrideUrlLoading;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return returnValueForShouldOverrideUrlLoading;
	}
}
