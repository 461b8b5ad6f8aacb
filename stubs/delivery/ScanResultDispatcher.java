// Stand-in for the code scanner client's result delivery: completes the scan that is pending.
package delivery;

import android.util.Pair;
import codevalues.ScannedCode;
import s8.a_2;

public final class ScanResultDispatcher {
    private ScanResultDispatcher() {
    }

    /** Completes the pending scan with [code], or with the scanner's exception for [errorCode]. */
    public static void deliver(ScannedCode code, int errorCode) {
        Pair<?, ?> pending = (Pair<?, ?>) E8.b_2.e0.getAndSet(null);
        if (pending == null) {
            return;
        }
        F7.h_2 source = (F7.h_2) pending.first;
        if (code != null) {
            source.setResult(code);
        } else {
            source.setException(new a_2("Failed to scan code.", errorCode));
        }
    }
}
