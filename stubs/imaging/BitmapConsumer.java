// Stand-in for the camera library's bitmap consumer.
package imaging;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void accept(Bitmap bitmap);
}
