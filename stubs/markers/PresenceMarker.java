// Stand-in for the scanner library's presence marker.
package markers;

public class PresenceMarker {
    public final int value;

    public PresenceMarker(int value) {
        this.value = value;
    }
}
