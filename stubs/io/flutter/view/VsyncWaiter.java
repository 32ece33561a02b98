// Stand-in for the Flutter engine's vsync waiter: it keeps the frame period and the engine piece
// that is told the refresh rate.
package io.flutter.view;

import io.flutter.embedding.engine.FlutterJNI;

public final class VsyncWaiter {
	public long refreshPeriodNanos;
	public final FlutterJNI flutterJNI;

	public VsyncWaiter(FlutterJNI flutterJNI) {
		this.flutterJNI = flutterJNI;
	}
}
