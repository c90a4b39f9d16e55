package com.gallevo.sdk.receiver;

import android.content.Context;

import com.gallevo.sdk.internal.SdkManager;

/**
 * Scheduled by GallevoPackageReplacedReceiver after an update with an old settings schema: once the
 * trip service manager runs, it starts the SDK's service.
 */
public class PackageReplacedCallback implements Runnable {
  public final GallevoPackageReplacedReceiver receiver;
  public final Context context;

  public PackageReplacedCallback(GallevoPackageReplacedReceiver receiver, Context context) {
    this.receiver = receiver;
    this.context = context;
  }

  @Override
  public void run() {
    SdkManager sdkManager = SdkManager.getInstance(context);
    if (sdkManager != null) {
      sdkManager.startService();
    }
  }
}
