// Stand-in for the camera library's image plane.
package cameracore;

import java.nio.ByteBuffer;

public interface FramePlane {
    ByteBuffer getBuffer();

    int getPixelStride();

    int getRowStride();
}
