/*
 * Task that WakeupReceiver posts to the task runner; it starts the TripServiceManager with the
 * context it was given.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;

import base.sdk.core.service.TripServiceManager;

public class WakeupRunnable implements Runnable {
  public final Context context;

  public WakeupRunnable(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    TripServiceManager tripServiceManager = TripServiceManager.getInstance();
    tripServiceManager.start(context);
  }
}
