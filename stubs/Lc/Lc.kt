// Stand-in for the HTTP client's string scanning helpers.
package Lc

/**
 * z trims all Unicode whitespace, while OkHttp's trimSubstring trims only ASCII whitespace.
 */
object b_2 {
    /** The first index in [pos, limit) of any char of [delimiters], or [limit]. */
    fun f(pos: Int, limit: Int, s: String, delimiters: String): Int {
        for (i in pos until limit) {
            if (delimiters.indexOf(s[i]) >= 0) return i
        }
        return limit
    }

    /** The first index in [pos, limit) of [ch], or [limit]. */
    fun g(s: String, ch: Char, pos: Int, limit: Int): Int = f(pos, limit, s, ch.toString())

    /** The substring [start, end) with surrounding whitespace trimmed. */
    fun z(start: Int, end: Int, s: String): String = s.substring(start, end).trim()
}
