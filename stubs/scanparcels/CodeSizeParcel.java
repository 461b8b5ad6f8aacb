// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel: the
// value of the same shape.
package scanparcels;

import codevalues.CodeSize;

public class CodeSizeParcel extends CodeSize {
    public CodeSizeParcel(int width, int height) {
        super(width, height);
    }
}
