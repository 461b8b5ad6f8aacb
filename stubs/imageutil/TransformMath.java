// Stand-in for the camera library's transform helpers.
package imageutil;

import android.graphics.RectF;

public final class TransformMath {
    /** The normalized rect, from -1 to 1 on both axes. */
    public static final RectF defaultRect = new RectF(-1, -1, 1, 1);

    private TransformMath() {
    }
}
