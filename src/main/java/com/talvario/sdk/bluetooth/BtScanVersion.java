package com.talvario.sdk.bluetooth;

/**
 * Which scanning API found a tag: the legacy LE scan, the Android 5+ scanner, or the mock.
 */
public enum BtScanVersion {
    LEGACY,
    LOLLIPOP,
    MOCK
}
