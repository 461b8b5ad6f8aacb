// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class SizeRangeParcel implements Serializable {
    public final int min;
    public final int max;

    public SizeRangeParcel(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
