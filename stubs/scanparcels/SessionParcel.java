// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class SessionParcel implements Serializable {
    public final String value;

    public SessionParcel(String value) {
        this.value = value;
    }
}
