/*
 * Started, unbound service whose start command wakes every thread waiting on
 * SdkManager.serviceLock when calledFrom is 1.
 */
package com.gallevo.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import base.common.android.app.shared.util.OrdinalCounter;

import com.gallevo.sdk.internal.SdkManager;

public class GallevoService extends Service {
  private static final String TAG = "GallevoService";

  @Override
  public void onDestroy() {
    OrdinalCounter.log(TAG, "onDestroy", "Gallevo Service destroyed.");
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    OrdinalCounter.log(TAG, "onStartCommand", "Gallevo Service started.");
    // A null intent from a sticky restart counts as 1 and so also releases waiters; a missing
    // extra gives -1, and nothing is notified.
    int calledFrom = (intent == null) ? 1
                                      : intent.getIntExtra("calledFrom", -1);
    if (calledFrom == 1) {
      // notifyAll must be called while holding the lock's monitor, or it throws
      // IllegalMonitorStateException.
      synchronized (SdkManager.serviceLock) {
        SdkManager.serviceLock.notifyAll();
      }
    }
    return Service.START_STICKY;
  }
}
