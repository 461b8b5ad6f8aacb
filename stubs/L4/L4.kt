// Stand-in for the image pipeline's encoded and decoded images.
package L4

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.media.ExifInterface
import java.io.ByteArrayInputStream

/** An encoded image; [G] fills its metadata from the bytes. */
class i_2(val bytes: ByteArray) {
    var Y = x4.c_2.c
    var Z = 0
    var d0 = ExifInterface.ORIENTATION_UNDEFINED
    var e0 = -1
    var f0 = -1
    var j0: ColorSpace? = null
    private var parsed = false

    /** Reads the metadata from the bytes once; later calls keep it. */
    fun G() {
        if (parsed) return
        parsed = true
        Y = x4.b_2.detect(bytes)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true; outWidth = -1; outHeight = -1 }
        // Bounds that can't be read stay unknown (-1); Robolectric's decoder throws there.
        runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds) }
        e0 = bounds.outWidth
        f0 = bounds.outHeight
        j0 = bounds.outColorSpace
        if (Y == x4.b_2.a) {
            val exif = ExifInterface(ByteArrayInputStream(bytes))
            d0 = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            Z = when (d0) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
    }
}

/** Decode quality. */
class m_2

/** A decoded image. */
abstract class c_2

/** A decoded image with extras. */
open class a_2 : c_2() {
    val X = HashMap<String, Any?>()

    companion object {
        /** The extra keys that decoded images carry. */
        val Z: Set<String> = setOf("is_rounded")
    }
}

/** A still bitmap; it keeps its own reference to the bitmap of [source]. */
class g_2(source: Q3.b_2, val quality: m_2, val rotation: Int, val exifOrientation: Int) : a_2() {
    val ref = Q3.b_2(source.o())
}
