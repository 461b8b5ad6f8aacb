// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class CodeSizeParcel implements Serializable {
    public final int width;
    public final int height;

    public CodeSizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
