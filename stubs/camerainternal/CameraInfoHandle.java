// Stand-in for the camera library's camera info: what the camera supports.
package camerainternal;

import java.util.Set;

public class CameraInfoHandle {
    public final Set<Object> supportedFeatures;
    /** How many features the camera can run together. */
    public final int maxFeaturesTogether;

    public CameraInfoHandle(Set<Object> supportedFeatures, int maxFeaturesTogether) {
        this.supportedFeatures = supportedFeatures;
        this.maxFeaturesTogether = maxFeaturesTogether;
    }
}
