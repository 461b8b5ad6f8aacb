// Stand-in for the camera library's feature.
package features;

import camerainternal.CameraInfoHandle;
import cameracore.FeatureQuery;

public class CameraFeature {
    private final String name;

    public CameraFeature(String name) {
        this.name = name;
    }

    /** Whether the camera supports this feature. */
    public boolean isSupported(FeatureQuery query, CameraInfoHandle camera) {
        return camera.supportedFeatures.contains(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
