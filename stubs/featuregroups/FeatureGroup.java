// Stand-in for the camera library's feature group.
package featuregroups;

import java.util.Set;

public class FeatureGroup {
    public final Set<Object> features;

    public FeatureGroup(Set<Object> features) {
        this.features = features;
    }
}
