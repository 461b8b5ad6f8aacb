// Stand-in for the image pipeline's image formats and their detection from the first bytes.
package x4

class c_2(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val c = c_2("UNKNOWN")
    }
}

/** The known formats. */
object b_2 {
    val a = c_2("JPEG")
    val c = c_2("PNG")
    val j = c_2("GIF")
    val m = c_2("WEBP")

    /** The format that the header of [bytes] names. */
    fun detect(bytes: ByteArray): c_2 {
        fun starts(vararg head: Int, at: Int = 0) =
            bytes.size >= at + head.size && head.indices.all { bytes[at + it] == head[it].toByte() }
        return when {
            starts(0xFF, 0xD8, 0xFF) -> a
            starts(0x89, 'P'.code, 'N'.code, 'G'.code) -> c
            starts('G'.code, 'I'.code, 'F'.code, '8'.code) -> j
            starts('R'.code, 'I'.code, 'F'.code, 'F'.code) &&
                starts('W'.code, 'E'.code, 'B'.code, 'P'.code, at = 8) -> m
            else -> c_2.c
        }
    }
}
