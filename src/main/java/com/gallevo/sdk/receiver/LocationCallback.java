package com.gallevo.sdk.receiver;

import com.gallevo.sdk.data.GPS;

import shared.sdk.core.util.LocationProcessor;

/** Hands each processed passive location of NoPowerLocationUpdateReceiver back to it. */
public class LocationCallback implements LocationProcessor.Callback {
  public final NoPowerLocationUpdateReceiver receiver;

  public LocationCallback(NoPowerLocationUpdateReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onGps(GPS gps) {
    NoPowerLocationUpdateReceiver.onGpsPoint(receiver, gps);
  }
}
