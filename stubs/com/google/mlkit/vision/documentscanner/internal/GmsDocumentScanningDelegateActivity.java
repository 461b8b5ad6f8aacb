// Stand-in for the document scanner's delegate activity: reports the scan outcome.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.util.Log;
import scansupport.ScanStatus;

public class GmsDocumentScanningDelegateActivity extends Activity {
    /** Reports the outcome of the scan and its page count. */
    public void n(ScanStatus status, int pages) {
        Log.i("GmsDocScanDelAct", "Scan outcome: " + status + ", pages: " + pages);
    }
}
