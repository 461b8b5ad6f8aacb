// Stand-in for the camera library's thread factory: named worker threads.
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, "CameraX-worker-" + count.getAndIncrement());
    }
}
