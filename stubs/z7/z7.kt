// Stand-in for the barcode scanner library's options and its barcode source interface.
package z7

import android.graphics.Point
import android.graphics.Rect
import app.camera.capture.TextValue

enum class E5_2 { TYPE_THICK, TYPE_THIN }

/** The formats the caller wants, as a bit mask in [a]. */
class F5_2(val a: Int)

class S5_2(val X: x.h_2)

/** A scanned barcode. */
interface Z7_2 {
    fun getFormat(): Int
    fun m(): A8.b_2?
    fun U(): A8.c_2?
    fun j(): A8.e_2?
    fun B(): A8.f_2?
    fun Y(): A8.g_2?
    fun y(): TextValue?
    fun V(): A8.d_2?
    fun w(): c4.b_2?
    fun E(): p.r1_2?
    fun v(): String?
    fun S(): ByteArray?
    fun u(): Rect?
    fun T(): Array<out Point>?
    fun x(): Int
    fun N(): String?
}
