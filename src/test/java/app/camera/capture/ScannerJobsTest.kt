/*
 * Tests the scanner side of ScannerBridge, CaptureAdapter and E8.b_2. It covers reading barcode
 * parcels field by field, building scanner options, starting the scanning delegate activity,
 * asking for the module when that activity can't be resolved, and completing or failing the scan
 * task from the activity result. E8.b_2 keeps static fields e0 and g0 across tests, so each test
 * clears them first. registerDeviceScanner and scanReturning drive the round trip through
 * Robolectric's package manager and its queue of started activities.
 */
package app.camera.capture

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.util.Log
import codevalues.ScannedCode
import com.facebook.react.bridge.ReactApplicationContext
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import scanparcels.CodeEntryParcel
import scanparcels.ScannedCodeParcel
import scanparcels.SessionDetailsParcel
import scanparcels.TextLinesParcel
import scanparcels.TextRecordParcel
import scanparcels.VideoProfileParcel
import z7.a7_2

@RunWith(RobolectricTestRunner::class)
class ScannerJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One scanner over a React context and the format set 0x100, shared by the start tests.
     */
    private val scanner = E8.b_2(ReactApplicationContext(app), z7.F5_2(0x100))

    @Before
    fun resetProcessState() {
        // e0 and g0 are static, so they are reset before each test to keep an earlier scan from
        // leaking in.
        E8.b_2.e0.set(null)
        E8.b_2.g0 = false
    }

    /**
     * value fills the named public fields of a7_2.Value by reflection.
     */
    private fun value(vararg fields: Pair<String, String>) = a7_2.Value().apply {
        fields.forEach { (name, v) -> a7_2.Value::class.java.getField(name).set(this, v) }
    }

    @Test
    fun barcodeSourceReadsTheParcel() {
        val parcel = a7_2().apply {
            X = 32; Y = "raw"; Z = "shown"; d0 = 8; o0 = byteArrayOf(1, 2)
            e0 = arrayOf(Point(2, 5), Point(7, 1))
            n0 = value("Y" to "n1", "l0" to "n9")
            f0 = value("Y" to "to", "Z" to "subject", "d0" to "body")
            g0 = value("X" to "555", "Y" to "home")
            h0 = value("X" to "ssid", "Y" to "pw")
            i0 = value("X" to "a", "Y" to "b", "Z" to "c")
            j0 = value("Y" to "text")
            k0 = value("X" to "1.5", "Y" to "2.5")
            l0 = value("X" to "event", "f0" to "start")
            m0 = a7_2.Contact().apply {
                X = value("d0" to "first", "e0" to "middle", "f0" to "last")
                d0 = arrayOf(null, value("X" to "555", "Y" to "work"))
                e0 = arrayOf(value("Y" to "a@b.c"))
            }
        }
        val source = ScannerBridge(0, parcel)

        assertEquals(32, source.getFormat())
        assertEquals("raw", source.v())
        assertEquals("shown", source.N())
        assertEquals(8, source.x())
        assertArrayEquals(byteArrayOf(1, 2), source.S())
        assertEquals(2, source.T()!!.size)
        // The corners span x from 2 to 7 and y from 1 to 5, giving Rect(2, 1, 7, 5).
        assertEquals(Rect(2, 1, 7, 5), source.u())
        assertEquals("n1", source.m()!!.X)
        assertEquals("n9", source.m()!!.i0)
        assertEquals("body", source.U()!!.Z)
        assertEquals("home", source.j()!!.X)
        assertEquals("pw", source.B()!!.Z)
        assertEquals("c", source.Y()!!.Z)
        assertEquals("text", source.y()!!.text)
        assertEquals("2.5", source.V()!!.Y)
        assertEquals(1, source.w()!!.d0!!.X)
        assertNull(source.w()!!.e0)
        val contact = source.E()!!
        assertEquals("middle", contact.X!!.b)
        // The null phone entry is dropped, and a list that was never set comes back empty.
        assertEquals(listOf("work"), contact.d0.map { it.X })
        assertEquals(listOf("a@b.c"), contact.e0.map { it.X })
        assertEquals(emptyList<String>(), contact.f0)
    }

    @Test
    fun barcodeSourceWithoutTypedValuesGivesNulls() {
        val source = ScannerBridge(0, a7_2())
        // With no typed values set, every typed getter and the corner rect return null.
        assertNull(source.m() ?: source.U() ?: source.j() ?: source.B() ?: source.Y())
        assertNull(source.y() ?: source.V() ?: source.w() ?: source.E() ?: source.u())
    }

    @Test
    fun parcelGettersReadTheScannedCodeParcel() {
        // Null entries in the parcel arrays are filtered out. One of two video formats is left,
        // only a remains among audio formats, profiles becomes empty and samples has one entry.
        val source = CaptureAdapter(10, ScannedCodeParcel().apply {
            name = "code"; rawValue = "raw"
            documentBounds = TextRecordParcel("l", "v", "e")
            videoProfile = VideoProfileParcel(
                SessionDetailsParcel("t", "s", "d"), "vc", "ac", arrayOf(CodeEntryParcel("f", 1), null),
                arrayOf(null, TextRecordParcel("a", "b", "c")), null, arrayOf(TextLinesParcel(arrayOf("x")), null),
            )
        })

        assertEquals("code", source.name)
        assertEquals("v", source.documentBounds.value)
        // This parcel has no corners or barcode, so those getters return null and no rect is
        // derived.
        assertNull(source.corners)
        assertNull(source.boundingRect)
        assertNull(source.barcode)
        val profile = source.videoProfile
        assertEquals("vc", profile.videoCodec)
        assertEquals(1, profile.videoFormats.size)
        assertEquals(listOf("a"), profile.audioFormats.map { it.label })
        assertEquals(emptyList<String>(), profile.profiles)
        assertEquals(1, profile.samples.size)
    }

    @Test
    fun optionsCarryTheFormatsAndTheScannerType() {
        val formats = z7.F5_2(0x100)
        // The options carry the format set by reference, not a copy.
        val options = ScannerBridge(0, formats).a().e0!!
        assertSame(formats, options.e0.X.X)
        // No bundled scanner is on this class path.
        assertEquals(z7.E5_2.TYPE_THIN, options.Z)
    }

    private fun registerDeviceScanner() {
        // Resolving the scan action in the package manager is what makes the delegate activity
        // count as available.
        val intent = Intent().setPackage("com.google.android.gms").setAction(GmsBarcodeScanningDelegateActivity.ACTION_SCAN)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.google.android.gms"
                name = "ScannerActivity"
                applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms" }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
    }

    @Test
    fun startStartsTheDelegateActivityAndCancelsTheEarlierScan() {
        registerDeviceScanner()
        // Starting with o7.a_2(true) launches the delegate activity with the supported formats as
        // an int extra.
        val first = ScannerBridge(0, scanner).D(o7.a_2(true))
        val started = shadowOf(app).nextStartedActivity

        assertEquals(GmsBarcodeScanningDelegateActivity::class.java.name, started.component!!.className)
        assertEquals(0x100, started.getIntExtra("extra_supported_formats", 0))
        // A second start cancels the first task and leaves the new one pending.
        val second = ScannerBridge(0, scanner).D(o7.a_2(true))
        assertTrue(first.cancelled)
        assertTrue(!second.done)
    }

    @Test
    fun startWithoutTheScannerActivityAsksForTheModuleOnce() {
        // With nothing resolving the action, the first start fails with code 200 and sends one
        // module broadcast. The second start doesn't broadcast again.
        val task = ScannerBridge(0, scanner).D(o7.a_2(false))
        ScannerBridge(0, scanner).D(o7.a_2(true))

        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == w8.h_2.ACTION })
        assertEquals(200, (task.exception as s8.a_2).code)
    }

    /**
     * scanReturning starts a scan, builds the delegate activity from the started intent, and
     * answers that activity's own forwarded request with the given result.
     */
    private fun scanReturning(resultCode: Int, data: Intent?): Pair<F7.k, Activity> {
        registerDeviceScanner()
        val task = ScannerBridge(0, scanner).D(o7.a_2(true))
        val activity = Robolectric.buildActivity(
            GmsBarcodeScanningDelegateActivity::class.java, shadowOf(app).nextStartedActivity,
        ).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, resultCode, data)
        return task to activity
    }

    @Test
    fun scanEndToEndCompletesTheTaskWithTheCode() {
        // The result extra holds a marshalled ScannedCodeParcel, the form the delegate reads back.
        val parcel = Parcel.obtain()
        ScannedCodeParcel().apply {
            rawValue = "https://example.com"; format = 256; barcode = CodeEntryParcel("v", 2)
        }.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()

        val (task, activity) = scanReturning(Activity.RESULT_OK, Intent().putExtra("extra_barcode_result", bytes))

        val source = (task.result as ScannedCode).source
        assertEquals("https://example.com", source.rawValue)
        assertEquals(256, source.format)
        assertEquals("v", source.barcode.value)
        assertTrue(activity.isFinishing)
        // Success is logged with code=0, and the activity finishes.
        assertTrue(ShadowLog.getLogsForTag("GmsBarcodeScanner").any { it.msg.contains("code=0") })
    }

    @Test
    fun cancelledScanFailsTheTaskWithTheErrorCode() {
        val (withCode, activity) = scanReturning(Activity.RESULT_CANCELED, Intent().putExtra("extra_error_code", 5))
        assertEquals(5, (withCode.exception as s8.a_2).code)
        assertTrue(activity.isFinishing)
        // A cancel with no data fails with code 13, since there is no error code extra to read.
        assertEquals(13, (scanReturning(Activity.RESULT_CANCELED, null).first.exception as s8.a_2).code)
    }

    @Test
    fun scanFailureCancelsTheDocumentScan() {
        val activity = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity::class.java).setup().get()
        // onScanFailed sets RESULT_CANCELED, logs CANCELLED at info level and finishes the
        // document activity.
        CaptureAdapter(0, activity).onScanFailed(Exception("no pages"))

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(ShadowLog.getLogsForTag("GmsDocScanDelAct").any { it.msg.contains("CANCELLED") && it.type == Log.INFO })
        assertTrue(activity.isFinishing)
    }
}
