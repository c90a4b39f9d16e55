/*
 * Runs one tag-linking session at a time. Session state lives in fields guarded by the linker's
 * monitor, and the helper classes do their work through runnables posted to the main-thread
 * handler. Scanner reports become onTagFound, which keeps only the first tag and passes it to the
 * listener. confirmLinkingTag posts a request whose observer ends in onLinked or fail. onLinked,
 * fail and the timeout all call finishLinkingTag before telling the listener. Each new
 * beginLinkingTag first tears down the earlier session.
 */
package com.talvario.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.bluetooth.CmtBluetoothGatt;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.internal.types.SetVehicleTagResponse;
import com.talvario.sdk.internal.types.TagScannerCallback;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleTagLinkingListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Links a tag to a vehicle for VehicleTagsManager. beginLinkingTag scans for tags advertising the
 * link-me UUID and reports the first one found to the listener; confirmLinkingTag sends the link
 * request for that tag; finishLinkingTag stops the scan. Linking that is not confirmed within
 * LINK_TIMEOUT_MS fails. Every step runs on the main thread, through the SDK's deferred runnables.
 */
public class VehicleTagLinker {
    private static final String TAG = "VehicleTagLinker";
    /**
     * Two minutes.
     */
    static final long LINK_TIMEOUT_MS = 120_000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VehicleDb vehicleDb;

    /**
     * Per-session state, set by beginLinkingTag and guarded by this object's monitor.
     */
    private VehicleTagLinkingListener listener;
    private Long tripId;
    private Vehicle vehicle;
    private String foundTagMac;
    private TagHandler tagHandler;
    private LinkerTask timeoutTask;
    /**
     * Set by GattHandler on the main thread. Closed by finishLinkingTag or by an indication that
     * has finished.
     */
    private CmtBluetoothGatt gatt;

    public VehicleTagLinker(Context context) {
        this.context = context;
        this.vehicleDb = VehicleDb.get(context);
    }

    public void beginLinkingTag(VehicleTagLinkingListener listener, Long tripId) {
        beginLinkingTag(listener, (Vehicle) null, tripId);
    }

    /** vehicleId is the long vehicle id; a vehicle not in the local cache links nothing. */
    public void beginLinkingTag(VehicleTagLinkingListener listener, Long tripId, String vehicleId) {
        Vehicle found = null;
        if (vehicleId != null) {
            // Scans the whole cache without stopping, so with duplicate ids the last match wins.
            // No match leaves vehicle null, which makes confirmLinkingTag fail.
            for (Vehicle cached : vehicleDb.getCachedVehicles()) {
                if (vehicleId.equals(cached.vehicleId)) {
                    found = cached;
                }
            }
        }
        beginLinkingTag(listener, found, tripId);
    }

    public synchronized void beginLinkingTag(VehicleTagLinkingListener listener, Vehicle vehicle, Long tripId) {
        // Ending the previous session first means its scan and timeout are torn down before the
        // new handler and task replace them.
        finishLinkingTag();
        CLog.i(TAG, "beginLinkingTag vehicle=" + (vehicle == null ? null : vehicle.shortVehicleId) + " trip=" + tripId);
        this.listener = listener;
        this.vehicle = vehicle;
        this.tripId = tripId;
        this.foundTagMac = null;

        List<byte[]> uuids = new ArrayList<>();
        uuids.add(TagConstants.LINKME_UUID);
        // The scanner is attached to the handler before the scan starts, so runBind accepts tags
        // until teardown clears it.
        tagHandler = new TagHandler(this);
        tagHandler.scanner = new TagScanner(context, uuids, tagHandler);
        tagHandler.scanner.startTagScan();

        timeoutTask = new LinkerTask(this);
        // The task is kept in timeoutTask so finishLinkingTag can cancel it. The delayed runnable
        // stays queued and later finds the task cancelled.
        handler.postDelayed(new ActionRunnable(timeoutTask, 1), LINK_TIMEOUT_MS);
    }

    /** Sends the link request for the tag found since beginLinkingTag. */
    public synchronized void confirmLinkingTag() {
        // Checked when called: confirming before a tag is reported, or with no vehicle, ends the
        // session through fail.
        if (foundTagMac == null || vehicle == null) {
            fail(new IllegalStateException(foundTagMac == null ? "No tag found to link" : "No vehicle to link the tag to"));
            return;
        }
        SetVehicleTagRequest request = new SetVehicleTagRequest(vehicle.shortVehicleId, foundTagMac);
        // The request is started on the main thread; its answer arrives at TagRequestHandler.
        handler.post(new RequestRunnable(new TagRequestHandler(this), request, 0));
    }

    /** Stops scanning and the timeout; the tag's connection, if any, is closed. */
    public synchronized void finishLinkingTag() {
        if (tagHandler != null) {
            // The scan is stopped on the main thread later. Clearing the field now means the next
            // session creates a fresh handler.
            handler.post(new TeardownRunnable(tagHandler, 1));
            tagHandler = null;
        }
        if (timeoutTask != null) {
            // Marks the timeout cancelled on the main thread, so its delayed runnable then does
            // nothing.
            handler.post(new TeardownRunnable(timeoutTask, 2));
            timeoutTask = null;
        }
        if (gatt != null) {
            // Unlike the scan, the GATT connection is closed at once on the calling thread.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /** Records the tag's indication state; a finished indication closes the tag's connection. */
    public synchronized void indicateLinkingTag(boolean started, boolean success) {
        CLog.i(TAG, "indicateLinkingTag started=" + started + " success=" + success + " tag=" + foundTagMac);
        // started false means the indication has ended, whatever success says; success itself is
        // only logged.
        if (!started && gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private synchronized void onTagFound(String mac) {
        // Only the first tag per session is kept. Later reports, and reports arriving with no
        // listener, are ignored.
        if (foundTagMac != null || listener == null) {
            return;
        }
        foundTagMac = mac;
        CLog.i(TAG, "tag found " + mac);
        listener.onTagFound(mac);
    }

    private synchronized void onLinked(SetVehicleTagResponse response) {
        // Prefers the server's vehicle and falls back to the one being linked; either one gets the
        // found MAC written into it.
        Vehicle linked = response.vehicle != null ? response.vehicle : vehicle;
        if (linked != null) {
            linked.tagMacAddress = foundTagMac;
        }
        // The listener is called after teardown has begun, so the session is already finished when
        // it hears the result.
        VehicleTagLinkingListener current = listener;
        finishLinkingTag();
        if (current != null) {
            current.onTagLinked(linked);
        }
    }

    private synchronized void fail(Throwable error) {
        CLog.w(TAG, "tag linking failed", error);
        VehicleTagLinkingListener current = listener;
        finishLinkingTag();
        if (current != null) {
            current.onTagLinkingFailed(error);
        }
    }

    /** Receives the scanner's tags and hands them to the linker on the main thread. */
    public static final class TagHandler implements TagScannerCallback {
        final VehicleTagLinker linker;
        TagScanner scanner;

        TagHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        @Override
        public void handleTag(String mac) {
            // The report is posted rather than handled here, so onTagFound runs on the main
            // thread.
            linker.handler.post(new BindRunnable(this, mac, 2));
        }

        static void runBind(TagHandler tagHandler, String mac) {
            // A null scanner means this handler was torn down; its late reports are dropped.
            if (tagHandler.scanner != null) {
                tagHandler.linker.onTagFound(mac);
            }
        }

        static void runTeardown(TagHandler tagHandler) {
            if (tagHandler.scanner != null) {
                tagHandler.scanner.stopTagScan();
                // Clearing the scanner makes a repeated teardown a no-op and stops later binds
                // from reaching the linker.
                tagHandler.scanner = null;
            }
        }
    }

    /** Takes a GATT connection opened to the found tag, kept until linking ends. */
    public static final class GattHandler {
        final VehicleTagLinker linker;

        public GattHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        public void onConnected(CmtBluetoothGatt gatt) {
            linker.handler.post(new BindRunnable(this, gatt, 1));
        }

        static void runBind(GattHandler gattHandler, CmtBluetoothGatt gatt) {
            synchronized (gattHandler.linker) {
                // A different connection that is already held is closed before being replaced; the
                // same connection passed again stays open.
                if (gattHandler.linker.gatt != null && gattHandler.linker.gatt != gatt) {
                    gattHandler.linker.gatt.close();
                }
                gattHandler.linker.gatt = gatt;
            }
        }
    }

    /** Sends a link request and reports its outcome to the linker. */
    public static final class TagRequestHandler implements Observer<SetVehicleTagResponse> {
        final VehicleTagLinker linker;

        TagRequestHandler(VehicleTagLinker linker) {
            this.linker = linker;
        }

        static void runRequest(TagRequestHandler requestHandler, SetVehicleTagRequest request) {
            // VehicleDb sends the request; this object receives its response or error.
            requestHandler.linker.vehicleDb.linkVehicleToTag(request, requestHandler);
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(SetVehicleTagResponse response) {
            linker.onLinked(response);
        }

        @Override
        public void onError(Throwable e) {
            linker.fail(e);
        }

        @Override
        public void onComplete() {
        }
    }

    /** The linking timeout: fails linking unless torn down first. */
    public static final class LinkerTask {
        final VehicleTagLinker linker;
        private volatile boolean cancelled;

        LinkerTask(VehicleTagLinker linker) {
            this.linker = linker;
        }

        static void runAction(LinkerTask task) {
            // Setting cancelled before calling fail makes the timeout act at most once.
            if (!task.cancelled) {
                task.cancelled = true;
                task.linker.fail(new java.util.concurrent.TimeoutException("No tag linked within " + LINK_TIMEOUT_MS + " ms"));
            }
        }

        static void runTeardown(LinkerTask task) {
            // Only marks the task; the delayed runnable still runs and then does nothing.
            task.cancelled = true;
        }
    }
}
