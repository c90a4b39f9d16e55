package com.gallevo.sdk.receiver;

/** Reports NoPowerLocationUpdateReceiver's potential trip on the SDK thread. */
public class NotifyTripRunnable implements Runnable {
  public final NoPowerLocationUpdateReceiver receiver;

  public NotifyTripRunnable(NoPowerLocationUpdateReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void run() {
    NoPowerLocationUpdateReceiver.notifyPotentialTrip(receiver);
  }
}
