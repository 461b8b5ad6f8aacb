// Stand-in for the camera library's frame: wraps the device's android.media.Image.
package cameracore;

import android.media.Image;
import app.camera.capture.CaptureAdapter;

public class ImageFrame {
    private final Image image;

    public ImageFrame(Image image) {
        this.image = image;
    }

    /** The image's planes, each served by a CaptureAdapter. */
    public FramePlane[] getPlanes() {
        Image.Plane[] planes = image.getPlanes();
        FramePlane[] result = new FramePlane[planes.length];
        for (int i = 0; i < planes.length; i++) {
            result[i] = new CaptureAdapter(0, planes[i]);
        }
        return result;
    }

    public int getFormat() {
        return image.getFormat();
    }

    public void close() {
        image.close();
    }
}
