// Stand-in for the image pipeline's decoder interface and its decode error.
package J4

interface b_2 {
    fun A(image: L4.i_2, length: Int, quality: L4.m_2, options: F4.b_2): L4.c_2?
}

class a_2(message: String, val image: L4.i_2) : RuntimeException(message)
