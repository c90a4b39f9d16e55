package com.talvario.sdk.bluetooth;

/**
 * The advertised record of a scanned device.
 */
public interface CmtScanRecord {

    byte[] getBytes();
}
