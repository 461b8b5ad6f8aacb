// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class TextRecordParcel implements Serializable {
    public final String label;
    public final String value;
    public final String extra;

    public TextRecordParcel(String label, String value, String extra) {
        this.label = label;
        this.value = value;
        this.extra = extra;
    }
}
