package com.talvario.sdk.internal.service;

import android.content.Intent;

/**
 * Starts and stops the recording service; a stop asked for while a start is pending waits for
 * onServiceStarted.
 */
public interface ServiceStarter {

    void start(Intent intent);

    void stop();

    void onServiceStarted();
}
