// Stand-in for the image pipeline's cache callbacks, value descriptor and cache entry.
package E4

interface m_2 {
    fun z(p: Any?)
    fun C(p: Any?)
    fun O(p: Any?)
}

/** Gives the size of a cached value. */
interface p_2 {
    fun r(o: Any?): Int
}

class n_2

class f_2(val b: Q3.b_2)
