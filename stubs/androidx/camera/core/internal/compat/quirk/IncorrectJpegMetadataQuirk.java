// Stand-in for the camera library's device quirk of that name.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
