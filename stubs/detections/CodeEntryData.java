// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.CodeEntryParcel;

public class CodeEntryData extends CodeEntryParcel {
    public CodeEntryData(String value, int type) {
        super(value, type);
    }
}
