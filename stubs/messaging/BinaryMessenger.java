// Stand-in for the Flutter engine's binary messenger: the surface that the plug-in calls.
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

	/**
	 * Sends an encoded message on a channel. The callback, if any, gets the encoded answer, or
	 * null when nobody listens on the channel.
	 */
	void send(String channel, ByteBuffer message, BinaryReply callback);

	/** A null handler stops listening on the channel. */
	void setMessageHandler(String channel, BinaryMessageHandler handler);

	interface BinaryMessageHandler {
		void onMessage(ByteBuffer message, BinaryReply reply);
	}

	interface BinaryReply {
		void reply(ByteBuffer reply);
	}
}
