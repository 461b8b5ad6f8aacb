// Stand-in for the scanner library's analysis info value.
package codevalues;

import java.io.Serializable;

public class AnalysisInfo implements Serializable {
    public final String code;
    public final String label;
    public final String detail;
    public final String source;
    public final String region;
    public final String issued;
    public final String expires;
    public final String category;
    public final String reference;

    public AnalysisInfo(String code, String label, String detail, String source, String region, String issued, String expires, String category, String reference) {
        this.code = code;
        this.label = label;
        this.detail = detail;
        this.source = source;
        this.region = region;
        this.issued = issued;
        this.expires = expires;
        this.category = category;
        this.reference = reference;
    }
}
