// Stand-in for the HTTP client's platform logger.
package Tc

import android.util.Log

object n_2 {
    fun i(level: Int, message: String, t: Throwable?) {
        Log.println(level, "OkHttp", message + if (t == null) "" else "\n" + Log.getStackTraceString(t))
    }
}
