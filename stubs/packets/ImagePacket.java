// Stand-in for the camera library's image packet: data (a frame or bytes) and its metadata.
package packets;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;
import camerainternal.CaptureMetadata;
import imageutil.ExifData;

public class ImagePacket {
    public final Object data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureMetadata metadata;

    public ImagePacket(Object data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, CaptureMetadata metadata) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.metadata = metadata;
    }
}
