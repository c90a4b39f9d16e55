package com.gallevo.sdk.cdetectorlib;

/**
 * Director interface the native trip processor calls back through: events, trail points, turns
 * and walking. The base implementation ignores every callback; JTripProcessorCallback overrides
 * them.
 */
public class CTripProcessorCallbackIf {

  public CTripProcessorCallbackIf() {
  }

  public void leftTurnDetected(String detectorId) {
  }

  public void rightTurnDetected(String detectorId) {
  }

  public void saveEvent(CEvent cEvent) {
  }

  public void saveTripTrailPoint(CTripTrailPoint cTripTrailPoint) {
  }

  public void walkingDetected(long timestamp) {
  }

  public void walkingStopped(long timestamp) {
  }
}
