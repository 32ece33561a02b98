// Stand-in for the Flutter engine's receiver of the framework's answer to a key event.
package keyevent;

public interface KeyEventResponseHandler {
	void onHandled(boolean handled);
}
