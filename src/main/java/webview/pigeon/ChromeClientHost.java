/*
 * Holds the shared objects that host-side API classes use to talk to Dart. These are the binary
 * messenger, an instance manager, a codec built on first use, and the Android context used to
 * reach the UI thread. The constructor creates an InstanceManagerApi on the same messenger and
 * passes it, through a finalization listener, to the instance manager. It also keeps the view
 * configuration it is given.
 */
package webview.pigeon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ChromeClientHost {
	
	public PigeonCodec codec;
	public final messaging.BinaryMessenger messenger;
	public final InstanceManager instanceManager;
	public final ViewConfig viewConfig;
	public Context context;

	public ChromeClientHost(messaging.BinaryMessenger messenger, Context context, ViewConfig viewConfig) {
		// Fails with a NullPointerException on a null messenger before any field is assigned.
		messenger.getClass();
		this.messenger = messenger;
		InstanceManagerApi instanceManagerApi = new InstanceManagerApi(messenger);
		finalization.FinalizationListener finalizationListener = new finalization.FinalizationListener(2, instanceManagerApi);
		instanceManager = new InstanceManager(finalizationListener);
		this.context = context;
		this.viewConfig = viewConfig;
	}

	public static void logError(Throwable th) {
        Log.e("WebChromeClientImpl",
			th.getClass().getSimpleName() + ", Message: " + th.getMessage() +
			", Stacktrace: " + Log.getStackTraceString(th));
    }

	/**
	 * The first call builds a PigeonCodec bound to this host and caches it, so later calls return
	 * that same instance.
	 */
	public final messaging.MessageCodec getCodec() {
        if(this.codec == null) {
            this.codec = new PigeonCodec(this);
        }

        return codec;
    }

	public final void runOnUiThread(Runnable action) {
        Context context = this.context;
        // With an Activity, runOnUiThread runs the action at once if already on the UI thread. Any
        // other context queues it on the main looper, which always defers it.
        if(!(context instanceof Activity)) {
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            ((Activity) context).runOnUiThread(action);
        }
    }
}
