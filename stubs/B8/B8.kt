// Stand-in for the scanner library's options provider.
package B8

interface a_2 {
    fun a(): A8.g_2
}
