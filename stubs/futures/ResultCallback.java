// Stand-in for the futures library's callback.
package futures;

public interface ResultCallback {
    void onResult(Object result);

    void onFailure(Throwable t);
}
