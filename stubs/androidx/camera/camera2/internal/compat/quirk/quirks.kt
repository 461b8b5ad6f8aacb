// Stand-in for the camera library's device quirks that Kotlin reads.
package androidx.camera.camera2.internal.compat.quirk

import android.hardware.camera2.CameraCharacteristics

class CaptureSessionOnClosedNotCalledQuirk

/** [a]: the characteristics of the camera that has the quirk. */
class TorchFlashRequiredFor3aUpdateQuirk(val a: CameraCharacteristics)
