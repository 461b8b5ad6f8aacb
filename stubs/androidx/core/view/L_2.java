// Stand-in for the AndroidX view compat class that keeps per-view state.
package androidx.core.view;

import java.util.WeakHashMap;

public class L_2 {
    public static WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
