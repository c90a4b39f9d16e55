package com.talvario.sdk.internal.types;

/**
 * Hears each tag address a scan matches.
 */
public interface TagScannerCallback {

    void handleTag(String mac);
}
