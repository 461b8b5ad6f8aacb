// Stand-in for the camera library's feature request: the features required and the use cases.
package cameracore;

import java.util.List;
import java.util.Set;

public class FeatureQuery {
    public final Set<Object> requiredFeatures;
    public final List<Object> useCases;

    public FeatureQuery(Set<Object> requiredFeatures, List<Object> useCases) {
        this.requiredFeatures = requiredFeatures;
        this.useCases = useCases;
    }
}
