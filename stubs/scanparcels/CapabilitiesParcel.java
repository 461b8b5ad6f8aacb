// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class CapabilitiesParcel implements Serializable {
    public final String title;
    public final String description;
    public final String location;
    public final String start;
    public final String end;

    public CapabilitiesParcel(String title, String description, String location, String start, String end) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.start = start;
        this.end = end;
    }
}
