// Stand-in for the HTTP client's URL, URL builder, cookie and cookie jar.
package Kc

import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A URL; [d] is its host. */
class v_2(private val url: String) {
    val d: String = URI(url).host

    fun g(): URI = URI(url)

    override fun toString() = url
}

/** Builds a URL from a base and a path. */
class u_2 {
    private var uri: URI? = null

    /** [base] with [path]; IllegalArgumentException when the path is no valid URI reference. */
    fun c(base: v_2, path: String): u_2 {
        uri = base.g().resolve(path)
        return this
    }

    fun a() = v_2(uri.toString())
}

class o_2(
    val name: String,
    val value: String,
    val expiresAt: Long,
    val domain: String,
    val path: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val persistent: Boolean,
    val hostOnly: Boolean,
) {
    /** The Set-Cookie header form; [dotDomain] writes the domain with a leading dot. */
    fun a(dotDomain: Boolean): String = buildString {
        append(name).append('=').append(value)
        // OkHttp's Cookie writes "; max-age=0" instead of an expires date when expiresAt is
        // Long.MIN_VALUE, but this stub always writes the date.
        if (persistent) {
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            append("; expires=").append(format.format(Date(expiresAt)))
        }
        if (!hostOnly) append("; domain=").append(if (dotDomain) "." else "").append(domain)
        append("; path=").append(path)
        if (secure) append("; secure")
        if (httpOnly) append("; httponly")
    }
}

/** A cookie jar. */
interface p_2 {
    fun o(url: v_2): List<o_2>
    fun t(url: v_2, list: List<*>)
}
