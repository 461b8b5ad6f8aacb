/*
 * Checks that CaptureAdapter kind 4 reads its getters from a DetectedCode. The bounding rect is
 * derived from the corner points, and null entries in the video profile arrays are dropped.
 */
package app.camera.capture

import android.graphics.Point
import android.graphics.Rect
import detections.CodeEntryData
import detections.DetectedCode
import detections.SessionDetailsData
import detections.TextRecordData
import detections.VideoProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetectedCodeTest {
    @Test
    fun kind4GettersReadTheDetectedCode() {
        val code = DetectedCode().apply {
            name = "qr"
            format = 256
            rawValue = "raw"
            // The three corners feed the bounding-rect check below.
            corners = arrayOf(Point(1, 5), Point(7, 2), Point(3, 9))
            barcode = CodeEntryData("v", 2)
            // The null first video format is skipped, leaving only f. The null audio formats come
            // back as an empty list.
            videoProfile = VideoProfileData(
                SessionDetailsData("t", "s", "d"), "h264", "aac",
                arrayOf(null, CodeEntryData("f", 1)), null, arrayOf("p"), null,
            )
        }
        val source = CaptureAdapter(4, code)

        assertEquals("qr", source.name)
        assertEquals(256, source.format)
        assertEquals("raw", source.rawValue)
        // The corners span x from 1 to 7 and y from 2 to 9, giving Rect(1, 2, 7, 9).
        assertEquals(Rect(1, 2, 7, 9), source.boundingRect)
        assertEquals(3, source.corners.size)
        assertEquals("v", source.barcode.value)
        // documentBounds was never set, so it reads as null.
        assertNull(source.documentBounds)
        val profile = source.videoProfile
        assertEquals("t", profile.session.a)
        assertEquals(listOf("f"), profile.videoFormats.map { it.value })
        assertEquals(emptyList<TextRecordData>(), profile.audioFormats)
        assertEquals(listOf("p"), profile.profiles)
    }

    @Test
    fun kind4WithoutCornersHasNoBoundingRect() {
        // With no corners there is nothing to bound, so the rect is null.
        assertNull(CaptureAdapter(4, DetectedCode()).boundingRect)
    }
}
