// Stand-in for the scanner library's scanned code: holds its source.
package codevalues;

import codesource.ScannedCodeSource;

public class ScannedCode {
    public final ScannedCodeSource source;

    public ScannedCode(ScannedCodeSource source) {
        this.source = source;
    }
}
