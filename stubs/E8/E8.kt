// Stand-in for the code scanner client: the context it runs in, the formats it asks for, and the
// one scan that may be pending across the process.
package E8

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.atomic.AtomicReference

class b_2(val X: ReactApplicationContext, val Y: z7.F5_2) {
    /** Records one scan outcome. */
    fun c(elapsedRealtime: Long, currentTimeMillis: Long, code: Int) {
        Log.i("GmsBarcodeScanner", "scan finished: code=$code elapsed=$elapsedRealtime time=$currentTimeMillis")
    }

    companion object {
        @JvmField
        val f0 = Any()

        /** The pending scan: a Pair of its F7.h_2 task source and its F7.a_2 cancellation. */
        @JvmField
        val e0 = AtomicReference<Any?>()

        @JvmField
        var g0 = false
    }
}
