/*
 * Android WebView download callback: each call is bundled with this listener and its five
 * arguments into a DownloadStartRunnable and posted through the host, so nothing reaches Dart
 * until the UI thread runs it.
 */
package webview.pigeon;

import android.webkit.DownloadListener;

/**
 * Hands each download start to Dart on the UI thread.
 */
public final class DownloadListenerImpl implements DownloadListener {
	public final DownloadListenerApi api;

	public DownloadListenerImpl(DownloadListenerApi api) {
		this.api = api;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		api.host.runOnUiThread(new DownloadStartRunnable(this, url, userAgent, contentDisposition, mimetype, contentLength));
	}
}
