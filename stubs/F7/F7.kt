// Stand-in for the Play services tasks library: tasks, task sources, cancellation, listeners.
package F7

import java.util.concurrent.Executor
import java.util.function.Consumer

/** A task: done once with a result, an exception, or cancelled. */
class k {
    var result: Any? = null
    var exception: Exception? = null
    var cancelled = false
    var done = false
    val b = Queue()

    /** Runs the queued listeners once the task is done. */
    fun m() {
        if (done) b.flush(this)
    }

    private fun finish(update: () -> Unit): Boolean {
        synchronized(this) {
            if (done) return false
            update()
            done = true
        }
        m()
        return true
    }

    fun succeed(value: Any?) = finish { result = value }

    fun fail(e: Exception) = finish { exception = e }

    fun cancel() = finish { cancelled = true }

    class Queue {
        private val listeners = ArrayDeque<j_2>()

        fun n(listener: j_2) {
            synchronized(this) { listeners.addLast(listener) }
        }

        fun flush(task: k) {
            while (true) {
                val listener = synchronized(this) { listeners.removeFirstOrNull() } ?: return
                listener.run(task)
            }
        }
    }
}

/** A task source made with a cancellation token: its task [a] is completed once. */
class h_2(token: a_2.Token?) {
    val a = k()

    init {
        token?.onCancel { a.cancel() }
    }

    /**
     * A second completion just returns false here, whereas Play services' TaskCompletionSource
     * throws DuplicateTaskCompletionException from setResult and setException once its task is
     * complete.
     */
    fun setResult(value: Any?) = a.succeed(value)

    fun setException(e: Exception) = a.fail(e)
}

/** A cancellation source: [a] cancels the tasks of the sources made with its token. */
class a_2 {
    val a = Token()

    fun a() {
        a.cancel()
    }

    class Token {
        private val callbacks = ArrayList<() -> Unit>()
        private var cancelled = false

        fun onCancel(callback: () -> Unit) {
            val now = synchronized(this) { cancelled || !callbacks.add(callback) }
            if (now) callback()
        }

        fun cancel() {
            val pending = synchronized(this) {
                cancelled = true
                ArrayList(callbacks).also { callbacks.clear() }
            }
            pending.forEach { it() }
        }
    }
}

object i_2 {
    val a = Executor { it.run() }
}

/** Runs [listener] on [executor] when the task is done. */
class j_2(private val executor: Executor, private val listener: Consumer<k>) {
    fun run(task: k) {
        executor.execute { listener.accept(task) }
    }
}

interface g_2 {
    fun D(o: Any?): k
}

interface e_2 {
    fun f(result: Any?)
}

interface d_2 {
    fun a0(e: Exception?)
}

interface b_2 {
    fun P()
}
