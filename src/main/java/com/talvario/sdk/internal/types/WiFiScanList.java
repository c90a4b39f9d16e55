package com.talvario.sdk.internal.types;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;

import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WiFiScanList {
    private static final String TAG = "WiFiScanList";
    public int totalNearbyAp;
    public List<WiFiScan> wifiList;


    /**
     * Collects the strongest scan results, skipping opt-out networks.
     * @param sr A list of {@link ScanResult}
     * @param wi {@link WifiInfo} of the current connection, may be null
     * @param maxAp The maximum number of APs to keep
     */
    public WiFiScanList(List<ScanResult> sr, WifiInfo wi, int maxAp) {
        wifiList = new ArrayList<>();
        // sr must be non-null. The count includes opt-out networks and results beyond maxAp.
        totalNearbyAp = sr.size();

        // elapsedRealtime is in milliseconds; multiplying by 1000 gives microseconds, e.g. 5 ms
        // becomes 5000. The value is only logged.
        long microSinceBoot = SystemClock.elapsedRealtime() * 1000; // micro Sec
        CLog.v(TAG, "microSinceBoot=" + microSinceBoot);
        // sort from strongest to weakest
        Collections.sort(sr, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                // Descending by level, so -40 comes before -70.
                return o2.level - o1.level;
            }
        });

        for (ScanResult sc : sr) {
            // Only kept scans count toward maxAp, so skipped opt-outs use no slots. A maxAp of
            // zero or less yields an empty list.
            if (wifiList.size() >= maxAp) {
                break;
            }

            if (WiFiScan.isOptOutScan(sc.SSID)) {
                continue;
            }

            // Marks the one scan whose BSSID matches the current connection.
            boolean isConnected = (wi != null && wi.getBSSID() != null && wi.getBSSID().equals(sc.BSSID));
            wifiList.add(new WiFiScan(sc.BSSID, sc.level, sc.SSID, sc.frequency,
                    0, isConnected));
        }
    }

    @Override
    public String toString() {
        String batchElements = "[total_nearby_ap:" + totalNearbyAp;
        batchElements += ", ";

        // Entries are joined with no separator between them.
        for (WiFiScan w : wifiList) {
            batchElements += w.toString();
        }
        batchElements+="]";
        return batchElements;
    }
}
