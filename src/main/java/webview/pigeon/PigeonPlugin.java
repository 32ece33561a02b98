/*
 * Every channel gets the host's codec, so arguments that name registered instances decode to the
 * instances themselves.
 */
package webview.pigeon;

import android.content.Context;

/**
 * The plug-in's start: the engine calls onAttachedToEngine, which creates the host and registers
 * the handlers Dart calls.
 */
public final class PigeonPlugin {
	public ChromeClientHost host;

	public void onAttachedToEngine(messaging.BinaryMessenger messenger, Context context) {
		// host stays null until this runs; the tests read plugin.host only afterwards.
		host = new ChromeClientHost(messenger, context, new ViewConfig());
		messaging.MessageCodec codec = host.getCodec();
		String prefix = "com.abandoft.pigeon.webview_all_android.";
		// Dart sends [identifier]; afterwards a WebViewClientImpl is held under it, and a repeated
		// identifier gets an IllegalArgumentException error reply.
		new channels.MessageChannel(messenger, prefix + "WebViewClient.pigeon_defaultConstructor", codec)
			.setMessageHandler(new PigeonCallback(0, new ManagerHolder(host, 0)));
		new channels.MessageChannel(messenger, prefix + "WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", codec)
			.setMessageHandler(new MessageHandler(13));
		new channels.MessageChannel(messenger, prefix + "ResultWrapper.fromString", codec)
			.setMessageHandler(new MessageHandler(0));
	}
}
