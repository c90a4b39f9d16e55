/*
 * Re-checks the SDK setup when this app's own package has been replaced. The check runs on the
 * task runner, and goAsync keeps the broadcast open until then. If the settings are invalid, or
 * the notification provider cannot be created, the SDK is torn down. If the stored schema version
 * is invalid, the trip service is started and a PackageReplacedCallback is scheduled on the trip
 * service manager. Otherwise the SDK service is started.
 */
package com.gallevo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import base.common.android.app.shared.util.OrdinalCounter;
import shared.sdk.core.service.SafeRunnable;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;

import com.gallevo.sdk.internal.SdkManager;

/**
 * Checks the SDK setup again after the app package has been replaced.
 */
public class GallevoPackageReplacedReceiver extends BroadcastReceiver {
  private static final String TAG = "GallevoPackageReplacedReceiver";

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Null intents and other actions return before goAsync is called, so no pending result is left
    // open for them.
    if (intent == null || !Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
      return;
    }
    // Keeps the receiver alive until the background check is done.
    final PendingResult pendingResult = goAsync();
    OrdinalCounter.log(TAG, "onReceive", "Received package updated intent");
    TaskRunner.post(context, new SafeRunnable() {
      @Override
      public void run() {
        checkSdkConfigSchemaVersionAndSetupConnections(GallevoPackageReplacedReceiver.this, context);
        // The pending result is finished on both the success path and the failure path; if it were
        // not finished, the broadcast would stay open.
        pendingResult.finish();
      }
      @Override
      public void onFailure() {
        pendingResult.finish();
      }
    });
  }

  private static void checkSdkConfigSchemaVersionAndSetupConnections(
          GallevoPackageReplacedReceiver this_, Context context) {
    Context applicationContext = context.getApplicationContext();
    SdkManager sdkManager = SdkManager.getInstance(applicationContext);

    // Without an SDK manager there is no setup to check, so nothing happens.
    if (sdkManager == null) {
      return;
    }

    SdkSettings sdkSettings = sdkManager.getSettings();
    // Each validity check tears the SDK down and returns, so the schema check below runs only when
    // both checks pass.
    if (!sdkSettings.isValid()) {
      OrdinalCounter.logError(TAG, "checkSdkConfigSchemaVersionAndSetupConnections",
              "Unable to instantiate GallevoBroadcastReceiver class. Tearing down the sdk.");
      sdkManager.tearDown(context);
      return;
    } else if (!sdkSettings.canCreateNotificationProvider(context)) {
      OrdinalCounter.logError(TAG, "checkSdkConfigSchemaVersionAndSetupConnections",
              "Unable to instantiate GallevoNotificationProvider class. Tearing down the sdk.");
      sdkManager.tearDown(context);
      return;
    }

    String sdkSettingsSchemaVersion = sdkSettings.getSchemaVersion();
    if (!OrdinalCounter.isSchemaValid(sdkSettingsSchemaVersion)) {
      OrdinalCounter.log(TAG, "checkSdkConfigSchemaVersionAndSetupConnections",
              "SdkConfig schema version invalid, starting trip service");
      OrdinalCounter.startTripService(context, 4);
      sdkManager.getTripServiceManager().schedule(new PackageReplacedCallback(this_, applicationContext));
    } else {
      sdkManager.startService();
    }
  }
}
