// Stand-in for the scanner's completion listener: records each scan outcome on the scanner.
package C3

import java.util.function.Consumer

class l(private val scanner: E8.b_2, private val elapsed: Long, private val now: Long) : Consumer<F7.k> {
    override fun accept(task: F7.k) {
        val error = task.exception
        val code = when {
            error is s8.a_2 -> error.code
            error != null || task.cancelled -> 13
            else -> 0
        }
        scanner.c(elapsed, now, code)
    }
}
