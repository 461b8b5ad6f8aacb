// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.TextRecordParcel;

public class TextRecordData extends TextRecordParcel {
    public TextRecordData(String label, String value, String extra) {
        super(label, value, extra);
    }
}
