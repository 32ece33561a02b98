// Stand-in for the Flutter engine: a messenger that carries messages within this process, so
// that Dart's side can be played by Java code on the same messenger.
package messaging;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class LocalMessenger implements BinaryMessenger {

	private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

	@Override
	public void send(String channel, ByteBuffer message, BinaryReply callback) {
		BinaryMessageHandler handler = handlers.get(channel);
		if(handler != null) {
			// The handler runs at once on the calling thread, so the reply comes before send
			// returns; Flutter delivers messages to Dart asynchronously.
			handler.onMessage(message, callback != null ? callback : reply -> {});
		} else if(callback != null) {
			callback.reply(null);
		}
	}

	@Override
	public void setMessageHandler(String channel, BinaryMessageHandler handler) {
		if(handler == null) {
			handlers.remove(channel);
		} else {
			handlers.put(channel, handler);
		}
	}
}
