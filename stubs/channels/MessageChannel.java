// Stand-in for the Flutter engine's message channel: a named channel on a messenger whose
// messages a codec encodes and decodes.
package channels;

public final class MessageChannel {
	public final messaging.BinaryMessenger messenger;
	public final String name;
	public final messaging.MessageCodec codec;

	public MessageChannel(messaging.BinaryMessenger messenger, String name, messaging.MessageCodec codec) {
		this.messenger = messenger;
		this.name = name;
		this.codec = codec;
	}

	public void send(Object message, messaging.ChannelReply reply) {
		messenger.send(name, codec.encodeMessage(message),
			reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
	}

	public void setMessageHandler(messaging.ChannelHandler handler) {
		// An exception from the handler reaches the sender here; Flutter's BasicMessageChannel
		// catches it, logs it and replies null.
		messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
			handler.onMessage(codec.decodeMessage(message), answer -> reply.reply(codec.encodeMessage(answer))));
	}
}
