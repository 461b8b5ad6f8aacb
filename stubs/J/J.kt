// Stand-in for the camera library's config options, their provider, and its quirk list.
package J

import camerainternal.QuirkRegistry

/** What a config provider gives. */
interface Z_2

interface K0_2 {
    fun p(): Z_2
}

/** The read side of an options bundle. */
open class B0_2 {
    protected val options = LinkedHashMap<Any, Any?>()

    /** The value under [key]; IllegalArgumentException when it is absent. */
    fun b(key: Any): Any? {
        if (!options.containsKey(key)) throw IllegalArgumentException("Option does not exist: $key")
        return options[key]
    }
}

/** A mutable options bundle. */
class v0_2 : B0_2(), Z_2 {
    fun m(key: Any, value: Any?) {
        options[key] = value
    }

    companion object {
        fun e() = v0_2()
    }
}

/** The quirk list as Kotlin reads it. */
class J0_2(quirks: List<Any>) : QuirkRegistry(quirks) {
    fun <T> d(type: Class<T>): T? = get(type)
}
