// Stand-in for the Flutter engine's vsync waiter: it keeps the frame period and the engine piece
// that is told the refresh rate.
package io.flutter.view;

import io.flutter.embedding.engine.FlutterJNI;

public final class b0_2 {
	/** Nanoseconds per frame. */
	public long a;
	public final FlutterJNI b;

	public b0_2(FlutterJNI b) {
		this.b = b;
	}
}
