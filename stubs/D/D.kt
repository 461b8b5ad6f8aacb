// Stand-in for the camera library's use-case classes and its closeable resource.
package D

import java.io.Closeable

class y_2

class F_2(val X: Any?)

open class V_2 : Closeable {
    var closed = false

    override fun close() {
        closed = true
    }
}
