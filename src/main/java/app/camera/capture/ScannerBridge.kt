/*
 * Routes many unrelated callback interfaces through one class: the integer kind and the untyped
 * target set by the constructors decide which behaviour a shared method takes. Each constructor
 * stores a different target, such as a quirk lookup, a copied map or array, a latch, a config
 * bundle, a cookie handler or a function. Each override then casts target to the type its role
 * expects: barcode accessors read fields of an a7_2 result, the cookie methods adapt a
 * CookieHandler, A dispatches image decoding by format, and the completion callbacks count down a
 * latch or settle a completer. A caller must pair the constructor with the methods it later calls,
 * or the casts throw ClassCastException.
 */
package app.camera.capture

import A7.C_2
import A7.D_2
import A7.F_2
import A7.K2_2
import A7.R3_2

import B7.Z_2

import D.V_2

import E4.p_2

import J.B0_2
import J.J0_2
import J.K0_2
import J.v0_2

import Kc.u_2
import Kc.v_2

import Y4.w_2

import android.content.Intent
import android.graphics.ColorSpace
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.autofill.AutofillManager

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.z_2
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity

import java.io.IOException
import java.net.CookieHandler
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min

import p.r1_2

import w.w0

import x7.B_2

import z7.E5_2
import z7.F5_2
import z7.S5_2
import z7.Z7_2
import z7.a7_2

/**
 * Shared implementation of many small callbacks; [kind] selects which behaviour
 * the methods that are used by more than one callback take.
 */
open class ScannerBridge(val kind: Int, @JvmField var target: Any?)

    : K0_2
    , Z7_2
    , B8.a_2
    , N.c_2
    , E4.m_2
    , p_2
    , F7.g_2
    , Ec.e_2
    , F7.e_2
    , F7.d_2
    , F7.b_2
    , Q3.a_2
    , H0.b_2
    , J4.b_2
    , Kc.p_2
    , C1.j_2

{

    // The flag is not used; target starts as null and only kind is kept.
    constructor(kind: Int, flag: Boolean): this(kind, null) { }

    // Kind 24 stores the handler that o and t cast target back to for reading and writing cookies.
    constructor(handler: CookieHandler): this(24, handler) { }

    constructor(quirks: J0_2, kind: Int): this(kind, null) {
        // Kind 2 looks up the torch-flash quirk and any other kind looks up the session-closed
        // quirk; shouldUseFlashModeTorch treats a null target as no quirk present.
        target = when (kind) {
            2 -> quirks.d(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            else -> quirks.d(CaptureSessionOnClosedNotCalledQuirk::class.java)
        }
    }

 // The first argument is ignored; the stored p_2 is what r delegates to.
 constructor(e: C8.e_2, p: p_2): this(13, p) { }

// Kind 19 copies each entry through l into a container sized to the map, so later changes to the
// caller's map are not seen; a null or empty map leaves target null.
constructor(m: LinkedHashMap<*, *>?): this(19, null) {
    target = if (m != null && m.isNotEmpty()) {
        r0.C_2(m.size).apply {
            m.forEach { (k, v) -> l(k, v) }
        }
    } else null
}

// Kind 20 copies the caller's array first, then appends it after the list's current size b.
constructor(s: LongArray?): this(20, null) {
    target = if (s != null) {
        val values = s.copyOf()
        val list = r0.x_2(values.size)
        val start = list.b
        // A negative size is logged and rejected with NullPointerException before any copying.
        if (start < 0) {
            s0.a_2.d("")
            throw NullPointerException()
        }
        if (values.size != 0) {
            val required = values.size + start
            val content = list.a
            // grow the backing array before appending
            if (content.size < required) {
                // Capacity grows to the larger of the needed size and one and a half times the old
                // size; for example 10 slots needing 12 become 15, while 4 slots needing 6 become
                // 6.
                list.a = content.copyOf(max(required, content.size * 3 / 2))
            }
            val storage = list.a
            val size = list.b
            if (start != size) {
                storage.copyInto(storage, values.size + start, start, size)
            }
            // Values are written starting at the old size and b is then advanced by their count,
            // so b stays the number of used slots.
            values.copyInto(storage, start, 0, values.size)
            list.b += values.size
        }
        list
    } else {
        // A null array gives an empty list created with argument 16 instead of a null target.
        r0.x_2(16)
    }
}

 // Kind 15 stores the function unchanged as target.
 constructor(function: Function2<*, *, *>): this(15, function) { }

 // Kind 16 makes a one-count latch that a0, f or P releases; kind 23 wraps a fixed value; every
 // other kind builds a config bundle.
 constructor(kind: Int): this(kind, null) {
        when (kind) {
            16 -> target = CountDownLatch(1)
            23 -> target = D.F_2(Nc.c_2.h)
            else -> {
                val config: B0_2 = v0_2.e()
                target = config
                // A lookup that throws IllegalArgumentException for an absent option is treated as
                // unset.
                val type = try {
                    config.b(O.m_2.U)
                } catch (e: IllegalArgumentException) {
                    null
                } as Class<*>?

                if (type != null && type != D.y_2::class.java) {
                    throw IllegalArgumentException(
                        "Invalid target class configuration for $this: $type",
                    )
                }

                val bundle = target as v0_2
                bundle.m(O.m_2.U, D.y_2::class.java)

                val name = try {
                    bundle.b(O.m_2.T)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A name is generated only when none is set, so an existing name is kept; the
                // generated one joins the canonical class name and a random UUID, for example
                // "pkg.Cls-<uuid>".
                if (name == null) {
                    val instanceId = "${D.y_2::class.java.canonicalName}-${UUID.randomUUID()}"
                    bundle.m(O.m_2.T, instanceId)
                }
            }
        }
}

    override fun a(): A8.g_2 {
        val opts = w0()
        // The request type is thick or thin depending on C8.a_2.c(), and the stored F5_2 options
        // go into the builder that becomes field e0.
        val type = if (C8.a_2.c()) E5_2.TYPE_THICK else E5_2.TYPE_THIN
        val options = target as F5_2
        opts.Z = type
        val builder = x.h_2()
        builder.X = options
        opts.e0 = S5_2(builder)
        return A8.g_2(opts, 0)
    }

    // The exception is not inspected; any failure simply releases the waiting latch.
    override fun a0(e: Exception?) {
        (target as CountDownLatch).countDown()
    }

// Below API 27 the call does nothing, so callers need not check the version.
fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }
}

    private fun ignoreFailure(e: Throwable?) { }

    // The log line carries the identity hashes of this bridge and the reference, the held value's
    // class name or a placeholder for null, and the stack trace when one is given.
    override fun e(reference: Q3.d_2, e: Throwable?) {
        (target as w_2).apply {
            val obj = reference.a()
            val objectType = if (obj == null) "<value is null>" else obj.javaClass.name
            N3.a_2.t(
                "Fresco",
                "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
                System.identityHashCode(this@ScannerBridge),
                System.identityHashCode(reference),
                objectType,
                if (e == null) "" else Log.getStackTraceString(e),
            )
        }
    }

    // Kind 10 ignores the result, kind 11 runs its runnable and kind 16 releases its latch; any
    // other kind hands the result to the completer and reports a throw from that hand-off as a
    // failure on the same completer.
    override fun f(result: Any?) {
        when (kind) {
            10 -> { }
            11 -> { (target as T.i_2).run() }
            16 -> { (target as CountDownLatch).countDown() }
            else -> {
                val completer = target as C1.i_2
                try {
                    completer.b(result)
                } catch (e: Throwable) {
                    completer.c(e)
                }
            }
        }
    }

    override fun L() {
        target as w_2
    }

    // The check fails when chain.Y is already set, so a completer can be attached only once; the
    // returned string only describes the chain.
    override fun M(completer: C1.i_2?): Any {
        val chain = target as N.d_2
        Z_2.f("The result can only set once!", chain.Y == null)
        chain.Y = completer
        return "FutureChain[$chain]"
    }

    override fun P() {
        (target as CountDownLatch).countDown()
    }

    // On failure, kind 10 closes its resource, kind 11 ignores it and other kinds fail the
    // completer with the error.
    override fun Q(e: Throwable?) {
        when (kind) {
            10 -> { (target as V_2).close() }
            11 -> { }
            else -> { (target as C1.i_2).c(e) }
        }
    }

fun findKotlinClass(classId: Wb.b_2, f: Tb.f_2): N0.b_2? {
    // Nested class names use '$' as in JVM binary names, e.g. package "a.b" with "Outer.Inner"
    // gives "a.b.Outer$Inner". The package prefix is added only when classId.a.a.c() is false.
    val className = classId.b.a.a.replace('.', '$').let {
        if (!classId.a.a.c()) "${classId.a}.$it" else it
    }

    // The name is loaded through the stored ClassLoader; a null result at any step makes the whole
    // call return null.
    return C_2.a(target as ClassLoader, className)
        ?.let { D_2.a(it) }
        ?.let { N0.b_2(it) }
}

// Without the quirk this is always false. With it, the result is true unless SDK is 28 or higher
// and the camera supports the external-flash auto-exposure mode.
fun shouldUseFlashModeTorch(): Boolean {
    val torchQuirk = target as TorchFlashRequiredFor3aUpdateQuirk?

    val ret = if (torchQuirk == null) {
        false
    }else {
        !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                w.m_2.t(
                    torchQuirk.a,
                    CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH
                ) == CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH)
    }

    // The decision is logged every time before it is returned.
    F_2.a("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $ret")
    return ret
}

override fun getFormat(): Int {
    return (target as a7_2).X
}

// Each accessor like this one returns null when the matching field of the result is null, and
// otherwise copies that field's values into a new wrapper.
override fun m(): A8.b_2? {
    return (target as a7_2).n0?.run {
        A8.b_2(Y, Z, d0, f0, g0, h0, j0, k0, l0)
    }
}

override fun U(): A8.c_2? {
    return (target as a7_2).f0?.run {
        A8.c_2(Y, Z, d0)
    }
}

override fun j(): A8.e_2? {
    return (target as a7_2).g0?.run {
        A8.e_2(Y, X)
    }
}

// The wrapper's first argument is always 0 here; only X and Y come from the result.
override fun B(): A8.f_2? {
    return (target as a7_2).h0?.run {
        A8.f_2(0, X, Y)
    }
}

// Uses the Play services scanner activity only when the option X is set and an activity answers
// that scan action; otherwise it requests the barcode_ui module.
override fun D(o: Any?): F7.k {
    val scanner = target as E8.b_2
    val useScannerActivity = if ((o as o7.a_2).X) {
        val packageManager = scanner.X.applicationContext.packageManager
        Intent().setPackage("com.google.android.gms")
            .setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE")
            .resolveActivity(packageManager) != null
    } else {
        false
    }
    // Holding the shared f0 lock keeps the pending-scan slot and the module-requested flag
    // consistent across concurrent calls.
    return synchronized(E8.b_2.f0) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val currentTimeMillis = System.currentTimeMillis()
        if (useScannerActivity) {
            val pending = E8.b_2.e0
            // cancel a scan that is still waiting for its result
            val previous = pending.getAndSet(null) as Pair<*, *>?
            if (previous != null) {
                (previous.second as F7.a_2).a()
            }
            // A new cancellation source and task source are stored as the pending pair, which
            // replaces the one cancelled just above.
            val cancellation = F7.a_2()
            val taskSource = F7.h_2(cancellation.a)
            pending.set(Pair(taskSource, cancellation))
            val intent = Intent(scanner.X, GmsBarcodeScanningDelegateActivity::class.java)
            intent.putExtra("extra_supported_formats", scanner.Y.a)
            intent.putExtra("extra_allow_manual_input", false)
            intent.putExtra("extra_enable_auto_zoom", false)
            // The context here is an application context, not an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start the activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            scanner.X.startActivity(intent)
            val task = taskSource.a
            val listener = C3.l(scanner, elapsedRealtime, currentTimeMillis)
            val executor = F7.i_2.a
            val completion = F7.j_2(executor, listener)
            // The completion listener is registered with its executor before task.m() is called,
            // and the same task is returned.
            task.b.n(completion)
            task.m()
            return task
        }
        // The module download is requested at most once per process because g0 is a static flag
        // set right after the request.
        if (!E8.b_2.g0) {
            val context: ReactApplicationContext = scanner.X
            val moduleNames = arrayOf<Any?>("barcode_ui")
            B_2.a(1, moduleNames)
            w8.h_2.a(context, y7.g_2(1, moduleNames))
            E8.b_2.g0 = true
        }
        // The same 200 code is passed to scanner.c and to the value built for K2_2.b, and that
        // value is what this branch returns.
        scanner.c(elapsedRealtime, currentTimeMillis, 200)
        K2_2.b(s8.a_2("Waiting for the Barcode UI module to be downloaded.", 200))
    }
}

override fun Y(): A8.g_2? {
    return (target as a7_2).i0?.run {
        A8.g_2(X, Y, Z, 0)
    }
}

override fun y(): TextValue? {
    return (target as a7_2).j0?.run {
        // Only field Y is carried over, with 1 as the fixed second argument.
        TextValue(Y, 1)
    }
}

override fun V(): A8.d_2? {
    return (target as a7_2).k0?.run {
        A8.d_2(X, Y)
    }
}

override fun w(): c4.b_2? {
    return (target as a7_2).l0?.run {
        // A null f0 or g0 stays null; a present value becomes J3.a_2(1) regardless of its
        // contents.
        c4.b_2(
            X,
            Y,
            Z,
            f0?.let { J3.a_2(1) },
            g0?.let { J3.a_2(1) }
        )
    }
}

override fun E(): r1_2? {
    // Missing arrays give empty lists, and null elements inside phone, email and address arrays
    // are skipped rather than added.
    return (target as a7_2).m0?.let { contact ->
        val personName: z_2? = contact.X?.let {
            z_2(it.d0, it.e0, it.f0, 3)
        }
        val organization: String? = contact.Y
        val title: String? = contact.Z
        val phones: ArrayList<A8.e_2> = ArrayList()
        contact.d0?.let { phoneValues ->
            phoneValues.forEach {
                it?.let { phone ->
                    phones.add(A8.e_2(phone.Y, phone.X))
                }
            }
        }
        val emails: ArrayList<A8.c_2> = ArrayList()
        contact.e0?.let { emailValues ->
            emailValues.forEach {
                it?.let { email ->
                    emails.add(A8.c_2(email.Y, email.Z, email.d0))
                }
            }
        }
        // Arrays.asList gives a fixed-size view backed by the array, so the URL list cannot be
        // added to.
        val urls: List<String> = contact.f0?.let { values ->
            Arrays.asList(*values)
        }?:ArrayList()

        val addresses: ArrayList<A8.a_2> = ArrayList()
        contact.g0?.let{ addressValues ->
            for (i in addressValues.indices) {
                addressValues[i]?.let { address ->
                    addresses.add(A8.a_2(address.Y))
                }
            }
        }

        r1_2(personName, organization, title, phones, emails, urls, addresses, 2)
    }
}

override fun v(): String? {
    return (target as a7_2).Y
}

override fun o(url: v_2): List<Kc.o_2> {
    // An IOException is logged with a redacted URL and ends the call with an empty list rather
    // than propagating.
    val cookieHeaders = try {
        (target as CookieHandler).get(url.g(), emptyMap())
    } catch (e: IOException) {
        val redactedBuilder = try {
            // The URL is resolved against "/..." so that the log shows only the scheme and host
            // and hides the real path and query.
            u_2().apply { c(url, "/...") }
        } catch (e1: IllegalArgumentException) {
            null
        }
        val redacted = redactedBuilder?.a()
        Tc.n_2.i(Log.WARN, "Loading cookies failed for " + redacted!!, e)
        return emptyList()
    }
    var cookies: ArrayList<Kc.o_2>? = null
    for ((key, value) in cookieHeaders) {
        // Only headers named Cookie or Cookie2, in any letter case, are parsed; all others are
        // skipped.
        if (!"Cookie".equals(key, ignoreCase = true) && !"Cookie2".equals(key, ignoreCase = true)) {
            continue
        }
        if (value.isNotEmpty()) {
            for (header in value) {
                if (cookies == null) {
                    cookies = ArrayList()
                }
                // split the header into name=value pairs
                val parsed = ArrayList<Kc.o_2>()
                val length = header.length
                var pos = 0
                while (pos < length) {
                    // pairEnd is the next ';' or ',' and equalsSign is searched only inside that
                    // pair; for "a=1;b" the pairs are "a=1" and "b", and "b" gets an empty value
                    // because no '=' comes before its end.
                    val pairEnd = Lc.b_2.f(pos, length, header, ";,")
                    val equalsSign = Lc.b_2.g(header, '=', pos, pairEnd)
                    val name = Lc.b_2.z(pos, equalsSign, header)
                    // Names beginning with '$', such as "$Path", are attributes rather than
                    // cookies and are dropped.
                    if (!name.startsWith("$")) {
                        var cookieValue = if (equalsSign < pairEnd) {
                            Lc.b_2.z(equalsSign + 1, pairEnd, header)
                        } else {
                            ""
                        }
                        // One pair of surrounding quotes is removed, and only when the value has
                        // at least two characters, so a lone quote character is kept.
                        if (cookieValue.length >= 2 && cookieValue.startsWith("\"") && cookieValue.endsWith("\"")) {
                            cookieValue = cookieValue.substring(1, cookieValue.length - 1)
                        }
                        // A name or value with leading or trailing whitespace aborts parsing with
                        // IllegalArgumentException.
                        if (name.trim() != name) {
                            throw IllegalArgumentException("name is not trimmed")
                        }
                        if (cookieValue.trim() != cookieValue) {
                            throw IllegalArgumentException("value is not trimmed")
                        }
                        val domain = url.d
                        val canonicalDomain = R3_2.b(domain)
                            ?: throw IllegalArgumentException("unexpected domain: $domain")
                        // Every parsed cookie gets the same fixed expiry constant, the request
                        // host's canonical domain, path "/" and all flags false.
                        parsed.add(Kc.o_2(name, cookieValue, 253402300799999L, canonicalDomain, "/", false, false, false, false))
                    }
                    // Parsing resumes after the delimiter; a pair with pairEnd at the end of the
                    // header stops the loop.
                    pos = pairEnd + 1
                }
                cookies.addAll(parsed)
            }
        }
    }
    if (cookies != null) {
        // The list is unmodifiable, and it is empty when no cookie header had values.
        return Collections.unmodifiableList(cookies)
    }
    return emptyList()
}

override fun t(url: v_2, list: List<*>) {
    val cookieStrings = ArrayList<String>()
    @Suppress("UNCHECKED_CAST")
    for (cookie in list as List<Kc.o_2>) {
        // Each cookie is serialized with a(true), and all of them go under one Set-Cookie key.
        cookieStrings.add(cookie.a(true))
    }
    val multimap = mapOf("Set-Cookie" to cookieStrings)
    try {
        (target as CookieHandler).put(url.g(), multimap)
    } catch (e: IOException) {
        // As in o, a failed save is logged with a redacted URL and swallowed.
        val redactedBuilder = try {
            u_2().apply { c(url, "/...") }
        } catch (e1: IllegalArgumentException) {
            null
        }
        val redacted = redactedBuilder?.a()
        Tc.n_2.i(Log.WARN, "Saving cookies failed for " + redacted!!, e)
    }
}

override fun z(p: Any?) {
    p as H3.a_2
    target as E4.n_2
}

override fun A(
    image: L4.i_2,
    length: Int,
    quality: L4.m_2,
    options: F4.b_2,
): L4.c_2? {
    // G() is called before each read of the image's fields.
    image.G()
    val format = image.Y
    val decoders = target as n4.c_2
    // isRounded is fixed to false, so no color space is read and colorSpace is always null.
    val isRounded = false
    val colorSpace: ColorSpace? = if (isRounded) {
        image.G()
        image.j0
    } else {
        null
    }
    if (format == x4.b_2.a) {
        // The decoded reference is released if building the wrapper fails, and the error is
        // rethrown; on success this method's reference is closed once the wrapper exists.
        val reference = decoders.d0.a(image, options.a, length, colorSpace)
        val result: L4.a_2 = try {
            image.G()
            val rotation = image.Z
            image.G()
            val exifOrientation = image.d0
            val created = L4.g_2(reference, quality, rotation, exifOrientation)
            // The is_rounded extra is written only when the wrapper's known keys include it.
            if (L4.a_2.Z.contains("is_rounded")) {
                created.X.put("is_rounded", isRounded)
            }
            created
        } catch (e: Throwable) {
            Q3.b_2.j(reference)
            throw e
        }
        reference.close()
        return result
    }
    if (format == x4.b_2.c) {
        image.G()
        // Both e0 and f0 must differ from -1, otherwise decoding stops with an "incorrect width or
        // height" error.
        if (image.e0 != -1) {
            image.G()
            if (image.f0 != -1) {
                // A dedicated decoder is used when configured; otherwise f does a default decode.
                val decoder = decoders.X
                if (decoder != null) {
                    return decoder.A(image, length, quality, options)
                }
                return decoders.f(image, options)
            }
        }
        throw J4.a_2("image width or height is incorrect", image)
    }
    if (format == x4.b_2.j) {
        val decoder = decoders.Y
        if (decoder != null) {
            return decoder.A(image, length, quality, options)
        }
        return decoders.f(image, options)
    }
    if (format == x4.b_2.m) {
        val decoder = decoders.Z
        if (decoder != null) {
            return decoder.A(image, length, quality, options)
        }
        // This format has no default decode, so without a dedicated decoder the result is null.
        return null
    }
    // An unknown format throws; any format not matched above falls through to the default decode.
    if (format == x4.c_2.c) {
        throw J4.a_2("unknown image format", image)
    }
    return decoders.f(image, options)
}

override fun C(p: Any?) {
    p as H3.a_2
    target as E4.n_2
}

override fun O(p: Any?) {
    p as H3.a_2
    target as E4.n_2
}

override fun S(): ByteArray? {
    return (target as a7_2).o0
}

override fun u(): Rect? {
    // The rectangle starts inverted so that the first corner sets all four edges.
    val r = Rect(
        Int.MAX_VALUE,
        Int.MAX_VALUE,
        Int.MIN_VALUE,
        Int.MIN_VALUE
    )
    val corners = (target as a7_2).e0
    if (corners != null) {
        // For corners (10,20) and (30,5) this gives left 10, top 5, right 30, bottom 20; an empty
        // array leaves the inverted start values.
        for (p in corners) {

            r.top = min(r.top, p.y)
            r.right = max(r.right, p.x)
            r.bottom = max(r.bottom, p.y)
            r.left = min(r.left, p.x)

        }

        return r
    }

    return null
}

override fun T(): Array<out Point>? {
    return (target as a7_2).e0
}

override fun x(): Int {
    return (target as a7_2).d0
}

override fun N(): String? {
    return (target as a7_2).Z
}

override fun p(): J.Z_2 {
    return target as J.Z_2
}

override suspend fun q(collector: Ec.f_2) {
    // The collector is wrapped with the caller's coroutine context before the stored block runs on
    // it.
    val safeCollector = Fc.t_2(collector, coroutineContext)
    try {
        @Suppress("UNCHECKED_CAST")
        (target as suspend Ec.f_2.() -> Unit).invoke(safeCollector)
    } finally {
        // s() runs in finally, so the wrapper is released even when the block throws or is
        // cancelled.
        safeCollector.s()
    }
}

override fun r(o: Any?): Int {
    val entry = o as E4.f_2
    // The entry's b.o() value is passed on to the p_2 stored by the kind 13 constructor.
    return (target as p_2).r(entry.b.o())
}

}
