// Stand-in for the scanner library's text lines value.
package codevalues;

import java.io.Serializable;

public class TextLines implements Serializable {
    public final String[] lines;

    public TextLines(String[] lines) {
        this.lines = lines;
    }
}
