// Stand-in for the collection library's error helper.
package s0

object a_2 {
    fun d(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
