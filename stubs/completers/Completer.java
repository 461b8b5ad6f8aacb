// Stand-in for the futures library's completer: completes its future once.
package completers;

public class Completer {
    public boolean done;
    public Object value;
    public Throwable error;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean setException(Throwable error) {
        if (done) {
            return false;
        }
        this.error = error;
        done = true;
        notifyAll();
        return true;
    }
}
