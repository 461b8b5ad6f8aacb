// Stand-in for the tasks library's pending task: a lock, its outcome and completion callbacks.
package pending;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    public final Object lock = new Object();
    public boolean completed;
    public Exception error;
    public final List<Runnable> completionCallbacks = new ArrayList<>();

    /** Runs the completion callbacks. */
    public void dispatchCompletion() {
        for (Runnable callback : completionCallbacks) {
            callback.run();
        }
    }
}
