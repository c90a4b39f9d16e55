/*
 * Marks a GPS fix as high-frequency by type alone. Its builder reuses GPS.Builder to build a plain
 * GPS, then copies that fix's values into a new HighFreqGps through the private constructor.
 */
package com.gallevo.sdk.data;

import androidx.annotation.Keep;

public class HighFreqGps extends GPS {

  private HighFreqGps(GPS gps) {
    super(
        gps.latitude,
        gps.longitude,
        gps.altitude,
        gps.rawSpeed,
        gps.heading,
        gps.course,
        gps.horizontalAccuracy,
        gps.verticalAccuracy,
        gps.estimatedSpeed,
        gps.smoothedLatitude,
        gps.smoothedLongitude,
        gps.timestamp,
        gps.receivedAtTimestamp);
  }

  @Keep
  public static Class<?> getBuilderClass() {
    return HighFreqGps.Builder.class;
  }

  public static class Builder extends GPS.Builder {
    public Builder() {
      super();
    }

    public Builder(GPS gps) {
      super(gps);
    }

    @Override // com.gallevo.sdk.data.GPS.Builder
    public HighFreqGps build() {
      // super.build() creates an intermediate GPS that is dropped once its values have been
      // copied.
      return new HighFreqGps(super.build());
    }
  }
}
