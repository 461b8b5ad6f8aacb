// Stand-in for the camera library's error when a feature group can't be checked or run.
package cameraerrors;

public class FeatureCheckException extends Exception {
    public FeatureCheckException(String message) {
        super(message);
    }
}
