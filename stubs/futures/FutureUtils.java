// Stand-in for the futures library's helpers.
package futures;

import asyncresults.AsyncResult;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** An already-done result. */
    public static AsyncResult wrap(Object value) {
        return new AsyncResult(value);
    }
}
