// Stand-in for the scanner library's barcode entry value.
package codevalues;

import java.io.Serializable;

public class CodeEntry implements Serializable {
    public final String value;
    public final int type;

    public CodeEntry(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
