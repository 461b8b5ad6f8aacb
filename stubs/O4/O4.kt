// Stand-in for the image pipeline's platform decoder, over BitmapFactory.
package O4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace

class b_2 {
    fun a(image: L4.i_2, config: Bitmap.Config, length: Int, colorSpace: ColorSpace?): Q3.b_2 {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = config
            inPreferredColorSpace = colorSpace
        }
        val bitmap = BitmapFactory.decodeByteArray(image.bytes, 0, length, options)
            ?: throw IllegalStateException("The image could not be decoded")
        return Q3.b_2(bitmap)
    }
}
