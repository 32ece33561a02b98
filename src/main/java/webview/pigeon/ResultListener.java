/*
 * Lets plain Java code receive a call's outcome; PigeonCallbackTest passes a list's add method as
 * one.
 */
package webview.pigeon;

public interface ResultListener {
	// result is a boxed kotlin.Result.
	void onResult(Object result);
}
