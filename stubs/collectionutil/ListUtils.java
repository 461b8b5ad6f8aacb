// Stand-in for the camera library's list helpers.
package collectionutil;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A new list of [list]'s elements followed by [element]. */
    public static List<Object> plus(List<?> list, Object element) {
        List<Object> result = new ArrayList<>(list);
        result.add(element);
        return result;
    }
}
