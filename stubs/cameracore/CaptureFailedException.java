// Stand-in for the camera library's capture failure.
package cameracore;

public class CaptureFailedException extends Exception {
    public CaptureFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
