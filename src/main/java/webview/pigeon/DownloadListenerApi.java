/*
 * Only carries the ChromeClientHost that DownloadListenerImpl posts its work through.
 */
package webview.pigeon;

public final class DownloadListenerApi {
	public final ChromeClientHost host;

	public DownloadListenerApi(ChromeClientHost host) {
		this.host = host;
	}
}
