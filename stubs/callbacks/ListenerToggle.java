// Stand-in for the camera library's listener registration callback.
package callbacks;

public interface ListenerToggle {
    void setListenerRegistered(Object listener, boolean isRegistered);
}
