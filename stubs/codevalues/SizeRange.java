// Stand-in for the scanner library's size range value.
package codevalues;

public class SizeRange {
    public final int kind;
    public final int min;
    public final int max;

    public SizeRange(int kind, int min, int max) {
        this.kind = kind;
        this.min = min;
        this.max = max;
    }
}
