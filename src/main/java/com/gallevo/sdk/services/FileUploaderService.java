/*
 * A started, unbound service that moves itself to the foreground with a notification passed in the
 * start intent. Both the notification and a calledFrom extra are needed. With calledFrom 2 it asks
 * to stop right after going foreground. Every path returns START_STICKY.
 */
package com.gallevo.sdk.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import base.common.android.app.shared.util.OrdinalCounter;

public class FileUploaderService  extends Service {
  private static final String TAG = "FileUploaderService";

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    OrdinalCounter.log(TAG, "onDestroy", "FileUploader service destroyed.");
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      // A null intent, as on a sticky restart, changes nothing.
      return Service.START_STICKY;
    }
    int calledFrom = intent.getIntExtra("calledFrom", -1);
    int notificationId = intent.getIntExtra("gallevoNotificationId", -1);
    Notification notification = intent.getParcelableExtra("gallevoNotification");
    // Without a notification, or without calledFrom, the service neither goes foreground nor
    // stops; a missing notification id is passed on as -1.
    if (notification != null && calledFrom != -1) {
      OrdinalCounter.log(TAG, "startServiceForeground", "Making foreground fileUploader service");
      // FLAG_ONLY_ALERT_ONCE keeps a re-posted notification from alerting again.
      notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
      this.startForeground(notificationId, notification);
      if (calledFrom == 2) {
        OrdinalCounter.log(TAG, "stopFileUploaderService",
            "Stopping fileUploader service");
        // stopSelf(startId) stops the service only if this is its most recent start request.
        this.stopSelf(startId);
      }
    }
    return Service.START_STICKY;
  }
}
