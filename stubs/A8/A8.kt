// Stand-in for the barcode scanner's result values: plain holders of what they are given.
package A8

class g_2(val X: String?, val Y: String?, val Z: String?, val d0: Int) {
    var e0: w.w0? = null

    constructor(options: w.w0, flags: Int) : this(null, null, null, flags) {
        e0 = options
    }
}

class b_2(
    val X: String?, val Y: String?, val Z: String?, val d0: String?, val e0: String?,
    val f0: String?, val g0: String?, val h0: String?, val i0: String?,
)

class c_2(val X: String?, val Y: String?, val Z: String?)

class e_2(val X: String?, val Y: String?)

class f_2(val X: Int, val Y: String?, val Z: String?)

class d_2(val X: String?, val Y: String?)

class a_2(val X: String?)
