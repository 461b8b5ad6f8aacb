// Stand-in for a task the image pipeline runs.
package T

fun interface i_2 {
    fun run()
}
