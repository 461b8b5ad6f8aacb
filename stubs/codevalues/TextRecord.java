// Stand-in for the scanner library's text record value.
package codevalues;

import java.io.Serializable;

public class TextRecord implements Serializable {
    public final String label;
    public final String value;
    public final String extra;

    public TextRecord(String label, String value, String extra) {
        this.label = label;
        this.value = value;
        this.extra = extra;
    }
}
