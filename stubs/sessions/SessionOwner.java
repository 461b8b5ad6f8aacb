// Stand-in for the camera library's session owner.
package sessions;

public class SessionOwner {
}
