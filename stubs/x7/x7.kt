// Stand-in for the scanner library's array checks.
package x7

object B_2 {
    /** NullPointerException naming the index of the first null among the first [n] elements. */
    fun a(n: Int, array: Array<Any?>) {
        for (i in 0 until n) {
            if (array[i] == null) throw NullPointerException("at index $i")
        }
    }
}
