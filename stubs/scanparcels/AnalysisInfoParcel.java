// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel: the
// value of the same shape.
package scanparcels;

import codevalues.AnalysisInfo;

public class AnalysisInfoParcel extends AnalysisInfo {
    public AnalysisInfoParcel(String code, String label, String detail, String source, String region,
            String issued, String expires, String category, String reference) {
        super(code, label, detail, source, region, issued, expires, category, reference);
    }
}
