/*
 * Checks DisplayListenerDispatcher's two modes. Type 0 relays display 0 events to every listener
 * in its list; another type updates a VsyncWaiter from display 0's refresh rate.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayListenerDispatcherTest {
	private final DisplayManager displayManager = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);

	@Test
	public void typeZeroFansEventsOut() {
		List<String> events = new ArrayList<>();
		DisplayManager.DisplayListener recorder = new DisplayManager.DisplayListener() {
			public void onDisplayAdded(int id) { events.add("added " + id); }
			public void onDisplayChanged(int id) { events.add("changed " + id); }
			public void onDisplayRemoved(int id) { events.add("removed " + id); }
		};
		// The recorder is listed twice, so each relayed event appears twice.
		ArrayList<Object> listeners = new ArrayList<>(List.of(recorder, recorder));
		DisplayListenerDispatcher dispatcher = new DisplayListenerDispatcher(listeners, displayManager, 0);

		dispatcher.onDisplayAdded(0);
		// The change on display 42 is absent from the expected events, so only display 0 is
		// relayed.
		dispatcher.onDisplayChanged(42);
		dispatcher.onDisplayChanged(0);
		dispatcher.onDisplayRemoved(0);
		assertEquals(List.of("added 0", "added 0", "changed 0", "changed 0", "removed 0", "removed 0"), events);
	}

	@Test
	public void otherTypeFollowsDisplayZeroRefreshRate() {
		// Robolectric's shadow gives display 0 a 50 Hz rate for the dispatcher to read.
		shadowOf(displayManager.getDisplay(0)).setRefreshRate(50f);
		io.flutter.view.VsyncWaiter waiter = new io.flutter.view.VsyncWaiter(new io.flutter.embedding.engine.FlutterJNI());
		DisplayListenerDispatcher dispatcher = new DisplayListenerDispatcher(waiter, displayManager, 1);

		dispatcher.onDisplayChanged(1);
		// A change on display 1 leaves the period at its initial 0.
		assertEquals(0L, waiter.refreshPeriodNanos);
		dispatcher.onDisplayChanged(0);
		// 1,000,000,000 ns / 50 Hz = 20,000,000 ns per frame.
		assertEquals(20_000_000L, waiter.refreshPeriodNanos);
		assertEquals(50f, waiter.flutterJNI.refreshRateFPS, 0f);
	}
}
