// Stand-in for the futures library's callback and its future chain.
package N

import futures.CombinedListFuture

interface c_2 {
    fun f(result: Any?)
    fun Q(e: Throwable?)
}

/** The future chain as Kotlin reads it: [Y] is the completer of the shared future. */
class d_2 : CombinedListFuture() {
    var Y: C1.i_2?
        get() = completer as C1.i_2?
        set(value) {
            completer = value
        }
}
