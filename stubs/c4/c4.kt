// Stand-in for the scanner library's calendar-style result value.
package c4

class b_2(val X: String?, val Y: String?, val Z: String?, val d0: J3.a_2?, val e0: J3.a_2?)
