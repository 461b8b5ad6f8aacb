// Stand-in for the Material library's swipe-to-dismiss behavior.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** The swipe direction: 0 start to end, 1 end to start. */
    public int d;

    /** Whether the view may be swiped away. */
    public boolean s(View view) {
        return true;
    }
}
