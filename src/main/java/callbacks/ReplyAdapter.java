/*
 * Serves as the ChannelReply for a download-start message sent to Dart. It casts target to a
 * Kotlin Function1, turns Dart's decoded answer into a boxed kotlin Result and invokes the
 * function once with it. Failures are built with PigeonUtils.createFailure around a PigeonError;
 * successes go through ResultHolder.sendResult.
 */
package callbacks;

import java.util.List;

import webview.pigeon.PigeonError;
import webview.pigeon.PigeonUtils;
import webview.pigeon.ResultHolder;

/**
 * Reads Dart's reply to DownloadListener.onDownloadStart and hands the Result to target, a
 * Kotlin function of one argument. More than one element is a failure [code, message, details];
 * zero or one element is a success; anything else means the channel could not be reached.
 */
public final class ReplyAdapter implements messaging.ChannelReply {
	public final int type;
	public final Object target;

	public ReplyAdapter(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void reply(Object response) {
		kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
		// A null answer lands here, because the messenger replies null when no handler listens on
		// the channel, and null decodes to null.
		if(!(response instanceof List)) {
			callback.invoke(PigeonUtils.createFailure(new PigeonError("channel-error",
				"Unable to establish connection on channel: " +
				"'com.abandoft.pigeon.webview_all_android.DownloadListener.onDownloadStart'.", "")));
			return;
		}
		List values = (List) response;
		if(values.size() > 1) {
			callback.invoke(PigeonUtils.createFailure(new PigeonError(
				(String) values.get(0), (String) values.get(1), (String) values.get(2))));
		} else {
			// The element of a one-element answer such as [null] is never read; Unit is sent in
			// its place.
			ResultHolder.sendResult(kotlin.Unit.INSTANCE, callback);
		}
	}
}
