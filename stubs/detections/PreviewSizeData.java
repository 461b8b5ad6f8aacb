// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.PreviewSizeParcel;

public class PreviewSizeData extends PreviewSizeParcel {
    public PreviewSizeData(int width, int height, int mode) {
        super(width, height, mode);
    }
}
