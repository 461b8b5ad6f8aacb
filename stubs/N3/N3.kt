// Stand-in for the image pipeline's logger.
package N3

import android.util.Log

object a_2 {
    fun t(tag: String, format: String, vararg args: Any?) {
        Log.w(tag, String.format(format, *args))
    }
}
