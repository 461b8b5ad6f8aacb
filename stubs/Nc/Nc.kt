// Stand-in for the coroutine library's shared dispatcher value.
package Nc

class c_2 {
    companion object {
        val h = c_2()
    }
}
