// Stand-in for the scanner library's contact result value.
package p

class r1_2(
    val X: com.facebook.react.devsupport.z_2?,
    val Y: String?,
    val Z: String?,
    val d0: List<A8.e_2>,
    val e0: List<A8.c_2>,
    val f0: List<String>,
    val g0: List<A8.a_2>,
    val h0: Int,
)
