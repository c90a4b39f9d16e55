/*
 * Keeps one connection status for the tag and the last known tag MAC address, each held in a
 * BehaviorSubject so that new subscribers get the current value on the main thread. The event
 * methods move the status through setStatus, which publishes real changes and restarts a 21-second
 * watchdog posted to a private handler thread. If no event refreshes it, the watchdog downgrades
 * CONNECTED to POOR_CONNECTION and then POOR_CONNECTION to DISCONNECTED, so about 42 seconds of
 * silence after a connection ends in DISCONNECTED. The status field is read and written under the
 * object's monitor.
 */
package com.talvario.sdk;

import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.types.TagConnectionStatus;
import com.talvario.sdk.util.ConcurrentUtils;

import io.reactivex.rxjava3.core.Observer;

/**
 * Tracks the tag connection status and the tag MAC address. A watchdog running on its own
 * HandlerThread downgrades the status when no activity is reported.
 */
public class TagConnectionStatusObserver {

    private static final String TAG = "TagConnectionStatusObserver";

    /**
     * Created lazily by get(); getInstanceOrNull returns null until then.
     */
    private static TagConnectionStatusObserver instance = null;
    private final Handler handler;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<TagConnectionStatus> statusSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<String> tagMacAddressSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    /**
     * Mirrors the last value pushed into statusSubject and is what the watchdog and
     * refreshWatchdogIfStatus compare against.
     */
    private TagConnectionStatus status;

    // Used to decide POOR_CONNECTION vs. DISCONNECTED
    private Runnable watchdog = new Runnable() {
        public void run() {
            // Locks the singleton instance, the same monitor used by the synchronized methods
            synchronized (getInstanceOrNull()) {
                CLog.w(TAG, "watchdog went off in state " + status);
                TagConnectionStatus newStatus;
                if (status == TagConnectionStatus.POOR_CONNECTION) {
                    newStatus = TagConnectionStatus.DISCONNECTED;
                } else {
                    newStatus = TagConnectionStatus.POOR_CONNECTION;
                }

                // The watchdog is posted only for states other than DISCONNECTED, so a fire from
                // CONNECTED gives POOR_CONNECTION and setStatus posts it again, while the second
                // fire gives DISCONNECTED and posts nothing further.
                setStatus(newStatus);
            }
        }
    };

    public static TagConnectionStatusObserver getInstanceOrNull() {
        return instance;
    }

    /**
     * Restarts the countdown only when the current status equals myStatus and reports whether it
     * did; removing first keeps at most one watchdog pending.
     */
    private synchronized boolean refreshWatchdogIfStatus(TagConnectionStatus myStatus) {
        if (myStatus == status) {
            handler.removeCallbacks(watchdog);
            handler.postDelayed(watchdog, 21000);
            return true;
        }
        return false;
    }

    /**
     * Checks SDK initialisation only on the first call and returns the same object afterwards;
     * static synchronized locks the class, not the instance.
     */
    public static synchronized TagConnectionStatusObserver get() {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            instance = new TagConnectionStatusObserver();
        }
        return instance;
    }

    public TagConnectionStatusObserver() {
        // The watchdog runs on its own thread
        ConcurrentUtils.MonitoredHandlerThread thread = new ConcurrentUtils.MonitoredHandlerThread(TAG, false);
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);

        // Starting in DISCONNECTED gives getStatus a value from construction on, and no watchdog
        // is posted yet.
        setStatus(TagConnectionStatus.DISCONNECTED);
    }

    public void onSensed(String mac) {
        SdkUtils2.logConcatenated("onSensed ", mac, TAG);
        // Only relevant while disconnected
        synchronized (this) {
            if (status != TagConnectionStatus.DISCONNECTED) {
                return;
            }
        }

        // Only a changed MAC is published, so subscribers never get the same address twice in a
        // row.
        if (!mac.equals(tagMacAddressSubject.getValue())) {
            tagMacAddressSubject.onNext(mac);
        }

        setStatus(TagConnectionStatus.POOR_CONNECTION);
    }

    public void onConnecting(String mac) {
        CLog.v(TAG, "onConnecting");
        // The MAC address is also recorded here, in case onSensed was not called for it
        if (!mac.equals(tagMacAddressSubject.getValue())) {
            CLog.i(TAG, "onConnecting " + tagMacAddressSubject.getValue() +"->" + mac);
            tagMacAddressSubject.onNext(mac);
        }
        // If already CONNECTED this only extends the watchdog; from any other state it moves to
        // POOR_CONNECTION, and from POOR_CONNECTION that just restarts the watchdog.
        if (!refreshWatchdogIfStatus(TagConnectionStatus.CONNECTED)) {
            setStatus(TagConnectionStatus.POOR_CONNECTION);
        }
    }

    public void onConnected() {
        CLog.v(TAG, "onConnected");
        setStatus(TagConnectionStatus.CONNECTED);
    }

    public void onDataReceived() {
        // Incoming data keeps the watchdog from firing while connected or poorly connected
        refreshWatchdogIfStatus(TagConnectionStatus.CONNECTED);

        // At most one of the two calls can match, and in DISCONNECTED neither does, so data then
        // changes nothing.
        refreshWatchdogIfStatus(TagConnectionStatus.POOR_CONNECTION);
    }

    public void onDisconnecting() {
        CLog.v(TAG, "onDisconnecting");
        synchronized (this) {
            if (status == TagConnectionStatus.DISCONNECTED) {
                return;
            }
        }
        // Any connected state falls only to POOR_CONNECTION, leaving the watchdog or
        // onDisconnected to take the last step.
        setStatus(TagConnectionStatus.POOR_CONNECTION);
    }

    public void onDisconnected() {
        CLog.v(TAG, "onDisconnected");
        setStatus(TagConnectionStatus.DISCONNECTED);
    }

    private synchronized void setStatus(TagConnectionStatus newStatus) {
        // Only actual changes are logged and published; the watchdog is restarted either way
        if (newStatus != status) {
            CLog.i(TAG, "tag_connection_status state_changed " + status + " -> " + newStatus);
            status = newStatus;
            statusSubject.onNext(status);
        }
        // Cancelling before reposting keeps one pending watchdog, and entering DISCONNECTED leaves
        // it cancelled.
        handler.removeCallbacks(watchdog);
        if (newStatus != TagConnectionStatus.DISCONNECTED) {
            handler.postDelayed(watchdog, 21000);
        }
    }

    public TagConnectionStatus getStatus() {
        // Latest status published through the status subject
        return statusSubject.getValue();
    }

    public String getTagMacAddress() {
        // Null until onSensed or onConnecting records a MAC.
        return tagMacAddressSubject.getValue();
    }

    public void subscribe(Observer<TagConnectionStatus> observer) {
        // The subject replays the latest status to each new observer, and observeOn delivers it
        // and later changes on the Android main thread instead of the caller's or the watchdog's
        // thread.
        statusSubject.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
    public void subscribeToTagMacAddress(Observer<String> observer) {
        tagMacAddressSubject.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
