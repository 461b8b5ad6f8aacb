// Stand-in for the collection library's map and long list.
package r0

class C_2(capacity: Int) : LinkedHashMap<Any?, Any?>(capacity) {
    fun l(key: Any?, value: Any?) {
        put(key, value)
    }
}

/** A list of longs: [a] its storage, [b] its size. */
class x_2(capacity: Int) {
    var a = LongArray(capacity)
    var b = 0
}
