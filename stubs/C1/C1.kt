// Stand-in for the futures library's completer and its resolver, as Kotlin sees them.
package C1

import completers.Completer

class i_2 : Completer() {
    fun b(value: Any?) {
        set(value)
    }

    fun c(e: Throwable?) {
        setException(e)
    }
}

interface j_2 {
    fun M(completer: i_2?): Any
}
