/*
 * Stands in for the platform BLE scanner by opening a BtShimSocketConnection to HOST on BT_PORT
 * for each scan and turning incoming JSON beacon messages into scan results. Callback scans keep
 * one connection per callback in a concurrent map, so several can run at once. PendingIntent scans
 * share a single connection field, so only one such scan runs at a time. The nested handlers drop
 * every message whose type is not BEACON. The stop methods disconnect and forget the connection,
 * which lets a later start with the same callback, or a new intent scan, proceed.
 */
package com.talvario.sdk.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CmtBluetoothLeScannerMock implements CmtBluetoothLeScanner {
    /**
     * Keyed by the callback object itself, so stopScan must be given the same callback (by equals
     * and hashCode) that started the scan.
     */
    private final ConcurrentHashMap<CmtScanCallback, BtShimSocketConnection> mConnections = new ConcurrentHashMap<>();
    private final Context mContext;
    /**
     * Null means no intent scan is running; startScan and stopScan for intents test and reset this
     * field.
     */
    private BtShimSocketConnection mScanConnection;

    public static class CallbackScanHandler implements BtShimSocketConnection.BtSocketCallback {
        private final CmtScanCallback mCallback;

        public CallbackScanHandler(CmtScanCallback callback) {
            mCallback = callback;
        }

        private void deliverScanResult(int callbackType, CmtScanResult scanResult) {
            mCallback.onScanResult(callbackType, scanResult);
        }

        @Override
        public void onJSONReceived(JsonObject json) {
            if (BtJSONUtil.getTypeFromJson(json) == BtMessageType.BEACON) {
                CmtScanResult scanResult = BtJSONUtil.getScanResultFromJson(json);
                // Delivery is posted to the main looper, so the callback runs on the main thread
                // whatever thread onJSONReceived is called on.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> deliverScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult));
            }
        }
    }

    public static class PendingIntentScanHandler implements BtShimSocketConnection.BtSocketCallback {
        private final PendingIntent mPendingIntent;
        private final Context mContext;

        public PendingIntentScanHandler(PendingIntent intent, Context context) {
            mPendingIntent = intent;
            mContext = context;
        }

        @Override
        public void onJSONReceived(JsonObject json) {
            if (BtJSONUtil.getTypeFromJson(json) == BtMessageType.BEACON) {
                // The cast needs the parsed result to be a CmtScanResultMock, which is Parcelable
                // and can go into an Intent extra.
                CmtScanResultMock scanResult = (CmtScanResultMock) BtJSONUtil.getScanResultFromJson(json);
                Intent intent = new Intent();
                intent.putExtra(CmtBluetoothProvider.SCAN_RESULT_MOCK_KEY, scanResult);

                try {
                    // The empty Intent fills in the PendingIntent's extras, with result code -1; a
                    // cancelled intent is only logged, so the error does not propagate out of the
                    // socket callback.
                    mPendingIntent.send(mContext, -1, intent);
                } catch (PendingIntent.CanceledException exception) {
                    Log.w("IntentScanHandler", "onJSONReceived: PendingIntent is no longer allowing more intents to be sent through it");
                }
            }
        }
    }

    public CmtBluetoothLeScannerMock(Context context) {
        mContext = context;
    }

    @Override
    public int startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        // Without an intent there is nowhere to deliver results, so registration is reported as
        // failed.
        if (callbackIntent == null) {
            return ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED;
        }

        if (mScanConnection != null) {
            return ScanCallback.SCAN_FAILED_ALREADY_STARTED;
        }

        mScanConnection =
                new BtShimSocketConnection(
                        CmtBluetoothProvider.HOST,
                        CmtBluetoothProvider.BT_PORT,
                        new PendingIntentScanHandler(callbackIntent, mContext));

        mScanConnection.connect();

        // Zero signals success to callers that compare against the ScanCallback failure codes.
        return 0;
    }

    @Override
    public void stopScan(CmtScanCallback callback) {
        if (callback == null) {
            return;
        }

        if (mConnections.containsKey(callback)) {
            BtShimSocketConnection connection = mConnections.remove(callback);
            connection.disconnect();
        }
    }

    @Override
    public void startScan(List<ScanFilter> filters, ScanSettings settings, CmtScanCallback callback) {
        if (callback == null || settings == null) {
            return;
        }

        // A second start with the same callback is ignored, which keeps the first connection and
        // avoids leaking a new one.
        if (mConnections.containsKey(callback)) {
            return;
        }

        final BtShimSocketConnection connection =
                new BtShimSocketConnection(CmtBluetoothProvider.HOST, CmtBluetoothProvider.BT_PORT, new CallbackScanHandler(callback));
        connection.connect();
        mConnections.put(callback, connection);
    }

    @Override
    public void stopScan(PendingIntent callbackIntent) {
        // The given intent is not compared, so any call stops the single running intent scan.
        if (mScanConnection == null) {
            return;
        }

        mScanConnection.disconnect();
        mScanConnection = null;
    }
}
