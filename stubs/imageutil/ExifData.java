// Stand-in for the camera library's Exif data of an image.
package imageutil;

import android.media.ExifInterface;
import exif.ExifReader;

public class ExifData {
    /** The Exif orientation tag. */
    public final int orientation;

    public ExifData(ExifReader reader) {
        orientation = reader.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }
}
