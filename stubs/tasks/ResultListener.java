// Stand-in for the tasks library's result listener.
package tasks;

public interface ResultListener {
    void onBitmapReady(Object result);
}
