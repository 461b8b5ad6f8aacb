// Stand-in for the image pipeline's closeable references and their leak handler.
package Q3

import java.io.Closeable

/** A closeable reference to a value. */
class b_2(private val value: Any?) : Closeable {
    var closed = false

    fun o(): Any? {
        check(!closed) { "The reference is closed" }
        return value
    }

    /**
     * Here close only sets the flag, while Fresco's CloseableReference also releases the shared
     * value when its last reference closes.
     */
    override fun close() {
        closed = true
    }

    companion object {
        /** Closes [ref] quietly. */
        fun j(ref: b_2?) {
            ref?.close()
        }
    }
}

/** The value that several references share. */
class d_2(private val value: Any?) {
    fun a() = value
}

/** Handles a reference that was finalized without being closed. */
interface a_2 {
    fun e(reference: d_2, e: Throwable?)
}
