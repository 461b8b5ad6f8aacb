// Stand-in for the camera library's session event.
package events;

public class SessionEvent {
}
