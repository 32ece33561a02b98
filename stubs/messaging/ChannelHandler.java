// Stand-in for the Flutter engine's handler of decoded channel messages.
package messaging;

public interface ChannelHandler {
	void onMessage(Object message, replies.Responder reply);
}
