/*
 * Holds the constants the shim connections use: the host read from a system property, defaulting
 * to localhost, and the port numbers. It computes a local MAC string once when the class loads. It
 * also keeps a single process-wide CmtBluetoothManager, created on the first successful get
 * according to the requested type. After that, every call returns the same manager whatever type
 * is passed, until reset clears it or setCmtBluetoothManager replaces it. The permission helpers
 * pick permission names by SDK level, splitting at Android S.
 */
package com.talvario.sdk.bluetooth;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.net.SocketException;

public final class CmtBluetoothProvider {
    private CmtBluetoothProvider() { }

    public static final int C_PORT_VALUE = 1001;
    public static String LOCAL_MAC_ADDRESS;
    public static final String SCAN_RESULT_MOCK_KEY = "scan_result_mock_key";
    /**
     * The property is read once at class initialisation, so setting it later has no effect on
     * HOST.
     */
    public static final String HOST = System.getProperty("talvario.bt_shim.host", "localhost");
    public static final int BT_PORT = 20004;
    public static final int CC_PORT = 20005;

    static {
        byte[] macAddrBytes = null;
        try {
            // Takes the hardware address of the first interface returned; NullPointerException is
            // caught for a null enumeration or interface.
            macAddrBytes = NetworkInterface.getNetworkInterfaces().nextElement().getHardwareAddress();
        } catch (SocketException | NullPointerException e) {
            Log.e("CmtBluetoothProvider", e.getMessage());
        }

        if (macAddrBytes == null) {
            // Without a hardware address, a fixed address string is used.
            LOCAL_MAC_ADDRESS = "de:ad:be:ef:00:00";
        } else {
            // Formats as uppercase hex pairs separated by colons, e.g. bytes {0x0A, 0x1B} give
            // "0A:1B".
            LOCAL_MAC_ADDRESS = StringUtil.getHex(macAddrBytes, ":");
        }
    }

    private static CmtBluetoothManager manager;

    public static synchronized CmtBluetoothManager getCmtBluetoothManager(Context context, CmtBluetoothType type) {
        // Only the first successful call decides the type, because later calls skip the switch
        // while the field is non-null.
        if (manager == null) {
            switch (type) {
                case MOCK:
                    manager = new CmtBluetoothManagerMock(context);
                    break;

                case REAL: {
                    BluetoothManager mgr = getManager(context);
                    // When permission is missing, the manager stays null, so a later call tries
                    // again instead of caching the failure.
                    manager = (mgr == null) ? null : new CmtBluetoothManagerImpl(mgr);
                }
                break;

                default:
                    break;
            }
        }

        return manager;
    }

    public static BluetoothManager getManager(Context context) {
        // Returns null without permission rather than querying the system service.
        if (!hasBluetoothConnectPermission(context)) {
            return null;
        }

        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static boolean hasBluetoothConnectPermission(Context context) {
        int perm;
        // Before S the install-time BLUETOOTH permission applies; from S on, the runtime
        // BLUETOOTH_CONNECT permission replaces it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            perm = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH");
        } else {
            perm = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT");
        }

        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBluetoothScanPermission(Context context) {
        // Coarse location is needed on every SDK level; each further check returns false at the
        // first permission that is not granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static synchronized void reset() {
        manager = null;
    }

    public static synchronized void setCmtBluetoothManager(CmtBluetoothManager bluetoothManager) {
        manager = bluetoothManager;
    }
}
