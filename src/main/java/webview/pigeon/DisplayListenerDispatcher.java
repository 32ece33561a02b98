/*
 * Receives display events and routes them by the type given at construction. With type 0, the
 * target is a list of display listeners and each event is passed to every one of them. A change
 * event is passed on only while the display manager still returns that display. With any other
 * type, the target is a VsyncWaiter. Only changes to the default display are handled: they reset
 * its frame period and report the new refresh rate through its flutterJNI field. Added and removed
 * events are ignored for this type.
 */
package webview.pigeon;

import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.ArrayList;

public final class DisplayListenerDispatcher implements DisplayManager.DisplayListener {
    public final int type;
    public final Object target;
    public final DisplayManager displayManager;

    public DisplayListenerDispatcher(Object target, DisplayManager displayManager, int type) {
        this.type = type;
        this.target = target;
        this.displayManager = displayManager;
    }

	@Override
	public final void onDisplayAdded(int id) {
        switch(this.type) {
            case 0:
                {
                    ArrayList listeners = (ArrayList) this.target;
                    // The size is read once, so listeners appended during dispatch are not called
                    // in this round.
                    int size = listeners.size();
                    int index = 0;
                    while(index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((DisplayManager.DisplayListener) listener).onDisplayAdded(id);
                    }
                    return;
                }
            default:
                return;
        }
    }

	@Override
	public final void onDisplayChanged(int id) {
        switch(this.type) {
            case 0:
                // getDisplay returns null for an id with no current display, so changes to a
                // display that has just gone away are dropped.
                if(this.displayManager.getDisplay(id) != null) {
                    ArrayList listeners = (ArrayList) this.target;
                    int size = listeners.size();
                    int index = 0;
                    while(index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((DisplayManager.DisplayListener) listener).onDisplayChanged(id);
                    }
                }
                return;
            default:
                if(id == Display.DEFAULT_DISPLAY) {
                    // Only the default display drives the waiter; events for other ids leave it
                    // unchanged.
                    float targetRefreshRate = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
                    io.flutter.view.VsyncWaiter waiter = (io.flutter.view.VsyncWaiter) this.target;
                    // The period in nanoseconds is one second divided by the rate, truncated by
                    // the cast. For example, 60 Hz gives 1e9 / 60 = 16,666,666 and 120 Hz gives
                    // 8,333,333.
                    waiter.refreshPeriodNanos = (long) (1E09 / targetRefreshRate);
                    waiter.flutterJNI.setRefreshRateFPS(targetRefreshRate);
                }
                return;
        }
    }

	@Override
	public final void onDisplayRemoved(int id) {
        switch(this.type) {
            case 0:
                {
                    ArrayList listeners = (ArrayList) this.target;
                    int size = listeners.size();
                    int index = 0;
                    while(index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((DisplayManager.DisplayListener) listener).onDisplayRemoved(id);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
