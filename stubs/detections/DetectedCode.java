// Stand-in for the scanner library's detected code: the scanned-code parcel's shape, with corners.
package detections;

import android.graphics.Point;

public class DetectedCode {
    public String name;
    public int format;
    public int flags;
    public Point[] corners;
    public String rawValue;
    public byte[] data;
    public CodeEntryData barcode;
    public TextRecordData documentBounds;
    public SizeRangeData sizeRange;
    public CodeSizeData barcodeSize;
    public AnalysisInfoData analysisInfo;
    public CapabilitiesData capabilities;
    public PreviewSizeData previewSize;
    public SessionData session;
    public VideoProfileData videoProfile;
}
