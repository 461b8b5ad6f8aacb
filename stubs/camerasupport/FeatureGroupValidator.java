// Stand-in for the camera library's check that a camera can run a feature group together.
package camerasupport;

import camerainternal.CameraInfoHandle;
import cameracore.FeatureQuery;
import cameraerrors.FeatureCheckException;
import featuregroups.FeatureGroup;

public final class FeatureGroupValidator {
    private FeatureGroupValidator() {
    }

    public static void validate(CameraInfoHandle camera, FeatureQuery query, FeatureGroup group)
            throws FeatureCheckException {
        if (query.useCases.isEmpty()) {
            throw new IllegalArgumentException("No use cases to bind");
        }
        if (group.features.size() > camera.maxFeaturesTogether) {
            throw new FeatureCheckException(
                    group.features.size() + " features exceed the " + camera.maxFeaturesTogether
                            + " the camera runs together");
        }
    }
}
