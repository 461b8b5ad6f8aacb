// Stand-in for the camera library's capture metadata holder.
package camerainternal;

public class CaptureMetadata {
}
