/*
 * Supplies the mock side of CmtBluetoothManager: connection queries report no devices and a
 * disconnected state, and the nested Adapter keeps one shim connection per scan callback.
 * startLeScan connects to CmtBluetoothProvider's host and bluetooth port, keeps only BEACON
 * messages, builds a scan result from each through BtJSONUtil and passes its device, rssi and
 * record bytes to the callback. stopLeScan removes and disconnects the connection for that
 * callback.
 */
package com.talvario.sdk.bluetooth;

import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bluetooth manager fed by the bluetooth shim (CmtBluetoothProvider's MOCK type): its adapter is
 * always on and reports the shim's BEACON messages as LE scan results; no device is connected.
 */
public class CmtBluetoothManagerMock implements CmtBluetoothManager {

    private final Context context;
    private final Adapter adapter = new Adapter();

    public CmtBluetoothManagerMock(Context context) {
        this.context = context;
    }

    @Override
    public CmtBluetoothAdapter getAdapter() {
        return adapter;
    }

    @Override
    public List<CmtBluetoothDevice> getConnectedDevices(int profile) {
        // A fresh empty list on each call, so a caller that adds to it affects no later call.
        return new ArrayList<>();
    }

    @Override
    public int getConnectionState(CmtBluetoothDevice device, int profile) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    static final class Adapter implements CmtBluetoothAdapter {
        /**
         * Maps each scanning callback to its own live shim connection.
         */
        private final Map<LeScanCallback, BtShimSocketConnection> scans = new ConcurrentHashMap<>();

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean startLeScan(final LeScanCallback callback) {
            // A null callback, or one already scanning, gets false instead of a second socket.
            if (callback == null || scans.containsKey(callback)) {
                return false;
            }
            BtShimSocketConnection connection = new BtShimSocketConnection(
                    CmtBluetoothProvider.HOST, CmtBluetoothProvider.BT_PORT,
                    new BtShimSocketConnection.BtSocketCallback() {
                        @Override
                        public void onJSONReceived(JsonObject json) {
                            // Any other message is dropped, including one with no type or an
                            // unknown type, both of which read as UNKNOWN.
                            if (BtJSONUtil.getTypeFromJson(json) == BtMessageType.BEACON) {
                                CmtScanResult result = BtJSONUtil.getScanResultFromJson(json);
                                // Runs on the connection's reader thread; a message without
                                // scanRecord gives an empty array, and one without rssi gives 0.
                                callback.onLeScan(result.getDevice(), result.getRssi(),
                                        result.getScanRecord().getBytes());
                            }
                        }
                    });
            // Registered before connect, so a stopLeScan right after the start finds the
            // connection; true is returned once the thread starts, before the socket is open.
            scans.put(callback, connection);
            connection.connect();
            return true;
        }

        @Override
        public void stopLeScan(LeScanCallback callback) {
            // A callback with no live scan finds nothing to disconnect.
            BtShimSocketConnection connection = callback == null ? null : scans.remove(callback);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
