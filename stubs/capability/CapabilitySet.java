// Stand-in for the scanner library's capability value: three strings and two presence markers.
package capability;

import markers.PresenceMarker;

public class CapabilitySet {
    public final String title;
    public final String description;
    public final String location;
    public final PresenceMarker start;
    public final PresenceMarker end;

    public CapabilitySet(String title, String description, String location, PresenceMarker start,
            PresenceMarker end) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.start = start;
        this.end = end;
    }
}
