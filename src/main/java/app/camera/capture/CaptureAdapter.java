/*
 * Adapts a dozen single-method callback and accessor interfaces onto one object, where the
 * constructor fixes an integer kind and a target, and each method casts target to the one type it
 * needs. Kind 4 reads detected-code fields and kind 10 reads a parcel; both are copied into fresh
 * value objects. Other kinds complete futures and tasks, relay session and listener events, expose
 * image planes, or handle scan-activity results. Two image paths build output packets, one by JPEG
 * encoding and one by copying plane bytes. A recursive search picks the supported camera feature
 * set. Only kind and target are shared, so calling a method on an adapter built for a different
 * role fails with a ClassCastException.
 */
package app.camera.capture;

import accumulation.Accumulator;

import activityresult.ActivityOutcome;
import activityresult.ActivityResultHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import asyncresults.AsyncResult;

import callbacks.ListenerToggle;

import cameracore.CaptureFailedException;
import cameracore.FeatureQuery;
import cameracore.FramePlane;
import cameracore.ImageFrame;
import cameracore.UseCaseState;

import cameraerrors.FeatureCheckException;

import camerainternal.CameraInfoHandle;
import camerainternal.CaptureMetadata;
import camerainternal.QuirkRegistry;

import camerasupport.FeatureGroupValidator;
import camerasupport.JpegEncoder;
import camerasupport.Logger;

import capability.CapabilitySet;

import checks.NullChecks;

import codec.EncodeException;

import codesource.ScannedCodeSource;

import codevalues.AnalysisInfo;
import codevalues.CodeEntry;
import codevalues.CodeSize;
import codevalues.PreviewSize;
import codevalues.ScannedCode;
import codevalues.SizeRange;
import codevalues.TextLines;
import codevalues.TextRecord;

import collectionutil.ListUtils;
import collectionutil.SetUtils;

import com.facebook.react.devsupport.z_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import completers.Completer;
import completers.FutureResolver;

import delivery.ScanResultDispatcher;

import detections.AnalysisInfoData;
import detections.CapabilitiesData;
import detections.CodeEntryData;
import detections.CodeSizeData;
import detections.DetectedCode;
import detections.PreviewSizeData;
import detections.SessionData;
import detections.SessionDetailsData;
import detections.SizeRangeData;
import detections.TextLinesData;
import detections.TextRecordData;
import detections.VideoProfileData;

import devicequirks.QuirkLookup;

import encoding.EncodeInput;

import events.SessionEvent;

import exif.ExifReader;

import featuregroups.FeatureGroup;

import features.CameraFeature;

import functions.Transform;

import futures.AsyncTransform;
import futures.CombinedListFuture;
import futures.FutureUtils;
import futures.ResultCallback;

import imageutil.ExifData;

import imaging.BitmapConsumer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import markers.PresenceMarker;

import packets.ImagePacket;

import pending.PendingTask;

import quirkcheck.JpegQuirkHolder;

import records.CompositeRecord;

import registry.ListenerRegistry;

import resolution.ResolutionResult;
import resolution.ResolvedResult;
import resolution.UnsupportedResult;

import scanner.ScanClient;

import scanparcels.AnalysisInfoParcel;
import scanparcels.CapabilitiesParcel;
import scanparcels.CodeEntryParcel;
import scanparcels.CodeSizeParcel;
import scanparcels.PreviewSizeParcel;
import scanparcels.ScannedCodeParcel;
import scanparcels.SessionDetailsParcel;
import scanparcels.SessionParcel;
import scanparcels.SizeRangeParcel;
import scanparcels.TextLinesParcel;
import scanparcels.TextRecordParcel;
import scanparcels.VideoProfileParcel;

import scansource.ScanTaskSource;

import scansupport.ScanStatus;
import scansupport.StateChecks;

import sessions.SessionListener;
import sessions.SessionOwner;

import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.ResultListener;
import tasks.SettableTask;
import tasks.TaskHolder;

import threading.WorkerThreadFactory;

import viewsupport.ViewCommand;

/**
 * Each interface method assumes that target was set by the matching constructor; no method checks
 * kind before casting, except in the switches below.
 */
public final class CaptureAdapter implements
        ResultContinuation, ScannedCodeSource, FramePlane, ResultCallback, SessionListener,
        ActivityResultHandler, FailureListener, ResultListener, ViewCommand, AsyncTransform,
        FutureResolver, ListenerToggle {

    /**
     * Fixed at construction. Methods that switch on it choose their branch from it; methods
     * without a switch ignore it.
     */
    public final int kind;
    /**
     * Not final, because the int-only constructor first passes null and then replaces it by kind.
     */
    public Object target;

    public CaptureAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17 holds the quirk holder that buildRotatedImage inspects to decide whether the JPEG
     * bytes need trimming.
     */
    public CaptureAdapter(QuirkRegistry quirks) {
        this(17, new JpegQuirkHolder(quirks));
    }

    /**
     * The nested adapter is built by the two-argument constructor with kind 18, so it gets the
     * client as its target and skips the per-kind setup of the int-only constructor.
     */
    public CaptureAdapter(ScanClient client) {
        this(15, new ScannerBridge(18, client));
    }

    /**
     * Kind 29 with a pool that has no core threads, no practical thread cap and a 60-second idle
     * timeout; the SynchronousQueue hands each task straight to a thread, so a new thread is
     * created whenever none is idle.
     */
    public CaptureAdapter(WorkerThreadFactory threadFactory) {
        this(29, new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory
        ));
    }

    /**
     * options and mode are accepted but not stored; createFeatureList later casts the stored
     * source.
     */
    public CaptureAdapter(ScanTaskSource source, int options, int mode) {
        this(3, source);
    }

    /**
     * Target starts null and is then chosen by kind. Any kind not listed falls into the default
     * branch and gets the small-display quirk, so a kind-4 adapter built here would hold a quirk
     * rather than a DetectedCode.
     */
    public CaptureAdapter(int kind) {
        this(kind, null);

        switch (kind) {
            case 13:
                this.target = new SettableTask();
                break;

            case 18:
                this.target = new PendingTask();
                break;

            case 21:
                this.target = new Accumulator();
                break;

            case 1:
                // quirks
                this.target = QuirkLookup.INSTANCE.get(
                        ExtraSupportedSurfaceCombinationsQuirk.class
                );
                break;

            // Kind 24 deliberately keeps target null.
            case 24:
                break;
            default:
                // small display quirk fallback
                this.target = QuirkLookup.INSTANCE.get(
                        SmallDisplaySizeQuirk.class
                );
                break;
        }
    }

    /**
     * Kind 4 reads a DetectedCode; every other kind, including the kind-10 adapter built in
     * onActivityResult, treats target as a ScannedCodeParcel.
     */
    @Override
    public String getName() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                return code.name;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                return parcel.name;
            }
        }
    }

    @Override
    public int getFormat() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                return code.format;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                return parcel.format;
            }
        }
    }

    @Override
    public int getFlags() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                return code.flags;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                return parcel.flags;
            }
        }
    }

    /**
     * Only kind 4 carries corner points; the parcel-backed branch always yields null.
     */
    @Override
    public Point[] getCorners() {

        switch (kind) {

            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                return code.corners;
            }

            default:
                return null;
        }
    }

    @Override
    public String getRawValue() {
        switch (kind) {
            case 4:
                DetectedCode code = (DetectedCode) this.target;
                return code.rawValue;
            default:
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                return parcel.rawValue;
        }
    }

    /**
     * Builds the axis-aligned box around all corners. For example, corners (10,20), (30,5) and
     * (25,40) give Rect(10, 5, 30, 40). A null array gives null. A zero-length array leaves the
     * sentinels unchanged, so left is Integer.MAX_VALUE and right is Integer.MIN_VALUE.
     */
    @Override
    public Rect getBoundingRect() {

        switch (kind) {

            case 4: {

                DetectedCode code = (DetectedCode) this.target;
                Point[] corners = code.corners;

                if (corners == null)
                    return null;

                int xmin = Integer.MAX_VALUE;
                int ymin = Integer.MAX_VALUE;
                int xmax = Integer.MIN_VALUE;
                int ymax = Integer.MIN_VALUE;

                for (int i = 0; i < corners.length; i++) {

                    xmin = Math.min(xmin, corners[i].x);
                    xmax = Math.max(xmax, corners[i].x);

                    ymin = Math.min(ymin, corners[i].y);
                    ymax = Math.max(ymax, corners[i].y);
                }

                return new Rect(xmin, ymin, xmax, ymax);
            }

            default:
                return null;
        }
    }

    @Override
    public byte[] getData() {
        switch (kind) {
            case 4:
                DetectedCode code = (DetectedCode) this.target;
                return code.data;
            default:
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                return parcel.data;
        }
    }

    /**
     * Each call builds a new CodeEntry from the stored value and type, so callers cannot change
     * the source through it. An absent entry gives null.
     */
    @Override
    public CodeEntry getBarcode() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                CodeEntryData entry = code.barcode;
                return entry != null ? new CodeEntry(entry.value, entry.type) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                CodeEntryParcel entry = parcel.barcode;
                return entry != null ? new CodeEntry(entry.value, entry.type) : null;
            }
        }
    }

    @Override
    public TextRecord getDocumentBounds() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                TextRecordData bounds = code.documentBounds;
                return bounds == null ? null : new TextRecord(bounds.label, bounds.value, bounds.extra);
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                TextRecordParcel bounds = parcel.documentBounds;
                return bounds == null ? null : new TextRecord(bounds.label, bounds.value, bounds.extra);
            }
        }
    }

    /**
     * The first SizeRange argument is always 0; only min and max come from the source.
     */
    @Override
    public SizeRange getSizeRange() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                SizeRangeData range = code.sizeRange;
                return range != null ? new SizeRange(0, range.min, range.max) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                SizeRangeParcel range = parcel.sizeRange;
                return range != null ? new SizeRange(0, range.min, range.max) : null;
            }
        }
    }

    @Override
    public CodeSize getBarcodeSize() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                CodeSizeData codeSize = code.barcodeSize;
                return codeSize != null ? new CodeSize(codeSize.width, codeSize.height) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                CodeSizeParcel codeSize = parcel.barcodeSize;
                return codeSize != null ? new CodeSize(codeSize.width, codeSize.height) : null;
            }
        }
    }

    @Override
    public AnalysisInfo getAnalysisInfo() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                AnalysisInfoData info = code.analysisInfo;
                return info != null ? new AnalysisInfo(
                        info.code,
                        info.label,
                        info.detail,
                        info.source,
                        info.region,
                        info.issued,
                        info.expires,
                        info.category,
                        info.reference
                ) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                AnalysisInfoParcel info = parcel.analysisInfo;
                return info != null ? new AnalysisInfo(
                        info.code,
                        info.label,
                        info.detail,
                        info.source,
                        info.region,
                        info.issued,
                        info.expires,
                        info.category,
                        info.reference
                ) : null;
            }
        }
    }

    /**
     * start and end are reduced to presence markers; only whether each is non-null survives, and
     * their contents are not copied.
     */
    @Override
    public CapabilitySet getCapabilities() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                CapabilitiesData caps = code.capabilities;
                return caps != null ? new CapabilitySet(
                        caps.title,
                        caps.description,
                        caps.location,
                        caps.start == null ? null : new PresenceMarker(1),
                        caps.end == null ? null : new PresenceMarker(1)
                ) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                CapabilitiesParcel caps = parcel.capabilities;
                return caps != null ? new CapabilitySet(
                        caps.title,
                        caps.description,
                        caps.location,
                        caps.start == null ? null : new PresenceMarker(1),
                        caps.end == null ? null : new PresenceMarker(1)
                ) : null;
            }
        }
    }

    /**
     * The fourth PreviewSize argument is always 0.
     */
    @Override
    public PreviewSize getPreviewSize() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                PreviewSizeData preview = code.previewSize;
                return preview != null ? new PreviewSize(preview.width, preview.height, preview.mode, 0) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                PreviewSizeParcel preview = parcel.previewSize;
                return preview != null ? new PreviewSize(preview.width, preview.height, preview.mode, 0) : null;
            }
        }
    }

    /**
     * Wraps only the stored value, with a constant second argument of 1.
     */
    @Override
    public SessionInfo getSession() {
        switch (kind) {
            case 4: {
                DetectedCode code = (DetectedCode) this.target;
                SessionData session = code.session;
                return session != null ? new SessionInfo(session.value, 1) : null;
            }
            default: {
                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                SessionParcel session = parcel.session;
                return session != null ? new SessionInfo(session.value, 1) : null;
            }
        }
    }

    /**
     * Flattens the nested profile into a CompositeRecord. Missing arrays become empty lists, and
     * null array elements are skipped, so videoFormats [a, null, b] yields a two-element list. A
     * null profile gives null.
     */
    @Override
    public CompositeRecord getVideoProfile() {

        switch (kind) {

            case 4: {

                DetectedCode code = (DetectedCode) this.target;
                VideoProfileData profile = code.videoProfile;

                if (profile == null)
                    return null;

                // Stays null when the profile has no session details; otherwise z_2 is built from
                // the three text fields and a constant 3.
                z_2 sessionDetails = null;

                if (profile.sessionDetails != null) {

                    SessionDetailsData details = profile.sessionDetails;

                    sessionDetails = new z_2(
                            details.title,
                            details.subtitle,
                            details.detail,
                            3
                    );
                }

                String vCodec = profile.videoCodec;
                String aCodec = profile.audioCodec;

                ArrayList<CodeEntry> videoFormats = new ArrayList<>();

                if (profile.videoFormats != null) {

                    for (int i = 0; i < profile.videoFormats.length; i++) {

                        CodeEntryData format = profile.videoFormats[i];

                        if (format == null)
                            continue;

                        videoFormats.add(new CodeEntry(format.value, format.type));
                    }
                }

                ArrayList<TextRecord> audioFormats = new ArrayList<>();

                if (profile.audioFormats != null) {

                    for (int i = 0; i < profile.audioFormats.length; i++) {

                        TextRecordData record = profile.audioFormats[i];

                        if (record == null)
                            continue;

                        audioFormats.add(new TextRecord(record.label, record.value, record.extra));
                    }
                }

                // Arrays.asList gives a fixed-size list backed by the source array, while the
                // fallback is an ordinary mutable ArrayList, so the result's mutability depends on
                // which branch ran.
                List<String> profiles =
                        profile.profiles != null
                                ? Arrays.asList(profile.profiles)
                                : new ArrayList<>();

                ArrayList<TextLines> samples = new ArrayList<>();

                if (profile.samples != null) {

                    for (int i = 0; i < profile.samples.length; i++) {

                        TextLinesData sample = profile.samples[i];

                        if (sample == null)
                            continue;

                        samples.add(new TextLines(sample.lines));
                    }
                }

                return new CompositeRecord(
                        sessionDetails,
                        vCodec,
                        aCodec,
                        videoFormats,
                        audioFormats,
                        profiles,
                        samples,
                        2
                );
            }

            // Mirrors the kind-4 branch field for field, using the parcel types.
            default: {

                ScannedCodeParcel parcel = (ScannedCodeParcel) this.target;
                VideoProfileParcel profile = parcel.videoProfile;

                if (profile == null)
                    return null;

                z_2 sessionDetails = null;

                if (profile.sessionDetails != null) {

                    SessionDetailsParcel details = profile.sessionDetails;

                    sessionDetails = new z_2(
                            details.title,
                            details.subtitle,
                            details.detail,
                            3
                    );
                }

                String vCodec = profile.videoCodec;
                String aCodec = profile.audioCodec;

                ArrayList<CodeEntry> videoFormats = new ArrayList<>();

                if (profile.videoFormats != null) {

                    for (int i = 0; i < profile.videoFormats.length; i++) {

                        CodeEntryParcel format = profile.videoFormats[i];

                        if (format == null)
                            continue;

                        videoFormats.add(new CodeEntry(format.value, format.type));
                    }
                }

                ArrayList<TextRecord> audioFormats = new ArrayList<>();

                if (profile.audioFormats != null) {

                    for (int i = 0; i < profile.audioFormats.length; i++) {

                        TextRecordParcel record = profile.audioFormats[i];

                        if (record == null)
                            continue;

                        audioFormats.add(new TextRecord(record.label, record.value, record.extra));
                    }
                }

                List<String> profiles =
                        profile.profiles != null
                                ? Arrays.asList(profile.profiles)
                                : new ArrayList<>();

                ArrayList<TextLines> samples = new ArrayList<>();

                if (profile.samples != null) {

                    for (int i = 0; i < profile.samples.length; i++) {

                        TextLinesParcel sample = profile.samples[i];

                        if (sample == null)
                            continue;

                        samples.add(new TextLines(sample.lines));
                    }
                }

                return new CompositeRecord(
                        sessionDetails,
                        vCodec,
                        aCodec,
                        videoFormats,
                        audioFormats,
                        profiles,
                        samples,
                        2
                );
            }
        }
    }

    /**
     * Kind 7 ignores results. Kind 12 reaches the task through two nested targets and marks it
     * done. Every other kind expects a List and completes the Completer with it.
     */
    @Override
    public void onResult(Object result) {

        switch (kind) {

            case 7:

                // no-op

                return;

            case 12:

                ScannerBridge bridge = (ScannerBridge) this.target;
                TaskHolder holder = (TaskHolder) bridge.target;

                holder.task.markDone();
                return;

            default:

                List items = (List) result;

                // copy the list

                items.getClass();
                // Copying detaches the completed value from the caller's list, so later changes to
                // that list are not seen. The getClass call above throws NullPointerException on a
                // null result before any copy is made.
                List copy = new ArrayList(items);

                // set result

                Completer completer = (Completer) this.target;

                completer.set(copy);
                return;
        }
    }

    /**
     * Kind 7 only releases the frame. Other kinds fail the completer only on TimeoutException; any
     * other failure still completes it, with an empty list. For example, an IOException yields [],
     * while a timeout surfaces as an error.
     */
    @Override
    public void onFailure(Throwable t) {
        try {
            switch (kind) {

                case 7:

                    ImageFrame image = (ImageFrame) this.target;

                    image.close();

                    return;

                default:

                    Completer completer = (Completer) this.target;

                    if (t instanceof TimeoutException)
                        completer.setException(t);
                    else
                        completer.set(Collections.EMPTY_LIST);

                    return;
            }
        } catch (Throwable undeclared) {
            // Anything thrown inside, checked exceptions included, is rethrown as is rather than
            // wrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Only casts the event and dereferences owner, so it throws if target is null or the argument
     * is not a SessionEvent; no other effect follows.
     */
    @Override
    public void onSessionConfigured(Object s) {

        SessionEvent event = (SessionEvent) s;
        SessionOwner owner = (SessionOwner) this.target;

        owner.getClass();
    }

    /**
     * Same checks as onSessionConfigured, with no further effect.
     */
    @Override
    public void onSessionClosed(Object s) {

        SessionEvent event = (SessionEvent) s;
        SessionOwner owner = (SessionOwner) this.target;

        owner.getClass();
    }

    /**
     * Same checks as onSessionConfigured, with no further effect.
     */
    @Override
    public void onTaskCompleted(Object t) {

        SessionEvent event = (SessionEvent) t;
        SessionOwner owner = (SessionOwner) this.target;

        owner.getClass();
    }

    /**
     * The bitmap is recycled in finally, even when accept throws, so the consumer must not keep or
     * use it after accept returns.
     */
    @Override
    public void onBitmapReady(Object b) {
        Bitmap bmp = (Bitmap) b;
        BitmapConsumer consumer = (BitmapConsumer) this.target;

        try {
            consumer.accept(bmp);
        } finally {
            bmp.recycle();
        }
    }

    /**
     * Adding and removing are serialised on the registry's own monitor, so other code that locks
     * the same registry sees consistent contents.
     */
    public void setListenerRegistered(Object listener, boolean isRegistered) {
        SessionEvent event = (SessionEvent) listener;

        ListenerRegistry registry = (ListenerRegistry) this.target;

        // add or remove the listener

        synchronized (registry) {

            if (isRegistered)
                registry.listeners.add(event);
            else
                registry.listeners.remove(event);
        }
    }

    /**
     * Kinds that wrap an Image.Plane serve the buffer, pixel stride and row stride straight from
     * it.
     */
    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * Runs the transform synchronously on the calling thread and only then wraps its result as an
     * async value.
     */
    @Override
    public AsyncResult apply(Object t) {
        return FutureUtils.wrap(
                ((Transform) this.target).apply(t)
        );
    }

    /**
     * The source is only checked for null. The returned task is already completed and holds the
     * same list object that was passed in.
     */
    @Override
    public SettableTask createFeatureList(Object stockList) {
        ScanTaskSource source = (ScanTaskSource) this.target;

        List items = (List) stockList;
        SettableTask task;

        source.getClass();

        task = new SettableTask();
        task.setResult(items);

        return task;
    }

    /**
     * A second call throws with the given message, because the completer field may be filled only
     * once. The returned text uses this adapter's toString.
     */
    @Override
    public Object setFutureResult(Completer completer) {
        CombinedListFuture future = (CombinedListFuture) this.target;

        StateChecks.checkState(
                "The result can only set once!",
                future.completer == null
        );
        future.completer = completer;

        return "ListFuture[" + this + "]";
    }

    /**
     * Target is the document-scanning activity. After a failure, n is called with CANCELLED and 0
     * and the activity always finishes.
     */
    @Override
    public void onScanFailed(Exception e) {
        GmsDocumentScanningDelegateActivity activity;

        activity = (GmsDocumentScanningDelegateActivity) this.target;

        // The failure is logged only when the error level is enabled for the tag.
        if (Log.isLoggable("GmsDocScanDelAct", Log.ERROR))
            Log.e(
                    "GmsDocScanDelAct",
                    "Failed to handle scanning result",
                    e
            );

        // The scan is reported as cancelled before the activity finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.n(ScanStatus.CANCELLED, 0);
        activity.finish();
    }

    /**
     * Decodes the barcode result that the delegate activity received and hands it, or an error
     * code, to the dispatcher. The activity finishes on both paths.
     */
    @Override
    public void onActivityResult(Object result) {
        Activity activity;
        byte[] resultBytes;
        Parcelable.Creator creator;
        Parcelable parcelable;
        Parcel parcel;
        Intent data;
        ActivityOutcome outcome;
        int resultCode;

        // get result

        activity = (GmsBarcodeScanningDelegateActivity) this.target;

        outcome = (ActivityOutcome) result;
        data = outcome.data;

        resultCode = outcome.resultCode;

        // Any code other than RESULT_OK, a missing intent or a missing result extra is reported as
        // a failure.
        if ((resultCode == Activity.RESULT_OK) &&
                (data != null) &&
                data.hasExtra("extra_barcode_result")) {

            resultBytes = data.getByteArrayExtra("extra_barcode_result");

            // A present extra can still hold a null array; checkNotNull stops here before the
            // length is read.
            NullChecks.checkNotNull(resultBytes);

            creator = ScannedCodeParcel.CREATOR;

            NullChecks.checkNotNull(creator);

            // unmarshall leaves the read position at the end of the data, so setDataPosition(0) is
            // needed or createFromParcel would read nothing.
            parcel = Parcel.obtain();

            parcel.unmarshall(resultBytes, 0, resultBytes.length);

            parcel.setDataPosition(0);

            parcelable = (Parcelable) creator.createFromParcel(parcel);

            // The parcel goes back to the pool only after the object is fully created, so the
            // result does not depend on the recycled parcel.
            parcel.recycle();

            // Wrapping in a kind-10 adapter makes every accessor take its parcel branch. Error
            // code 0 accompanies a successful result.
            ScanResultDispatcher.deliver(
                    new ScannedCode(
                            new CaptureAdapter(10, (ScannedCodeParcel) parcelable)
                    ),
                    0
            );
        } else {
            // 13 is the fallback code when there is no intent or it carries no error extra.
            ScanResultDispatcher.deliver(
                    null,
                    (data != null) ? data.getIntExtra("extra_error_code", 13) : 13
            );
        }

        activity.finish();
    }

    /**
     * Encodes only the crop region, at the requested quality and rotation, then reads Exif back
     * from the produced JPEG. Each failure is wrapped in CaptureFailedException with its own
     * message. The output treats the crop as the whole image.
     */
    public static ImagePacket buildJpegImage(EncodeInput input) throws CaptureFailedException {
        ImageFrame image;
        CaptureMetadata metadata;
        Matrix matrix;
        byte[] jpegBytes;
        Matrix shifted;
        Size size;
        ImagePacket packet;
        Rect rect;
        ByteArrayInputStream byteArrayInputStream;
        int rotationDegrees;
        ExifData exif;
        ExifReader exifReader;

        packet = input.packet;

        image = (ImageFrame) packet.data;

        rect = packet.cropRect;

        try {
            jpegBytes = JpegEncoder.encode(image, rect, input.jpegQuality, packet.rotationDegrees);
        } catch (EncodeException e) {
            throw new CaptureFailedException("Failed to encode the image to JPEG.", e);
        }
        try {
            byteArrayInputStream = new ByteArrayInputStream(jpegBytes);

            exifReader = new ExifReader(byteArrayInputStream);

            exif = new ExifData(exifReader);
        } catch (IOException e) {
            throw new CaptureFailedException("Failed to extract Exif from YUV-generated JPEG", e);
        }

        // Size comes from the crop, not the source frame. A crop of (100,50)-(740,530) gives
        // 640x480 and a new crop rect of (0,0,640,480).
        size = new Size(rect.width(), rect.height());

        rotationDegrees = packet.rotationDegrees;

        matrix = packet.transform;

        // shift the transform so that it maps into the cropped image
        shifted = new Matrix(matrix);
        // With that crop, a transform that mapped a point to (100,50) now maps it to (0,0),
        // matching the output's origin.
        shifted.postTranslate(
                -rect.left,
                -rect.top
        );

        metadata = packet.metadata;

        return new ImagePacket(
                jpegBytes,
                exif,
                ImageFormat.JPEG,
                size,
                new Rect(0, 0, rect.width(), rect.height()),
                rotationDegrees,
                shifted,
                metadata
        );
    }

    /**
     * Copies plane 0 into an array and keeps the packet's size, crop, rotation, transform and
     * metadata. When the JPEG metadata quirk is present, leading bytes may first be trimmed.
     */
    public ImagePacket buildRotatedImage(EncodeInput input, int outputFormat) {
        CaptureMetadata metadata;
        int offset;
        Size size;
        int rotation;
        Rect rect;
        ImagePacket packet;
        Matrix transform;
        byte[] bytes;
        JpegQuirkHolder quirkHolder;
        ImageFrame image;

        packet = input.packet;

        quirkHolder = (JpegQuirkHolder) this.target;

        image = (ImageFrame) packet.data;

        if (quirkHolder.incorrectJpegMetadataQuirk != null) {

            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            int capacity = buffer.capacity();

            bytes = new byte[capacity];

            ((Buffer) buffer).rewind();

            // The array is sized by capacity, so after rewind this get needs limit to equal
            // capacity; otherwise ByteBuffer throws BufferUnderflowException.
            buffer.get(bytes);

            int limit;
            int next;

            // Index 2 skips the two bytes at the start of the data; both the segment walk and the
            // fallback search begin there.
            int searchStart = 2;

            offset = 2;

            // Walk the JPEG segments; reaching start-of-scan keeps the data as is,
            // otherwise the data is cut at the first start-of-image marker.
            for (; ; ) {

                if (
                        ((offset + 4) <= capacity) &&
                                (bytes[offset] == -1)
                ) {

                    if ((bytes[offset] != -1) || (bytes[offset + 1] != -38)) {

                        // Jumps over the segment using its big-endian 16-bit length plus the 2
                        // marker bytes. For example, bytes -1, -32, 0, 16 at offset 2 give length
                        // 16 and a next offset of 20.
                        offset += (
                                ((bytes[offset + 2] & 255) << 8) |
                                        (bytes[offset + 3] & 255)
                        ) + 2;

                        continue;
                    }

                    // Start-of-scan was reached, so the copy below starts at 0 and only trims the
                    // array to the buffer's limit.
                    limit = 0;
                } else {

                    // The walk ended off a marker or too near the end, so a plain byte search
                    // restarts from index 2.
                    offset = searchStart;

                    limit = -1;
                    while (true) {

                        next = offset + 1;

                        // The pair check reads bytes[next], so the scan stops one byte before
                        // capacity.
                        if (next >= capacity)

                            break;

                        if (
                                (bytes[offset] == -1) &&
                                        (bytes[next] == -40)
                        ) {

                            // The match position becomes the new start. A pair found at 512 yields
                            // bytes 512 up to the buffer's limit.
                            limit = offset;

                            break;
                        }

                        offset = next;
                    }

                    // If no start-of-image pair is found after index 2, bytes stays the full copy
                    // of the buffer.
                    if (limit == -1)

                        break;
                }

                // The end is buffer.limit(), not capacity, so any bytes past the limit are dropped
                // in both trimming cases.
                bytes = Arrays.copyOfRange(
                        bytes,
                        limit,
                        buffer.limit()
                );

                break;
            }
        } else {

            // Without the quirk the whole buffer is copied untouched; the same
            // limit-equals-capacity requirement applies to the get below.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            int capacity = buffer.capacity();

            bytes = new byte[capacity];

            ((Buffer) buffer).rewind();

            buffer.get(bytes);
        }

        // Exif must already be present on the packet; it is reused as is, not recomputed from the
        // bytes.
        Objects.requireNonNull(packet.exif);

        transform = packet.transform;

        size = packet.size;
        rect = packet.cropRect;
        rotation = packet.rotationDegrees;
        metadata = packet.metadata;

        return new ImagePacket(
                bytes,
                packet.exif,
                outputFormat,
                size,
                rect,
                rotation,
                transform,
                metadata
        );
    }

    /**
     * Searches subsets of optionalFeatures, each joined with query.requiredFeatures, for the
     * first set the camera supports. Each level first includes optionalFeatures[index], then
     * retries without it, so earlier features win. For [A, B] the sets tried are {A, B}, {A},
     * {B}, {} in that order. Recursion depth equals the list size, and up
     * to 2^n sets are checked.
     */
    public ResolutionResult resolveFeatureGroup(FeatureQuery query, ArrayList optionalFeatures, int index, List currentFeatures) {

        // Base case: every optional feature has been either taken or skipped, so the candidate set
        // is checked.
        if (index >= optionalFeatures.size()) {

            LinkedHashSet resolvedFeatures;

            // get resolved list with priority

            resolvedFeatures = SetUtils.union(
                    query.requiredFeatures,
                    currentFeatures
            );

            Logger.debug(
                    "DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + resolvedFeatures + ", useCases = " + query.useCases
            );

            // For this call target must be the camera info handle; the features and the validator
            // both check against it.
            CameraInfoHandle cameraInfo = (CameraInfoHandle) this.target;
            FeatureGroup group;

            group = new FeatureGroup(resolvedFeatures);

            Iterator iterator = resolvedFeatures.iterator();

            // Features are tested one at a time first, and the first unsupported one ends the
            // check. Only when all pass is the group validated as a whole.
            while (true) {

                if (!iterator.hasNext()) {

                    try {

                        FeatureGroupValidator.validate(cameraInfo, query, group);
                    } catch (IllegalArgumentException | FeatureCheckException ex) {

                        // These two exception types mean unsupported and fall through to
                        // UnsupportedResult; any other exception propagates to the caller.
                        Logger.warn(
                                "CameraInfoInternal",
                                "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                                ex
                        );

                        break;
                    }

                    // A fresh FeatureGroup is returned rather than the one that was validated;
                    // both come from the same set.
                    return new ResolvedResult(
                            new FeatureGroup(resolvedFeatures)
                    );
                }

                CameraFeature feature = (CameraFeature) iterator.next();

                if (!feature.isSupported(query, cameraInfo)) {

                    Logger.debug(
                            "CameraInfoInternal",
                            feature + " is not supported."
                    );

                    break;
                }
            }

            return UnsupportedResult.INSTANCE;
        }

        // try with the next feature first, then without it

        int nextIndex = index + 1;
        ResolutionResult result;

        result = resolveFeatureGroup(
                query,
                optionalFeatures,
                nextIndex,
                ListUtils.plus(
                        currentFeatures,
                        optionalFeatures.get(index)
                )
        );
        // The first resolved set wins, so the branch without this feature is never tried once the
        // branch with it succeeds.
        if (result instanceof ResolvedResult)

            return result;

        return resolveFeatureGroup(
                query,
                optionalFeatures,
                nextIndex,
                currentFeatures
        );
    }

    /**
     * Dismisses only when behavior.s accepts the view. The view moves one width left or right,
     * turns fully transparent, and the listener is notified if one is set.
     */
    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior behavior =
                (SwipeDismissBehavior) this.target;

        boolean canDismiss = behavior.s(view);
        int isRtl = 0;

        if (canDismiss) {

            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                isRtl = 1;

            int direction = behavior.d;

            // The view moves left when d is 0 in right-to-left layout or d is 1 in left-to-right
            // layout, and right otherwise. For example, width 300, d 1 and LTR give an offset of
            // -300.
            view.offsetLeftAndRight(
                    direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0
                            ? -view.getWidth()
                            : view.getWidth()
            );
            view.setAlpha(0.0F);
            if (behavior.listener != null)
                behavior.listener.onDismiss(view);
            return true;
        }

        return false;
    }

    /**
     * Completes the pending task with an error exactly once; a second completion throws. Waiters
     * on the lock are woken, and completion handlers run while the lock is still held.
     */
    public void setException(Exception e) {
        PendingTask task = (PendingTask) this.target;

        synchronized (task.lock) {

            if (task.completed)
                throw new IllegalStateException(
                        "Cannot set the error on a completed task."
                );

            task.completed = true;
            task.error = e;

            task.lock.notifyAll();
            task.dispatchCompletion();
        }
    }

    /**
     * Read straight from the wrapped plane on each call; nothing is cached.
     */
    @Override
    public int getPixelStride() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    @Override
    public int getRowStride() {
        return ((Image.Plane) this.target).getRowStride();
    }

    /**
     * Takes and clears the pending code atomically under its own monitor. A change is signalled
     * only when it differs from the current value: pending 2 with current 1 notifies, pending 1
     * with current 1 is dropped silently, and null does nothing.
     */
    public void completeIfNeeded() {
        UseCaseState state = (UseCaseState) this.target;

        synchronized (state.pendingValue) {

            Integer pendingResultCode =
                    (Integer) state.pendingValue.getAndSet(null);

            if (pendingResultCode != null) {

                if (pendingResultCode.intValue() != state.currentValue())
                    state.notifyChanged();

                return;
            }
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown
     * unchanged. The method never returns; its return type only lets callers write throw before
     * the call to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
