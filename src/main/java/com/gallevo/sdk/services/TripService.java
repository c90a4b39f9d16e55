/*
 * Foreground service driven by calledFrom codes in its start intents. Codes 1 and 2 go foreground
 * as IN_DRIVE, code 4 as MAYBE_IN_DRIVE, code 5 with the caller's notification as IDLE, and code 3
 * stops the service. Notifications for the typed states come from a NotificationProvider class
 * named in the intent. The static inForeground and currentState fields hold this state across
 * instances. Each start command with a non-null intent on an enabled service ends by notifying
 * waiters on SdkManager.lock.
 */
package com.gallevo.sdk.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import base.common.android.app.shared.util.OrdinalCounter;
import base.sdk.core.NotificationContainer;
import base.sdk.core.NotificationProvider;
import shared.sdk.core.util.DriveDetectionChecker;
import base.sdk.core.service.TripServiceManager;

import com.gallevo.sdk.internal.SdkManager;

public class TripService extends Service {
  private static final String TAG = "TripService";

  // Indicates if the service is currently in the foreground.
  public static boolean inForeground;
  /**
   * Set when a provider notification goes foreground, set to IDLE for a caller notification, and
   * cleared on stop; onDestroy does not reset it.
   */
  public static NotificationType currentState;

  /**
   * Both foreground paths use this method, and it sets inForeground before startForeground is
   * called.
   */
  public final void startDefaultServiceForeground(int notificationId, Notification notification) {
    inForeground = true;
    OrdinalCounter.log(TAG, "startServiceForeground", "Making foreground service");
    notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
    this.startForeground(notificationId, notification);
  }

  /**
   * Does nothing but log when the trip service is disabled. Otherwise a provider notification is
   * shown under the fixed id 1. Without a notification it throws IllegalStateException, except for
   * MAYBE_IN_DRIVE while detection is inactive, where it returns quietly.
   */
  public final void startServiceForeground(NotificationType notificationType, String notificationProviderName) {
    if (OrdinalCounter.isTripServiceEnabled(this)) {
      NotificationContainer notificationContainer = null;
      if (notificationType != null) {
        notificationContainer = getNotificationContainer(
            this, notificationType,
            notificationProviderName);
      }
      if (notificationContainer != null
          && notificationContainer.notification != null) {
        currentState = notificationType;
        TripService.this.startDefaultServiceForeground(
            1,
            notificationContainer.notification);
        return;
      }
      // Without a notification only MAYBE_IN_DRIVE with inactive detection is tolerated.
      if (DriveDetectionChecker.isDetectionActive()
          || notificationType != NotificationType.MAYBE_IN_DRIVE) {
        String format = "%s returned null. Can't create foreground notification.";
        switch (notificationType) {
          case MAYBE_IN_DRIVE:
            throw new IllegalStateException(String.format(
                format,
                "getMaybeInDriveNotificationContainer"));
          case IN_DRIVE:
            throw new IllegalStateException(String.format(
                format,
                "getInDriveNotificationContainer"));
          // IDLE lands here, because getNotificationContainer never returns a container for it.
          default:
            throw new IllegalStateException("Unknown notification type requested " + notificationType);
        }
      }
    } else {
      OrdinalCounter.log(TAG, "startDefaultServiceForeground", "ignoring startForeground call.");
    }
  }

  /**
   * Loads the notification provider by class name and asks it for the notification of the given
   * type.
   *
   * @param this_            trip service instance
   * @param notificationType notification type
   * @return foreground notification, or null
   */
  private NotificationContainer getNotificationContainer(TripService this_,
                                                         NotificationType notificationType,
                                                         String notificationProviderName) {
    NotificationProvider notificationProvider = null;
    if (notificationProviderName != null) {
      try {
        // The provider is loaded through the service's class loader, and newInstance needs a class
        // with an accessible no-argument constructor. The cast below has no catch for a
        // ClassCastException.
        Class<?> notificationProviderClass = this_.getClass().getClassLoader().loadClass(notificationProviderName);
        Object instance = null;
        try {
          instance = notificationProviderClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
          // Left null and reported below.
        }
        notificationProvider = (NotificationProvider) instance;
      } catch (ClassNotFoundException e) {
        notificationProvider = null;
      }
    }
    if (notificationProvider == null) {
      OrdinalCounter.logError(TAG, "getNotificationContainer",
          "Unable to instantiate GallevoNotificationProvider class");
      return null;
    }
    String callbackName = null;
    NotificationContainer callbackNotificationContainer = null;
    switch (notificationType) {
      case MAYBE_IN_DRIVE:
        // With detection inactive, MAYBE_IN_DRIVE returns null without asking the provider or
        // logging an error, because callbackName stays null. startServiceForeground tolerates
        // exactly this case.
        if (!DriveDetectionChecker.isDetectionActive()) {
          break;
        }
        callbackNotificationContainer
            = notificationProvider.getMaybeInDriveNotificationContainer(this_);
        callbackName = "getMaybeInDriveNotificationContainer";
        break;
      case IN_DRIVE:
        callbackNotificationContainer = notificationProvider.getInDriveNotificationContainer(this_);
        callbackName = "getInDriveNotificationContainer";
        break;
      // IDLE never asks the provider, so it returns null.
      case IDLE:
        break;
      default:
        OrdinalCounter.log(TAG, "getNotificationContainer",
            "Unsupported notification type: %s", notificationType.name());
    }
    // The error is logged only when a provider callback was actually called and returned null.
    if (callbackName != null && callbackNotificationContainer == null) {
      OrdinalCounter.logError(TAG, "getNotificationContainer",
          "Sdk cannot move into foreground. GallevoNotificationProvider.%s call returns null.",
          callbackName);
    }
    return callbackNotificationContainer;
  }

  @Override
  public void onDestroy() {
    // Only inForeground is reset here; currentState keeps its last value.
    inForeground = false;
    OrdinalCounter.log(TAG, "onDestroy", "Trip Service destroyed.");
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    OrdinalCounter.log(TAG, "onStartCommand", "Started Trip Service");
    // A null intent returns before SdkManager.lock is notified.
    if (intent == null) {
      return Service.START_STICKY;
    }
    // A disabled service also returns without notifying SdkManager.lock.
    if (!OrdinalCounter.isTripServiceEnabled(this)) {
      OrdinalCounter.log(TAG, "onStartCommand",
          "Start Trip Service called even though it's disabled in manifest");
      return Service.START_STICKY;
    }

    int calledFrom = intent.getIntExtra("calledFrom", -1);
    String notificationProviderName = intent.getStringExtra("notificationProviderClassName");

    switch (calledFrom) {
      case 1:
        startServiceForeground(NotificationType.IN_DRIVE, notificationProviderName);
        break;
      case 2:
        startServiceForeground(NotificationType.IN_DRIVE, notificationProviderName);
        break;
      case 3:
        // Stop request: when detection is active the service goes foreground once before stopping.
        if (DriveDetectionChecker.isDetectionActive()) {
          NotificationType notificationType = currentState;
          // A null or IDLE state falls back to IN_DRIVE; for example, after a code 5 start the
          // stop uses the IN_DRIVE notification.
          if (currentState == null || currentState == NotificationType.IDLE) {
            notificationType = NotificationType.IN_DRIVE;
          }
          startServiceForeground(notificationType, notificationProviderName);
        }
        // The static state is cleared before the stop. stopSelf(startId) takes effect only for the
        // latest start, and stopForeground(true) removes the notification.
        inForeground = false;
        currentState = null;
        TripServiceManager.getInstance().stop(this);
        OrdinalCounter.log(TAG, "stopTripService", "Stopping trip service");
        this.stopSelf(startId);
        this.stopForeground(true);
        break;
      case 4:
        startServiceForeground(NotificationType.MAYBE_IN_DRIVE, notificationProviderName);
        break;
      case 5:
        // A missing notification id is passed on as -1.
        int notificationId = intent.getIntExtra("gallevoNotificationId", -1);
        Notification notification = intent.getParcelableExtra("gallevoNotification");
        if (OrdinalCounter.isTripServiceEnabled(this)) {
          currentState = NotificationType.IDLE;
          startDefaultServiceForeground(notificationId, notification);
        } else {
          OrdinalCounter.log(TAG, "startDefaultServiceForeground", "ignoring startForeground call.");
        }
        break;
      default:
        break;
    }

    // Waiters are released after every code handled by the switch, unknown codes included;
    // notifyAll must be called while holding the monitor.
    synchronized (SdkManager.lock) {
      SdkManager.lock.notifyAll();
    }
    return Service.START_STICKY;
  }

  /**
   * IDLE marks the foreground state set by a caller-supplied notification (code 5); MAYBE_IN_DRIVE
   * and IN_DRIVE come from the provider.
   */
  public enum NotificationType {
    MAYBE_IN_DRIVE,
    IN_DRIVE,
    IDLE,
  }
}
