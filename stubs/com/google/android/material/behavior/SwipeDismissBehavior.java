// Stand-in for the Material library's swipe-to-dismiss behavior.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** The swipe direction: 0 start to end, 1 end to start. */
    public int d;

    /** Told when a view is dismissed; may be null. */
    public OnDismissListener listener;

    /** Whether the view may be swiped away. */
    public boolean s(View view) {
        return true;
    }

    /** Receives each view that the behavior dismisses. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
