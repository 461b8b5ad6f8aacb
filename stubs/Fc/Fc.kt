// Stand-in for the coroutine library's safe collector.
package Fc

import kotlin.coroutines.CoroutineContext

/** Passes values on to [collector] until [s] releases it. */
class t_2(private val collector: Ec.f_2, val context: CoroutineContext) : Ec.f_2 {
    private var released = false

    /**
     * Unlike kotlinx.coroutines' SafeCollector, emit never checks the emitting coroutine context.
     */
    override suspend fun emit(value: Any?) {
        check(!released) { "The collector was released" }
        collector.emit(value)
    }

    fun s() {
        released = true
    }
}
