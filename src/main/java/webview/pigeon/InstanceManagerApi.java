/*
 * Sends [identifier] on the removeStrongReference channel with the plain standard codec, which is
 * enough for a Long; the null reply callback means Dart's answer is never read.
 */
package webview.pigeon;

public final class InstanceManagerApi {
	public final messaging.BinaryMessenger messenger;

	public InstanceManagerApi(messaging.BinaryMessenger messenger) {
		this.messenger = messenger;
	}

	public void removeStrongReference(long identifier) {
		new channels.MessageChannel(messenger,
			"com.abandoft.pigeon.webview_all_android.PigeonInternalInstanceManager.removeStrongReference",
			messaging.StandardCodec.INSTANCE).send(kotlin.collections.CollectionsKt.listOf(identifier), null);
	}
}
