// Stand-in for the futures library's completer: completes its future once.
package completers;

public class Completer {
    public boolean done;
    public Object value;
    public Throwable error;

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable error) {
        return complete(null, error);
    }

    private synchronized boolean complete(Object value, Throwable error) {
        if (done) {
            return false;
        }
        this.value = value;
        this.error = error;
        done = true;
        notifyAll();
        return true;
    }
}
