// Stand-in for the Flutter engine's way to answer a received message.
package replies;

public interface Responder {
	void reply(Object reply);
}
