// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel: the
// value of the same shape.
package scanparcels;

import codevalues.TextLines;

public class TextLinesParcel extends TextLines {
    public TextLinesParcel(String[] lines) {
        super(lines);
    }
}
