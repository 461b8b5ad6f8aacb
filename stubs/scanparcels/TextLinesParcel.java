// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class TextLinesParcel implements Serializable {
    public final String[] lines;

    public TextLinesParcel(String[] lines) {
        this.lines = lines;
    }
}
