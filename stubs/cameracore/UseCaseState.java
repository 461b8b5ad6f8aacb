// Stand-in for the camera library's use-case state: a current value, a pending one and listeners.
package cameracore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class UseCaseState {
    /** The value waiting to be applied; also the lock of this state. */
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    public final List<Runnable> listeners = new ArrayList<>();
    public int value;

    public int currentValue() {
        return value;
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
