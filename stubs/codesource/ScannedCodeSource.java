// Stand-in for the scanner library's barcode source interface.
package codesource;

import android.graphics.Point;
import android.graphics.Rect;
import app.camera.capture.SessionInfo;
import capability.CapabilitySet;
import codevalues.AnalysisInfo;
import codevalues.CodeEntry;
import codevalues.CodeSize;
import codevalues.PreviewSize;
import codevalues.SizeRange;
import codevalues.TextRecord;
import records.CompositeRecord;

public interface ScannedCodeSource {
    String getName();

    int getFormat();

    int getFlags();

    Point[] getCorners();

    String getRawValue();

    Rect getBoundingRect();

    byte[] getData();

    CodeEntry getBarcode();

    TextRecord getDocumentBounds();

    SizeRange getSizeRange();

    CodeSize getBarcodeSize();

    AnalysisInfo getAnalysisInfo();

    CapabilitySet getCapabilities();

    PreviewSize getPreviewSize();

    SessionInfo getSession();

    CompositeRecord getVideoProfile();
}
