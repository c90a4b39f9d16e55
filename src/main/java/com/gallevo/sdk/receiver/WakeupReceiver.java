/*
 * Starts the TripServiceManager with the application context for any activity intent, ignoring the
 * intent's contents and isTargeted. On the task runner's looper it starts at once; otherwise a
 * WakeupRunnable is posted.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import shared.sdk.core.service.TaskRunner;
import base.sdk.core.service.TripServiceManager;

/**
 * Wakes up the SDK when it receives a broadcast.
 */
public class WakeupReceiver extends ActivityReceiverBase {
  @Override
  public void onActivityIntent(Context context, Intent intent, boolean isTargeted) {
    processActivityIntent(context, intent);
  }

  @Override
  public void processActivityIntent(Context context, Intent intent) {
    Context applicationContext = context.getApplicationContext();
    // On the task runner's looper no posting is needed.
    if (Looper.myLooper() == TaskRunner.mainLooper()) {
      TripServiceManager tripServiceManager = TripServiceManager.getInstance();
      tripServiceManager.start(applicationContext);
    } else {
      TaskRunner.post(context, new WakeupRunnable(applicationContext));
    }
  }
}
