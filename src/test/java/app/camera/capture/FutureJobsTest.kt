/*
 * Drives the callback and future roles of CaptureAdapter and ScannerBridge, where the first
 * constructor argument selects the role. The roles cover completing a Completer from results or
 * failures, setting a future's completer once, acting on values by kind, failing a PendingTask,
 * registering listeners and collecting a flow. Each test builds a target, wraps it, makes one
 * call, then inspects the target's state.
 */
package app.camera.capture

import android.graphics.ImageFormat
import cameracore.ImageFrame
import completers.Completer
import futures.CombinedListFuture
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pending.PendingTask
import registry.ListenerRegistry
import scansource.ScanTaskSource
import tasks.TaskHolder

@RunWith(RobolectricTestRunner::class)
class FutureJobsTest {
    @Test
    fun resultCallbackCompletesByKind() {
        val completer = Completer()
        val items = mutableListOf<Any>("a")
        CaptureAdapter(0, completer).onResult(items)
        // Adding b after onResult doesn't reach the completer, so it holds its own copy of the
        // list.
        items.add("b")
        assertEquals(listOf("a"), completer.value)

        // A TimeoutException is passed on as the error. Any other failure completes with an empty
        // list, as the next case shows.
        val timedOut = Completer().also { CaptureAdapter(0, it).onFailure(TimeoutException()) }
        assertTrue(timedOut.error is TimeoutException)
        val failed = Completer().also { CaptureAdapter(0, it).onFailure(IllegalStateException()) }
        assertEquals(emptyList<Any>(), failed.value)

        val image = TestImage(1, 1, ImageFormat.JPEG, Triple(ByteBuffer.allocate(1), 1, 1))
        // On failure, kind 7 closes its frame so the image is released.
        CaptureAdapter(7, ImageFrame(image)).onFailure(Exception())
        assertTrue(image.closed)
        val holder = TaskHolder()
        // Kind 12 marks the holder's task done when a null result arrives.
        CaptureAdapter(12, ScannerBridge(0, holder)).onResult(null)
        assertTrue(holder.task.done)
    }

    @Test
    fun futureCompleterIsSetOnce() {
        val future = CombinedListFuture()
        val adapter = CaptureAdapter(0, future)
        val completer = Completer()
        // The first call stores the completer and returns a label built from the adapter's own
        // toString. A second call throws IllegalStateException, and the first completer stays in
        // place.
        assertEquals("ListFuture[$adapter]", adapter.setFutureResult(completer))
        assertThrows(IllegalStateException::class.java) { adapter.setFutureResult(Completer()) }
        assertSame(completer, future.completer)

        val chain = N.d_2()
        val first = C1.i_2()
        // The same set-once rule holds for the chain through ScannerBridge.M, even when the second
        // call comes from a new bridge.
        assertEquals("FutureChain[$chain]", ScannerBridge(0, chain).M(first))
        assertThrows(IllegalStateException::class.java) { ScannerBridge(0, chain).M(C1.i_2()) }
        assertSame(first, chain.Y)
    }

    @Test
    fun futureCallbackActsByKind() {
        val completer = C1.i_2()
        // f completes with the value, and Q fails with the very exception it was given.
        ScannerBridge(0, completer).f("value")
        assertEquals("value", completer.value)
        val error = IllegalStateException()
        assertSame(error, C1.i_2().also { ScannerBridge(0, it).Q(error) }.error)

        val closeable = D.V_2()
        // Kind 10 closes its target on failure, and kind 11 runs its target when a value arrives.
        ScannerBridge(10, closeable).Q(error)
        assertTrue(closeable.closed)
        var ran = false
        ScannerBridge(11, T.i_2 { ran = true }).f(null)
        assertTrue(ran)

        // For kind 16, each of f(null), P() and a0(null) on its own brings the latch down to zero.
        for (release in listOf<(ScannerBridge) -> Unit>({ it.f(null) }, { it.P() }, { it.a0(null) })) {
            val bridge = ScannerBridge(16)
            release(bridge)
            assertEquals(0L, (bridge.target as CountDownLatch).count)
        }
    }

    @Test
    fun applyWrapsTheTransformsResult() {
        // apply passes 3 to the transform and wraps 3 * 2 = 6 as the result's value.
        assertEquals(6, CaptureAdapter(0, functions.Transform { (it as Int) * 2 }).apply(3).value)
    }

    @Test
    fun featureListTaskHoldsTheGivenList() {
        val list = listOf("a")
        // Kind 3 returns an already complete task holding the same list instance, not a copy.
        val task = CaptureAdapter(3, ScanTaskSource()).createFeatureList(list)
        assertTrue(task.complete)
        assertSame(list, task.result)
    }

    @Test
    fun setExceptionCompletesThePendingTaskOnce() {
        val task = PendingTask()
        var callbacks = 0
        task.completionCallbacks.add { callbacks++ }
        // The waiter loops on the task's lock until completed is set, so it finishes only if
        // setException wakes the lock's waiters.
        val waiter = Thread { synchronized(task.lock) { while (!task.completed) (task.lock as Object).wait() } }
        waiter.start()
        val error = Exception("failed")
        val adapter = CaptureAdapter(0, task)
        adapter.setException(error)
        // The join is bounded at 5000 ms, so if no wakeup comes the test fails on isAlive instead
        // of hanging.
        waiter.join(5000)

        assertFalse(waiter.isAlive)
        assertSame(error, task.error)
        assertEquals(1, callbacks)
        // A second failure throws IllegalStateException. The completion callbacks ran once, as
        // checked just above.
        assertThrows(IllegalStateException::class.java) { adapter.setException(Exception()) }
    }

    @Test
    fun listenerRegistrationKeepsOrderAndIgnoresRepeats() {
        val registry = ListenerRegistry()
        val adapter = CaptureAdapter(0, registry)
        val (a, b) = listOf(events.SessionEvent(), events.SessionEvent())
        // Registering a, b, then a again keeps a single a, in its first position.
        listOf(a to true, b to true, a to true).forEach { (event, on) -> adapter.setListenerRegistered(event, on) }
        assertEquals(listOf(a, b), registry.listeners.toList())
        // Removing a twice is allowed; the second call changes nothing.
        adapter.setListenerRegistered(a, false)
        adapter.setListenerRegistered(a, false)
        assertEquals(listOf(b), registry.listeners.toList())
    }

    /**
     * collect runs block through the flow q of ScannerBridge with a collector that records each
     * emitted value, and returns the values with the coroutine's final Result.
     */
    private fun collect(block: suspend Ec.f_2.() -> Unit): Pair<List<Any?>, Result<Unit>> {
        val values = mutableListOf<Any?>()
        var result: Result<Unit>? = null
        @Suppress("UNCHECKED_CAST")
        val flow = ScannerBridge(block as Function2<*, *, *>)
        // Nothing here dispatches or suspends for real, so the coroutine finishes before
        // startCoroutine returns and result is set when it is read.
        suspend {
            flow.q(object : Ec.f_2 {
                override suspend fun emit(value: Any?) {
                    values.add(value)
                }
            })
        }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return values to result!!
    }

    @Test
    fun flowEmitsToTheCollectorAndReleasesIt() {
        assertEquals(listOf(1, 2), collect { emit(1); emit(2) }.first)

        var safe: Ec.f_2? = null
        // The collector handed to block is saved for the next run. The block's own exception
        // reaches the Result.
        val (_, result) = collect { safe = this; throw IllegalStateException("block failed") }
        assertEquals("block failed", result.exceptionOrNull()!!.message)
        // Emitting through a collector whose flow has already ended throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { collect { safe!!.emit(3) } .second.getOrThrow() }
    }
}
