// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class PreviewSizeParcel implements Serializable {
    public final int width;
    public final int height;
    public final int mode;

    public PreviewSizeParcel(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}
