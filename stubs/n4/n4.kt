// Stand-in for the image pipeline's set of decoders.
package n4

class c_2(val X: J4.b_2?, val Y: J4.b_2?, val Z: J4.b_2?, val d0: O4.b_2) {
    /** Decodes a still image with the platform decoder. */
    fun f(image: L4.i_2, options: F4.b_2): L4.c_2 {
        image.G()
        return L4.g_2(d0.a(image, options.a, image.bytes.size, null), L4.m_2(), image.Z, image.d0)
    }
}
