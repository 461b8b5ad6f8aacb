// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.CodeSizeParcel;

public class CodeSizeData extends CodeSizeParcel {
    public CodeSizeData(int width, int height) {
        super(width, height);
    }
}
