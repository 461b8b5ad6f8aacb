// Stand-in for the scanner library's precondition helper.
package B7

object Z_2 {
    fun f(message: String, ok: Boolean) {
        if (!ok) throw IllegalStateException(message)
    }
}
