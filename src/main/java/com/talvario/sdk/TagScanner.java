/*
 * Finds tags by running a BLE scan in a duty cycle on a background thread: each round first
 * reports the tag that TagStatusManager says is connected, then scans for 14 seconds and stops for
 * 1 second. Scan results go to a new BeaconScanCallback each round, which compares the 16 bytes at
 * offset 9 of the scan record with the configured UUIDs and, when enabled, with the generic UUID
 * with two bytes ignored. Matched and connected addresses share one seenAddresses set, so each
 * address is posted to TagScannerCallback.handleTag on the main thread once, until reset clears
 * the set.
 */
package com.talvario.sdk;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.bluetooth.CmtBluetoothAdapter;
import com.talvario.sdk.bluetooth.CmtBluetoothDevice;
import com.talvario.sdk.bluetooth.CmtBluetoothManager;
import com.talvario.sdk.bluetooth.CmtBluetoothProvider;
import com.talvario.sdk.bluetooth.CmtBluetoothType;
import com.talvario.sdk.internal.types.TagScannerCallback;
import com.talvario.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Scans for and catalogs Bluetooth tags nearby.
 */
public class TagScanner {
    private static final String TAG = "TagScanner";

    private final Context context;
    private final TagStatusManager tagStatusManager;

    private final Handler mainHandler;

    //stores recently seen (not necessarily currently seen) beacon addresses
    private final Set<String> seenAddresses = new HashSet<String>();
    /**
     * Each entry must be at least 16 bytes long, since onLeScan reads check[0] to check[15].
     */
    private final List<byte[]> uuids;
    /**
     * True when the defaults are used or when the given list holds the generic UUID by
     * Arrays.equals; it turns on the loose generic comparison in onLeScan.
     */
    private final boolean matchGeneric;

    private final TagScannerCallback callback;

    public TagScanner(Context context, List<byte[]> uuids, TagScannerCallback callback) {
        this.context = context;
        this.callback = callback;

        tagStatusManager = TagStatusManager.get(new DefaultCoreEnv(context));
        mainHandler = new Handler(Looper.getMainLooper());
        // A null or empty list falls back to the generic and LinkMe UUIDs, with loose generic
        // matching turned on.
        if (uuids == null || uuids.isEmpty()) {
            this.uuids = new ArrayList<byte[]>();
            this.uuids.add(TagConstants.DRIVEWELL_GENERIC_UUID);
            this.uuids.add(TagConstants.LINKME_UUID);
            matchGeneric = true;
        } else {
            this.uuids = uuids;
            boolean match = false;
            for (byte[] check : uuids) {
                if (Arrays.equals(check, TagConstants.DRIVEWELL_GENERIC_UUID)) {
                    match = true;
                    break;
                }
            }
            matchGeneric = match;
            CLog.d(TAG, "match generic beacon " + match);
        }

    }

    /**
     * Stops or starts a BLE scan, looking for tags.
     *
     * @param start if {@code true}, start the scan; if {@code false}, stop it.
     */
    private void startStopScan(boolean start) {
        SdkUtils2.logConcatenated("startStopScan: start=", String.valueOf(start), TAG);
        // Each early return leaves scanCallback untouched, so a start that fails leaves nothing to
        // stop, and a stop that fails keeps the old callback for a later stop.
        CmtBluetoothManager bluetoothManager = CmtBluetoothProvider.getCmtBluetoothManager(context, CmtBluetoothType.REAL);
        CmtBluetoothAdapter adapter = (bluetoothManager != null) ? bluetoothManager.getAdapter() : null;
        if (adapter == null) {
            CLog.w(TAG, "startStopScan: null adapter");
            return;
        }
        if (!CmtBluetoothProvider.hasBluetoothConnectPermission(context)) {
            CLog.w(TAG, "startStopScan: missing BLUETOOTH_CONNECT permission");
            return;
        }
        if (!CmtBluetoothProvider.hasBluetoothScanPermission(context)) {
            CLog.w(TAG, "startStopScan: missing BLUETOOTH_SCAN permission");
            return;
        }
        if (start) {
            // A new callback for each start; keeping it in the field lets the matching stopLeScan
            // receive the same object.
            scanCallback = new BeaconScanCallback(uuids, matchGeneric, seenAddresses, mainHandler, callback);
            adapter.startLeScan(scanCallback);
            CLog.v(TAG, "startStopScan: started");
        } else {
            if (scanCallback != null) {
                adapter.stopLeScan(scanCallback);
                scanCallback = null;
                CLog.v(TAG, "startStopScan: stopped");
            } else {
                CLog.w(TAG, "Cannot stop scanning when mScanResponseHandler is null");
            }
        }
    }

    /**
     * Static, so it holds no reference to the scanner; it works on the seenAddresses set, main
     * handler and callback passed to it, which are the scanner's own.
     */
    public static class BeaconScanCallback implements CmtBluetoothAdapter.LeScanCallback {
        private final List<byte[]> uuids;
        private final boolean matchGeneric;
        private final Set<String> seenAddresses;
        private final Handler mainHandler;
        private final TagScannerCallback callback;

        public BeaconScanCallback(List<byte[]> uuids, boolean matchGeneric, Set<String> seenAddresses, Handler mainHandler, TagScannerCallback callback) {
            this.uuids = uuids;
            this.matchGeneric = matchGeneric;
            this.seenAddresses = seenAddresses;
            this.mainHandler = mainHandler;
            this.callback = callback;
        }

        @Override
        public void onLeScan(CmtBluetoothDevice device, int rssi, byte[] scanRecord) {
            CLog.v(TAG, "checking " + StringUtils.getHex(scanRecord, ":"));
            boolean match = false;

            // The 16-byte UUID starts at offset 9 of the scan record
            if (scanRecord == null || scanRecord.length < 9 + 16) {
                return;
            }
            // match ends true only if some entry equals all 16 bytes; an empty list leaves it
            // false.
            for (byte[] check : uuids) {
                match = true;
                for (int i = 0; i < 16; ++i) {
                    if (scanRecord[i + 9] != check[i]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    break;
                }
            }
            // The loose check runs only when no exact match was found; for example, a record whose
            // bytes 9 and 12 to 24 equal the generic UUID still matches even if bytes 10 and 11
            // differ.
            if (!match && matchGeneric) {
                match = true;
                // Bytes 1 and 2 of the generic UUID are not compared
                for (int i = 0; i < 16; ++i) {
                    if (scanRecord[i + 9] != TagConstants.DRIVEWELL_GENERIC_UUID[i]) {
                        match = false;
                        break;
                    }
                    // After byte 0 is checked, setting i to 2 makes ++i resume at byte 3.
                    if (i == 0) {
                        i = 2;
                    }
                }
            }

            if (match) {
                // Lower-casing with Locale.US makes one device count as one address whatever case
                // the adapter reports.
                String address = device.getAddress().toLowerCase(Locale.US);
                SdkUtils2.logConcatenated("MATCH! ", address, TAG);
                // The check and the add happen under the set's lock, so two scan results for one
                // address post only one BindRunnable.
                synchronized (seenAddresses) {
                    if (seenAddresses.contains(address)) {
                        return;
                    }
                    seenAddresses.add(address);
                }

                // Posting moves handleTag onto the main looper instead of the thread that delivers
                // scan results.
                mainHandler.post(new BindRunnable(address));
            }
        }

        private class BindRunnable implements Runnable {
            private final String mac;

            public BindRunnable(String mac) {
                this.mac = mac;
            }

            public void run() {
                dispatchTag(mac);
            }
        }

        private void dispatchTag(String mac) {
            callback.handleTag(mac);
        }

        /**
         * Calls the private dispatchTag directly on the caller's thread, without the post to the
         * main thread.
         */
        static void dispatchTagOf(BeaconScanCallback scanCallback, String mac) {
            scanCallback.dispatchTag(mac);
        }
    }

    private BeaconScanCallback scanCallback;

    /**
     * The private constructor means only TagScanner creates it, in startTagScan.
     */
    public class DutyCycleRunnable implements Runnable {
        private DutyCycleRunnable() {}

        public void run() {
            CLog.i(TAG, "BluetoothDutyCycleThread: starting");
            try {
                // Thread.interrupted clears the flag, and an interrupt that arrives during either
                // sleep throws instead and ends the loop, possibly while a scan is still running.
                while (!Thread.interrupted()) {
                    CLog.v(TAG, "BluetoothDutyCycleThread on");
                    // Reporting first passes the connected tag through addTagIfNew, so it can
                    // reach the callback even when no scan result matches it.
                    reportConnectedTag();
                    startStopScan(true);
                    Thread.sleep(14000);

                    CLog.v(TAG, "BluetoothDutyCycleThread off");
                    startStopScan(false);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                CLog.v(TAG, "BluetoothDutyCycleThread " + e);
            }
            CLog.i(TAG, "BluetoothDutyCycleThread: exiting");
        }
    }

    private Thread dutyCycleThread;
    private final Object dutyCycleLock = new Object();

    /**
     * Resets the tag list to empty.
     */
    public void reset() {
        // Clearing lets every address, scanned or connected, be delivered again the next time it
        // is found.
        synchronized (seenAddresses) {
            seenAddresses.clear();
        }
    }

    public void startTagScan() {
        CLog.i(TAG, "startTagScan");
        synchronized (dutyCycleLock) {
            // A live thread is kept, so repeated calls never start overlapping duty cycles; a
            // finished thread is replaced.
            if (dutyCycleThread == null || !dutyCycleThread.isAlive()) {
                dutyCycleThread = new Thread(new DutyCycleRunnable(), "BluetoothDutyCycleThread");
                dutyCycleThread.start();
            }
        }
    }

    public void stopTagScan() {
        CLog.i(TAG, "stopTagScan");
        synchronized (dutyCycleLock) {
            if (dutyCycleThread != null) {
                // The join waits for the loop to end while dutyCycleLock is held, so a concurrent
                // startTagScan cannot start a second thread in between.
                dutyCycleThread.interrupt();
                try {
                    dutyCycleThread.join();
                } catch (InterruptedException e) {
                    CLog.v(TAG,"stopTagScan " + e.getMessage());
                }
                dutyCycleThread = null;
            }
        }
        // Runs after the join because the thread may have been interrupted during its 14-second
        // scan, leaving scanCallback set; this stops that scan, and if the thread had already
        // stopped it, this only logs a warning.
        startStopScan(false);
    }

    private void reportConnectedTag() {
        // A null MAC means no connected tag, and nothing is added.
        String mac = tagStatusManager.getConnectedTagMacAddress();
        if (mac != null) {
            SdkUtils2.logConcatenated("Connected to ", mac, TAG);
            addTagIfNew(mac);
        } else {
            CLog.d(TAG, "Not connected");
        }
    }

    private void addTagIfNew(String address) {
        synchronized (seenAddresses) {
            if (seenAddresses.contains(address)) {
                return;
            }

            seenAddresses.add(address);
        }
        // Same as in onLeScan: the duplicate check is done under the set's lock, and delivery is
        // posted to the main thread.
        mainHandler.post(new RequestRunnable(address));
    }

    /** Delivers a tag to the callback on the main thread. */
    private class RequestRunnable implements Runnable {
        private final String mac;

        public RequestRunnable(String mac) {
            this.mac = mac;
        }

        public void run() {
            dispatchTag(mac);
        }
    }

    /**
     * Connected tags reach the same callback method as scanned ones.
     */
    private void dispatchTag(String mac) {
        callback.handleTag(mac);
    }

    /**
     * Calls dispatchTag directly on the caller's thread, without the post that RequestRunnable
     * goes through.
     */
    static void dispatchTagOf(TagScanner scanner, String mac) {
        scanner.dispatchTag(mac);
    }
}
