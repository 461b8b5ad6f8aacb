// Stand-in for the camera and scanner libraries' small helpers: class lookup, Kotlin class
// reading, debug log, failed tasks and host-name canonicalisation.
package A7

import android.util.Log
import java.net.IDN
import kotlin.reflect.KClass

object C_2 {
    /** The class of that name in [loader], or null when it is absent. */
    fun a(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}

object D_2 {
    /** The Kotlin class read from [type], or null when it carries no Kotlin metadata. */
    fun a(type: Class<*>): KClass<*>? =
        if (type.isAnnotationPresent(Metadata::class.java)) type.kotlin else null
}

object F_2 {
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }
}

object K2_2 {
    /** A task that has already failed with [e]. */
    fun b(e: Exception): F7.k = F7.k().apply { fail(e) }
}

object R3_2 {
    /** The lower-case ASCII form of [host], or null when it is not a valid host name. */
    fun b(host: String): String? {
        val ascii = try {
            IDN.toASCII(host, IDN.USE_STD3_ASCII_RULES).lowercase()
        } catch (e: IllegalArgumentException) {
            return null
        }
        return if (ascii.isEmpty()) null else ascii
    }
}
