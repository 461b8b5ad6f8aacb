// Stand-in for the camera library's set helpers.
package collectionutil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    /** A new set of [set]'s elements followed by [list]'s, in order. */
    public static LinkedHashSet<Object> union(Set<?> set, List<?> list) {
        LinkedHashSet<Object> result = new LinkedHashSet<>(set);
        result.addAll(list);
        return result;
    }
}
