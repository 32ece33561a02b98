/*
 * Carries the arguments of one download-start event and forwards them to Dart when run. It reaches
 * the messenger and codec through the host of the listener's api. The event is sent only if the
 * listener is registered in that host's instance manager. Otherwise a missing-instance failure is
 * built, but nothing receives it. The reply from Dart goes to a ReplyAdapter that wraps a fresh
 * ResultCallback.
 */
package webview.pigeon;

public final class DownloadStartRunnable implements Runnable {
    public final DownloadListenerImpl listener;
    public final String url;
    public final String userAgent;
    public final String contentDisposition;
    public final String mimetype;
    public final long contentLength;

    public DownloadStartRunnable(DownloadListenerImpl listener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.listener = listener;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
        this.contentLength = contentLength;
    }

	@Override
	public final void run() {
        DownloadListenerImpl downloadListenerHostApiImpl = this.listener;
        DownloadListenerApi downloadListenerFlutterApi = downloadListenerHostApiImpl.api;
        ResultCallback result = new ResultCallback(0);
        String url = this.url;
        // Each string and the host must be non-null. A null throws a NullPointerException on the
        // running thread before anything is sent.
        url.getClass();
        String userAgent = this.userAgent;
        userAgent.getClass();
        String contentDisposition = this.contentDisposition;
        contentDisposition.getClass();
        String mimetype = this.mimetype;
        mimetype.getClass();
        ChromeClientHost clientHost = downloadListenerFlutterApi.host;
        clientHost.getClass();
        // Dart can refer to the listener only by its registered identifier, so an unregistered
        // listener is not sent.
        if(!clientHost.instanceManager.containsInstance(downloadListenerHostApiImpl)) {
            PigeonUtils.createFailure(new PigeonError("missing-instance-error", "Callback to " +
				"`DownloadListener.onDownloadStart` failed because native" +
				" instance was not in the instance manager.", ""));
        } else {
            messaging.BinaryMessenger binaryMessenger = clientHost.messenger;
            messaging.MessageCodec client = clientHost.getCodec();
            new channels.MessageChannel(
				binaryMessenger,
				"com.abandoft.pigeon" +
				".webview_all_android.DownloadListener.onDownloadStart", client)
				.send(kotlin.collections.CollectionsKt.listOf(
					downloadListenerHostApiImpl,
					url,
					userAgent,
					contentDisposition,
					mimetype,
					this.contentLength), new callbacks.ReplyAdapter(11, result));
        }
    }
}
