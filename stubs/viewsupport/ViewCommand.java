// Stand-in for the Material library's view callback.
package viewsupport;

import android.view.View;

public interface ViewCommand {
    boolean onSwipeDismiss(View view);
}
