// Stand-in for the scanner library's code size value.
package codevalues;

import java.io.Serializable;

public class CodeSize implements Serializable {
    public final int width;
    public final int height;

    public CodeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
