// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.AnalysisInfoParcel;

public class AnalysisInfoData extends AnalysisInfoParcel {
    public AnalysisInfoData(String code, String label, String detail, String source, String region, String issued, String expires, String category, String reference) {
        super(code, label, detail, source, region, issued, expires, category, reference);
    }
}
