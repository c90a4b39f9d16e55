package com.talvario.sdk.bluetooth;

import java.util.List;

/**
 * Entry to Bluetooth for the SDK (real or mock, see CmtBluetoothProvider).
 */
public interface CmtBluetoothManager {

    CmtBluetoothAdapter getAdapter();

    List<CmtBluetoothDevice> getConnectedDevices(int profile);

    int getConnectionState(CmtBluetoothDevice device, int profile);
}
