// Stand-in for the coroutine library's flow and collector.
package Ec

interface e_2 {
    suspend fun q(collector: f_2)
}

interface f_2 {
    suspend fun emit(value: Any?)
}
