// Stand-in for the camera library's listener registry.
package registry;

import java.util.LinkedHashSet;

public class ListenerRegistry {
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();
}
