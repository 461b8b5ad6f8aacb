// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class CodeEntryParcel implements Serializable {
    public final String value;
    public final int type;

    public CodeEntryParcel(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
