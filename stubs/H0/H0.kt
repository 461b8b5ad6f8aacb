// Stand-in for a one-method callback of the image pipeline.
package H0

interface b_2 {
    fun L()
}
