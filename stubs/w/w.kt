// Stand-in for the scanner options holder and the camera's auto-exposure mode helper.
package w

import android.hardware.camera2.CameraCharacteristics

class w0 {
    lateinit var Z: z7.E5_2
    lateinit var e0: z7.S5_2
}

object m_2 {
    /** [mode] when the camera lists it among its auto-exposure modes, else ON (1) or OFF (0). */
    fun t(characteristics: CameraCharacteristics, mode: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return 0
        return when {
            mode in modes -> mode
            CameraCharacteristics.CONTROL_AE_MODE_ON in modes -> CameraCharacteristics.CONTROL_AE_MODE_ON
            else -> 0
        }
    }
}
