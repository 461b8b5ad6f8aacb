// Stand-in for the scanner library's check for the bundled scanner, and a plain marker class.
package C8

object a_2 {
    /** Whether the bundled (thick) scanner is present in this process. */
    fun c(): Boolean =
        try {
            Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}

class e_2
