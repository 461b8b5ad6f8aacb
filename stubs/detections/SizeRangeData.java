// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.SizeRangeParcel;

public class SizeRangeData extends SizeRangeParcel {
    public SizeRangeData(int min, int max) {
        super(min, max);
    }
}
