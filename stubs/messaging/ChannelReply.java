// Stand-in for the Flutter engine's receiver of a decoded answer to a sent message.
package messaging;

public interface ChannelReply {
	void reply(Object reply);
}
