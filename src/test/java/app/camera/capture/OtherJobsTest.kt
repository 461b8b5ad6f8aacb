/*
 * Tests a mix of ScannerBridge and CaptureAdapter roles. They cover a cookie jar over
 * java.net.CookieHandler, a decoder that picks its path by image format, leak logging, Kotlin
 * class lookup by class id, collection wrappers, autofill visibility notification,
 * swipe-to-dismiss, bitmap recycling and size lookup. Failures inside cookie handling are logged
 * as warnings rather than thrown, and warnings reads them back through ShadowLog.
 */
package app.camera.capture

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import camerasupport.JpegEncoder
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.URI
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OtherJobsTest {
    /**
     * The host is in upper case so the test can show that the cookie domain comes out lower-cased.
     */
    private val url = Kc.v_2("http://EXAMPLE.com/account/page")

    /**
     * get returns the given headers, or throws IOException when they are null. put always throws,
     * so saving through this handler always fails.
     */
    private fun handler(headers: Map<String, List<String>>?) = object : CookieHandler() {
        override fun get(uri: URI, request: Map<String, List<String>>) = headers ?: throw IOException("offline")
        override fun put(uri: URI, response: Map<String, List<String>>) = throw IOException("offline")
    }

    /**
     * Returns the messages of WARN entries for the tag, skipping other levels.
     */
    private fun warnings(tag: String) = ShadowLog.getLogsForTag(tag).filter { it.type == Log.WARN }.map { it.msg }

    @Test
    fun cookieJarLoadsCookieHeaders() {
        // Only Cookie and cookie2 headers are read, whatever their case; Set-Cookie is ignored.
        // The quotes around 2 are stripped, the $Path attribute is skipped, c with no = gets an
        // empty value, and a lone quote is kept as the value.
        val cookies = ScannerBridge(handler(mapOf(
            "Cookie" to listOf("a=1; b=\"2\"; \$Path=/; c; q=\""), "cookie2" to listOf("d=4"), "Set-Cookie" to listOf("e=5"),
        ))).o(url)

        assertEquals(listOf("a" to "1", "b" to "2", "c" to "", "q" to "\"", "d" to "4"), cookies.map { it.name to it.value })
        assertEquals("example.com", cookies[0].domain)
        // When get throws, the jar returns an empty list and logs a warning in which the URL is
        // cut to its host followed by /....
        assertEquals(emptyList<Kc.o_2>(), ScannerBridge(handler(null)).o(url))
        assertTrue(warnings("OkHttp").any { it.startsWith("Loading cookies failed for http://EXAMPLE.com/...") })
    }

    @Test
    fun cookieJarSavesSetCookieHeaders() {
        val manager = CookieManager()
        // A cookie a=1 for the URL's lower-cased host with root path, all flags false.
        val cookie = Kc.o_2("a", "1", 253402300799999L, "example.com", "/", false, false, false, false)
        ScannerBridge(manager).t(url, listOf(cookie))

        // A new bridge over the same manager finds a=1, so the saved cookies live in the
        // CookieManager, not in the bridge.
        assertEquals(listOf("a" to "1"), ScannerBridge(manager).o(url).map { it.name to it.value })
        // When put throws, the failure is logged as a warning and not rethrown.
        ScannerBridge(handler(null)).t(url, listOf(cookie))
        assertTrue(warnings("OkHttp").any { it.startsWith("Saving cookies failed") })
    }

    /**
     * decode runs A on the bytes with an ARGB_8888 option. X, when given, is passed into n4.c_2.
     */
    private fun decode(bytes: ByteArray, X: J4.b_2? = null) =
        ScannerBridge(0, n4.c_2(X, null, null, O4.b_2())).A(L4.i_2(bytes), bytes.size, L4.m_2(), F4.b_2(Bitmap.Config.ARGB_8888))

    @Test
    fun decoderDispatchesByFormat() {
        // The JPEG path keeps the rotation 90 and the EXIF orientation value 6 next to the 8-wide
        // bitmap.
        val jpeg = decode(JpegEncoder.encode(yuvFrame(), Rect(0, 0, 8, 4), 90, 90)) as L4.g_2
        assertEquals(8, (jpeg.ref.o() as Bitmap).width)
        assertEquals(90, jpeg.rotation)
        assertEquals(6, jpeg.exifOrientation)

        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // A PNG decodes through the plain bitmap path, here to a width of 3.
        assertEquals(3, ((decode(png) as L4.g_2).ref.o() as Bitmap).width)
        val custom = object : L4.c_2() {}
        // When a J4.b_2 is supplied, its own result is returned as is.
        assertSame(custom, decode(png, object : J4.b_2 {
            override fun A(image: L4.i_2, length: Int, quality: L4.m_2, options: F4.b_2) = custom
        }))
        // Only the 8-byte PNG signature, or three bytes matching no format, both fail with J4.a_2.
        assertThrows(J4.a_2::class.java) { decode(png.copyOf(8)) }
        assertThrows(J4.a_2::class.java) { decode(byteArrayOf(1, 2, 3)) }
    }

    @Test
    fun leakIsLoggedWithTheValueType() {
        val bridge = ScannerBridge(0, Y4.w_2())
        val reference = Q3.d_2("value")
        // e logs one warning carrying both identity hashes in hex, the value's class and the trace
        // of the exception passed in.
        bridge.e(reference, Exception("opened here"))
        // A null value is reported as such, and a null exception is accepted.
        bridge.e(Q3.d_2(null), null)

        val (first, second) = warnings("Fresco")
        // %x gives lower-case hex, matching the text of the log line.
        val hashes = "%x %x".format(System.identityHashCode(bridge), System.identityHashCode(reference))
        assertTrue(first.contains("$hashes (type = java.lang.String)") && first.contains("opened here"))
        assertTrue(second.contains("(type = <value is null>)"))
    }

    @Test
    fun kotlinClassIsFoundThroughItsClassId() {
        // find builds a class id from a package and a relative name, and returns the a field of
        // the lookup result, or null.
        fun find(pkg: String, name: String) = ScannerBridge(0, javaClass.classLoader).findKotlinClass(
            Wb.b_2(Wb.b_2.Name(Wb.b_2.Unsafe(pkg)), Wb.b_2.Name(Wb.b_2.Unsafe(name))), Tb.f_2(),
        )?.a

        // The relative name k.Queue in package F7 finds the nested class F7.k.Queue, and an empty
        // package finds a root-level class.
        assertEquals(F7.k.Queue::class, find("F7", "k.Queue"))
        assertEquals(RootKotlinClass::class, find("", "RootKotlinClass"))
        assertNull(find("camerainternal", "QuirkRegistry"))
        assertNull(find("F7", "Missing"))
    }

    @Test
    fun collectionsCarryTheirValues() {
        // A non-empty map becomes an r0.C_2 that keeps insertion order. An empty map or null gives
        // null.
        val map = ScannerBridge(linkedMapOf<Any, Any>("a" to 1, "b" to 2)).target as r0.C_2
        assertEquals(listOf("a", "b"), map.keys.toList())
        assertNull(ScannerBridge(linkedMapOf<Any, Any>()).target)
        assertNull(ScannerBridge(null as LinkedHashMap<*, *>?).target)

        val values = longArrayOf(5, 6, 7)
        // The list copies the array: zeroing values[0] afterwards still leaves 5, 6, 7, with b as
        // the count.
        val list = ScannerBridge(values).target as r0.x_2
        values[0] = 0
        assertArrayEquals(longArrayOf(5, 6, 7), list.a.copyOf(list.b))
        // A null array gives an empty list with b equal to 0.
        assertEquals(0, (ScannerBridge(null as LongArray?).target as r0.x_2).b)
    }

    @Test
    fun visibilityChangeReachesTheAutofillManager() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(AutofillManager::class.java)
        // In augmented-only mode the manager logs each visibility change it is told of.
        val helper = Class.forName("android.view.autofill.Helper")
        // The verbose flag is static, so it is reset in finally to keep it from outliving this
        // test.
        ReflectionHelpers.setStaticField(helper, "sVerbose", true)
        ReflectionHelpers.setField(manager, "mForAugmentedAutofillOnly", true)
        try {
            ScannerBridge(0, manager).notifyViewVisibilityChanged(View(app), 1, true)
        } finally {
            ReflectionHelpers.setStaticField(helper, "sVerbose", false)
        }
        // The log line is the only visible sign that the manager received the call.
        assertTrue(ShadowLog.getLogsForTag("AutofillManager").any { it.msg.startsWith("notifyViewVisibilityChanged()") })
    }

    @Test
    fun swipeDismissMovesTheViewByItsWidth() {
        val app = RuntimeEnvironment.getApplication()
        // RTL support must be on in the app info, or the view's layout direction stays LTR and the
        // RTL case below would look like LTR.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val dismissedViews = mutableListOf<View>()
        // swipe lays a 10x10 view out at the origin, sets d and whether s allows the swipe, and
        // returns the result of onSwipeDismiss with the view.
        fun swipe(direction: Int, rtl: Boolean, allowed: Boolean = true): Pair<Boolean, View> {
            val view = View(app).apply {
                layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                layout(0, 0, 10, 10)
            }
            val behavior = object : SwipeDismissBehavior() {
                override fun s(view: View) = allowed
            }.apply { d = direction; listener = SwipeDismissBehavior.OnDismissListener { dismissedViews += it } }
            return CaptureAdapter(0, behavior).onSwipeDismiss(view) to view
        }

        // d 1 in LTR and d 0 in RTL both move the view left by its width, to -10. d 0 in LTR moves
        // it right to 10 and fades alpha to 0.
        assertEquals(-10, swipe(1, false).second.left)
        assertEquals(-10, swipe(0, true).second.left)
        val (dismissed, view) = swipe(0, false)
        assertTrue(dismissed)
        assertEquals(10 to 0f, view.left to view.alpha)
        assertSame(view, dismissedViews.last())
        // When s refuses, the view neither moves nor fades and the listener isn't called. The
        // three dismissals come from the three allowed swipes.
        val (refused, untouched) = swipe(0, false, allowed = false)
        assertFalse(refused)
        assertEquals(0 to 1f, untouched.left to untouched.alpha)
        assertEquals(3, dismissedViews.size)
    }

    @Test
    fun bitmapIsRecycledAfterTheConsumer() {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        var seen: Bitmap? = null
        // The bitmap is recycled after the consumer returns. If the consumer throws, the bitmap is
        // still recycled and the exception is passed on.
        CaptureAdapter(0, imaging.BitmapConsumer { seen = it }).onBitmapReady(bitmap)
        assertSame(bitmap, seen)
        assertTrue(bitmap.isRecycled)

        val second = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertThrows(IllegalStateException::class.java) {
            CaptureAdapter(0, imaging.BitmapConsumer { throw IllegalStateException() }).onBitmapReady(second)
        }
        assertTrue(second.isRecycled)
    }

    @Test
    fun sizeComesFromTheValueDescriptor() {
        val descriptor = object : E4.p_2 {
            override fun r(o: Any?) = (o as String).length
        }
        // r gives a string's length, so the wrapped hello yields 5.
        assertEquals(5, ScannerBridge(C8.e_2(), descriptor).r(E4.f_2(Q3.b_2("hello"))))
    }
}
