// Stand-in for the Kotlin reflection library's class id: a package name and a relative name.
package Wb

class b_2(val a: Name, val b: Name) {
    class Name(val a: Unsafe) {
        override fun toString() = a.a
    }

    /** A dotted name; [c] says whether it is empty (the root). */
    class Unsafe(val a: String) {
        fun c() = a.isEmpty()
    }
}
