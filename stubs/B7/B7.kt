// Stand-in for the scanner library's precondition helper.
package B7

import scansupport.StateChecks

object Z_2 {
    fun f(message: String, ok: Boolean) = StateChecks.checkState(message, ok)
}
