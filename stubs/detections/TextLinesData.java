// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.TextLinesParcel;

public class TextLinesData extends TextLinesParcel {
    public TextLinesData(String[] lines) {
        super(lines);
    }
}
