// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class SessionDetailsParcel implements Serializable {
    public final String title;
    public final String subtitle;
    public final String detail;

    public SessionDetailsParcel(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
