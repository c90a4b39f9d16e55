package com.gallevo.sdk.data;

import java.util.Map;

/** One point of a trip's trail as the trip processor reports it (CTripTrailPoint). */
public class TripTrail extends DataPoint {
  public double latitude;
  public double longitude;
  public double course;
  public boolean isSpeedLimitPoint;

  public TripTrail() {
  }

  @Override
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = super.asMapForUpload();
    map.put("latitude", latitude);
    map.put("longitude", longitude);
    map.put("course", course);
    map.put("speed_limit_point", isSpeedLimitPoint);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    return super.uploadSizeBytes() + 3 * 8 + 1;
  }
}
