// Stand-in for the camera library's holder of the JPEG metadata quirk.
package quirkcheck;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import camerainternal.QuirkRegistry;

public class JpegQuirkHolder {
    public final IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk;

    public JpegQuirkHolder(QuirkRegistry quirks) {
        incorrectJpegMetadataQuirk = quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
