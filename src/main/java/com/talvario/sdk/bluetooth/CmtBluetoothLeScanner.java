package com.talvario.sdk.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;

/**
 * The LE scanner as the SDK uses it: results to a callback or to a pending intent.
 */
public interface CmtBluetoothLeScanner {

    int startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent);

    void startScan(List<ScanFilter> filters, ScanSettings settings, CmtScanCallback callback);

    void stopScan(CmtScanCallback callback);

    void stopScan(PendingIntent callbackIntent);
}
