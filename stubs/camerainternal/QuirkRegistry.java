// Stand-in for the camera library's quirk list.
package camerainternal;

import java.util.List;

public class QuirkRegistry {
    public final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of that class, or null. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
