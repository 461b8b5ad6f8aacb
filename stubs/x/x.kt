// Stand-in for the scanner options builder.
package x

class h_2 {
    lateinit var X: z7.F5_2
}
