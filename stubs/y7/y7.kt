// Stand-in for the scanner library's read-only list over an array.
package y7

/** The first [n] elements of [array], read-only. */
class g_2(private val n: Int, private val array: Array<Any?>) : AbstractList<Any?>() {
    override val size get() = n

    override fun get(index: Int): Any? {
        if (index !in 0 until n) throw IndexOutOfBoundsException("index $index, size $n")
        return array[index]
    }
}
