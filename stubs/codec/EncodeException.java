// Stand-in for the camera library's encoding failure.
package codec;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
