// Stand-in for the camera library's session callbacks.
package sessions;

public interface SessionListener {
    void onSessionConfigured(Object session);

    void onSessionClosed(Object session);

    void onTaskCompleted(Object task);
}
