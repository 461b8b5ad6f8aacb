// Stand-in for the camera library's YUV to JPEG encoder.
package camerasupport;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.ExifInterface;
import cameracore.FramePlane;
import cameracore.ImageFrame;
import codec.EncodeException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class JpegEncoder {
    private JpegEncoder() {
    }

    /** The crop of a YUV_420_888 frame as JPEG bytes, the rotation written as Exif orientation. */
    public static byte[] encode(ImageFrame image, Rect crop, int quality, int rotation)
            throws EncodeException {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new EncodeException("Unsupported image format: " + image.getFormat());
        }
        FramePlane[] planes = image.getPlanes();
        int width = crop.width();
        int height = crop.height();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = sample(planes[0], crop.left + x, crop.top + y) & 255;
                int u = (sample(planes[1], (crop.left + x) / 2, (crop.top + y) / 2) & 255) - 128;
                int v = (sample(planes[2], (crop.left + x) / 2, (crop.top + y) / 2) & 255) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                pixels[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            throw new EncodeException("JPEG compression failed");
        }
        try {
            File file = File.createTempFile("frame", ".jpg");
            try {
                Files.write(file.toPath(), out.toByteArray());
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation(rotation)));
                exif.saveAttributes();
                return Files.readAllBytes(file.toPath());
            } finally {
                file.delete();
            }
        } catch (IOException e) {
            throw new EncodeException("Writing Exif failed: " + e);
        }
    }

    private static byte sample(FramePlane plane, int x, int y) {
        ByteBuffer buffer = plane.getBuffer();
        return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static int orientation(int rotation) {
        switch (rotation) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
