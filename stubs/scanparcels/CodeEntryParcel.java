// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel: the
// value of the same shape.
package scanparcels;

import codevalues.CodeEntry;

public class CodeEntryParcel extends CodeEntry {
    public CodeEntryParcel(String value, int type) {
        super(value, type);
    }
}
