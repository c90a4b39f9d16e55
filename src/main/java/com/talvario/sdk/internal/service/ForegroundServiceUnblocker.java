package com.talvario.sdk.internal.service;

/**
 * Arranges (and withdraws) the triggers that let a blocked foreground-service start go ahead.
 */
public interface ForegroundServiceUnblocker {

    void createUnblockRequests();

    void cancelUnblockRequests();
}
