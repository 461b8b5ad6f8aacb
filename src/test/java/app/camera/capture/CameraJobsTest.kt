/*
 * Tests the camera roles of CaptureAdapter and ScannerBridge under Robolectric. They cover
 * encoding a YUV crop to JPEG, copying or trimming a JPEG frame depending on a quirk, resolving a
 * feature group, finding quirks by type, building a named config, consuming a pending value and
 * creating a worker executor. TestImage implements Image over buffers the test supplies. yuvFrame
 * and jpegFrame wrap such an image in an ImageFrame. packet then adds a crop to the frame and
 * fixes everything else, so each test varies only the part it checks.
 */
package app.camera.capture

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.media.ExifInterface
import android.media.Image
import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import cameracore.CaptureFailedException
import cameracore.FeatureQuery
import cameracore.ImageFrame
import cameracore.UseCaseState
import camerainternal.CameraInfoHandle
import camerainternal.CaptureMetadata
import camerainternal.QuirkRegistry
import devicequirks.QuirkLookup
import encoding.EncodeInput
import exif.ExifReader
import features.CameraFeature
import imageutil.ExifData
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.util.concurrent.ThreadPoolExecutor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCameraCharacteristics
import packets.ImagePacket
import resolution.ResolvedResult
import resolution.UnsupportedResult
import threading.WorkerThreadFactory

/** The camera's frame: planes of (buffer, pixel stride, row stride). */
class TestImage(private val w: Int, private val h: Int, private val fmt: Int, vararg planes: Triple<ByteBuffer, Int, Int>) : Image() {
    /**
     * Set by close, so a test can check that a consumer released the frame. Nothing resets it.
     */
    var closed = false
    /**
     * Each Triple becomes one Image.Plane in the given order, so planes[0] comes from the first
     * Triple. The buffer itself is handed out, not a copy.
     */
    private val planes = planes.map { (buffer, pixelStride, rowStride) ->
        object : Image.Plane() {
            override fun getBuffer() = buffer
            override fun getPixelStride() = pixelStride
            override fun getRowStride() = rowStride
        }
    }.toTypedArray<Image.Plane>()

    override fun getFormat() = fmt
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {
        closed = true
    }
}

/** An 8x8 frame. */
fun yuvFrame(format: Int = ImageFormat.YUV_420_888) = ImageFrame(
    TestImage(8, 8, format, Triple(ByteBuffer.allocate(64), 1, 8), Triple(ByteBuffer.allocate(16), 1, 4),
        Triple(ByteBuffer.allocate(16), 1, 4)),
)

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    // An EXIF reader over zero bytes. It is the default exif for packets whose metadata no check
    // reads.
    private val noExif = ExifData(ExifReader(ByteArrayInputStream(ByteArray(0))))

    // Besides data and crop, the format 35, the 8x8 size, rotation 90, the identity matrix and the
    // empty metadata are the same for every packet.
    private fun packet(data: Any, crop: Rect, exif: ExifData? = noExif) =
        ImagePacket(data, exif, 35, Size(8, 8), crop, 90, Matrix(), CaptureMetadata())

    @Test
    fun jpegImageIsTheEncodedCrop() {
        // Rect(2, 2, 6, 8) is 6 - 2 = 4 wide and 8 - 2 = 6 tall, which is the output size the
        // checks below expect.
        val out = CaptureAdapter.buildJpegImage(EncodeInput(packet(yuvFrame(), Rect(2, 2, 6, 8)), 90))
        val bytes = out.data as ByteArray

        // The output must begin with the JPEG start-of-image marker FF D8.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
        // inJustDecodeBounds reads only the header, so the encoded dimensions are checked without
        // decoding any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertEquals(4 to 6, bounds.outWidth to bounds.outHeight)
        assertEquals(256, out.format)
        assertEquals(Size(4, 6), out.size)
        // The encoded image is exactly the crop, so its crop rect covers the whole 4x6 output from
        // the origin.
        assertEquals(Rect(0, 0, 4, 6), out.cropRect)
        // Matrix entries 2 and 5 are the x and y translation. The value -2, -2 maps the crop's
        // top-left corner (2, 2) onto the output origin.
        assertArrayEquals(floatArrayOf(-2f, -2f), FloatArray(9).also(out.transform::getValues).sliceArray(listOf(2, 5)), 0f)
        // The packet's rotation of 90 ends up as the orientation tag in the result's EXIF.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, out.exif.orientation)
        // An NV21 frame is not encoded; the call throws CaptureFailedException.
        assertThrows(CaptureFailedException::class.java) {
            CaptureAdapter.buildJpegImage(EncodeInput(packet(yuvFrame(ImageFormat.NV21), Rect(0, 0, 2, 2)), 90))
        }
    }

    // Wraps the given values as the single plane of a 1x1 JPEG image. Values above 127 become
    // negative bytes through toByte.
    private fun jpegFrame(vararg bytes: Int) = ImageFrame(
        TestImage(1, 1, ImageFormat.JPEG, Triple(ByteBuffer.wrap(ByteArray(bytes.size) { bytes[it].toByte() }), 1, 1)),
    )

    // Runs buildRotatedImage with the given quirks and a 1x1 crop. It asks for output format 42,
    // so the tests can see that the format is passed through.
    private fun rotated(quirks: List<Any>, frame: ImageFrame, exif: ExifData? = noExif) =
        CaptureAdapter(QuirkRegistry(quirks)).buildRotatedImage(EncodeInput(packet(frame, Rect(0, 0, 1, 1), exif), 90), 42)

    @Test
    fun rotatedImageCopiesOrTrimsTheJpeg() {
        // Two zeros and two other bytes come before start-of-image FF D8, which is followed by
        // end-of-image FF D9, eight bytes in all.
        val leading = intArrayOf(0, 0, 0x11, 0x22, 0xFF, 0xD8, 0xFF, 0xD9)
        // With no quirks the frame bytes are copied as they are, leading junk included.
        val whole = rotated(emptyList(), jpegFrame(*leading))
        assertEquals(8, (whole.data as ByteArray).size)
        assertEquals(42, whole.format)

        val quirk = listOf<Any>(IncorrectJpegMetadataQuirk())
        // With IncorrectJpegMetadataQuirk, everything before FF D8 is dropped. That leaves FF D8
        // FF D9, which as signed bytes is -1, -40, -1, -39.
        assertArrayEquals(byteArrayOf(-1, -40, -1, -39), rotated(quirk, jpegFrame(*leading)).data as ByteArray)
        // The walk reaches start-of-scan, so the later start-of-image pair doesn't cut the data.
        val toScan = rotated(quirk, jpegFrame(0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 0xFF, 0xD8, 0xFF, 0xDA, 1, 2, 3))
        // Trace: FF D8 sits at 0, an E0 segment at 2 has length 4 and so spans bytes 4 to 7,
        // holding the second FF D8, and FF DA sits at 8. The data already starts at FF D8, so all
        // 13 bytes remain.
        assertEquals(13, (toScan.data as ByteArray).size)
        // A null exif makes the call throw NullPointerException, even when no quirk applies.
        assertThrows(NullPointerException::class.java) { rotated(emptyList(), jpegFrame(*leading), null) }
    }

    @Test
    fun framePlanesAreTheImagePlanes() {
        // The plane must return this very buffer and the strides 2 and 6 that the image was given.
        val buffer = ByteBuffer.allocate(4)
        val plane = ImageFrame(TestImage(2, 2, ImageFormat.YUV_420_888, Triple(buffer, 2, 6))).planes[0]
        assertSame(buffer, plane.buffer)
        assertEquals(2, plane.pixelStride)
        assertEquals(6, plane.rowStride)
    }

    @Test
    fun featureGroupResolvesToTheFirstSupportedSet() {
        // Three features, R, A and B. R is the required one in every query built below.
        val (required, a, b) = listOf("R", "A", "B").map(::CameraFeature)
        // resolve wraps a CameraInfoHandle over the supported set and the given count, then offers
        // A and then B as optional features.
        fun resolve(supported: Set<Any>, together: Int) = CaptureAdapter(0, CameraInfoHandle(supported, together))
            .resolveFeatureGroup(FeatureQuery(setOf(required), listOf("preview")), arrayListOf(a, b), 0, emptyList<Any>())

        // R and A are supported, so the group is R plus A. B is left out because the camera lacks
        // it.
        assertEquals(setOf(required, a), (resolve(setOf(required, a), 5) as ResolvedResult).group.features)
        // B is supported too, but with 2 passed the result is still R plus A, the first set tried.
        assertEquals(setOf(required, a), (resolve(setOf(required, a, b), 2) as ResolvedResult).group.features)
        // Without R supported, no set resolves and the shared UnsupportedResult.INSTANCE comes
        // back.
        assertSame(UnsupportedResult.INSTANCE, resolve(setOf(a, b), 5))
    }

    @Test
    fun quirksComeFromTheirRegistries() {
        val extra = ExtraSupportedSurfaceCombinationsQuirk()
        val small = SmallDisplaySizeQuirk()
        // QuirkLookup.INSTANCE is process-wide. The quirks are added only for these checks and
        // cleared in finally, so no other test sees them.
        QuirkLookup.INSTANCE.quirks.addAll(listOf(extra, small))
        try {
            // Kind 1 returns the registered quirk of one type and kind 5 the other. Kind 24 finds
            // nothing among these two and yields null.
            assertSame(extra, CaptureAdapter(1).target)
            assertSame(small, CaptureAdapter(5).target)
            assertNull(CaptureAdapter(24).target)
        } finally {
            QuirkLookup.INSTANCE.quirks.clear()
        }
        val jpeg = IncorrectJpegMetadataQuirk()
        // Adapters built from a QuirkRegistry return a quirkcheck.JpegQuirkHolder. Its field holds
        // the registered IncorrectJpegMetadataQuirk, or null when the registry lacks one.
        assertSame(jpeg, (CaptureAdapter(QuirkRegistry(listOf(jpeg))).target as quirkcheck.JpegQuirkHolder).incorrectJpegMetadataQuirk)
        assertNull((CaptureAdapter(QuirkRegistry(listOf())).target as quirkcheck.JpegQuirkHolder).incorrectJpegMetadataQuirk)
        val torch = TorchFlashRequiredFor3aUpdateQuirk(ShadowCameraCharacteristics.newCameraCharacteristics())
        val closed = CaptureSessionOnClosedNotCalledQuirk()
        // Lookup is by type, not by position. Kind 2 finds the torch quirk and kind 3 the
        // closed-session quirk, whichever comes first in the list.
        assertSame(torch, ScannerBridge(J.J0_2(listOf(closed, torch)), 2).target)
        assertSame(closed, ScannerBridge(J.J0_2(listOf(torch, closed)), 3).target)
    }

    // Builds a torch quirk whose camera characteristics report exactly the given auto-exposure
    // modes.
    private fun torchQuirk(vararg aeModes: Int): List<Any> {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        org.robolectric.Shadows.shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, aeModes)
        return listOf(TorchFlashRequiredFor3aUpdateQuirk(characteristics))
    }

    @Test
    fun flashModeTorchFollowsTheQuirkAndTheAeModes() {
        // Without the quirk the answer is false. With it, AE modes 0, 1, 5 give false and modes 0,
        // 1 give true, so the presence of mode 5 alone turns torch use off.
        assertFalse(ScannerBridge(J.J0_2(listOf()), 2).shouldUseFlashModeTorch())
        assertFalse(ScannerBridge(J.J0_2(torchQuirk(0, 1, 5)), 2).shouldUseFlashModeTorch())
        assertTrue(ScannerBridge(J.J0_2(torchQuirk(0, 1)), 2).shouldUseFlashModeTorch())
    }

    @Test
    fun configNamesTheUseCaseUniquely() {
        // Kind 5 builds a config that is read through J.v0_2.b with option keys from O.m_2.
        val config = ScannerBridge(5).p() as J.v0_2
        // The class option holds D.y_2. The name is that class name, a dash, and a 36-character
        // lowercase hex-and-dash id shaped like a UUID.
        assertEquals(D.y_2::class.java, config.b(O.m_2.U))
        val name = config.b(O.m_2.T) as String
        assertTrue(name.matches(Regex("D\\.y_2-[0-9a-f-]{36}")))
        // A second config gets a fresh id, so the two names differ.
        assertNotEquals(name, (ScannerBridge(5).p() as J.v0_2).b(O.m_2.T))
    }

    @Test
    fun pendingValueNotifiesOnlyWhenItChanges() {
        var notified = 0
        // The state starts at value 1, and every listener call increments notified.
        val state = UseCaseState().apply { value = 1; listeners.add { notified++ } }
        val adapter = CaptureAdapter(0, state)
        // Each round sets a pending value and runs completeIfNeeded, which always clears the
        // pending slot. Across 2, 1 and null, exactly one notification fires.
        for (pending in listOf(2, 1, null)) {
            state.pendingValue.set(pending)
            adapter.completeIfNeeded()
            assertNull(state.pendingValue.get())
        }
        assertEquals(1, notified)
    }

    @Test
    fun workerExecutorRunsOnTheFactorysThreads() {
        // The factory kind returns a ThreadPoolExecutor whose threads take the CameraX-worker-
        // name from WorkerThreadFactory.
        val executor = CaptureAdapter(WorkerThreadFactory()).target as ThreadPoolExecutor
        assertTrue(executor.submit<String> { Thread.currentThread().name }.get().startsWith("CameraX-worker-"))
        // Shuts the pool down so its threads end with the test.
        executor.shutdown()
    }
}
