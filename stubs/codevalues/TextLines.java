// Stand-in for the scanner library's text lines value.
package codevalues;

public class TextLines {
    public final String[] lines;

    public TextLines(String[] lines) {
        this.lines = lines;
    }
}
