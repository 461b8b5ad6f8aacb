// Stand-in for the device's quirk registry: which quirks a device has is the device's part, so
// this list starts empty and a test, as the device, fills it.
package devicequirks;

import camerainternal.QuirkRegistry;
import java.util.ArrayList;

public final class QuirkLookup extends QuirkRegistry {
    public static final QuirkLookup INSTANCE = new QuirkLookup();

    private QuirkLookup() {
        super(new ArrayList<>());
    }
}
