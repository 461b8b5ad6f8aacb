// Stand-in for the scanner library's preview size value.
package codevalues;

public class PreviewSize {
    public final int width;
    public final int height;
    public final int mode;
    public final int kind;

    public PreviewSize(int width, int height, int mode, int kind) {
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.kind = kind;
    }
}
