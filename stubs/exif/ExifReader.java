// Stand-in for the camera library's Exif reader, over android.media.ExifInterface.
package exif;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class ExifReader {
    public final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }
}
