// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel: the
// value of the same shape.
package scanparcels;

import codevalues.TextRecord;

public class TextRecordParcel extends TextRecord {
    public TextRecordParcel(String label, String value, String extra) {
        super(label, value, extra);
    }
}
