// Stand-in for the code scanner's delegate activity: asks the device's scanner UI for a result and
// hands that result to CaptureAdapter.onActivityResult.
package com.google.mlkit.vision.codescanner.internal;

import activityresult.ActivityOutcome;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.camera.capture.CaptureAdapter;

public class GmsBarcodeScanningDelegateActivity extends Activity {
    public static final String ACTION_SCAN = "com.google.android.gms.mlkit.ACTION_SCAN_BARCODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent scan = new Intent(ACTION_SCAN).setPackage("com.google.android.gms");
            scan.putExtras(getIntent());
            startActivityForResult(scan, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new CaptureAdapter(0, this).onActivityResult(new ActivityOutcome(resultCode, data));
    }
}
