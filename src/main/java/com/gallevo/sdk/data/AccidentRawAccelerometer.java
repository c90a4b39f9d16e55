/*
 * Extends DataPoint's upload map with the keys x, y and z, and grows its size estimate by the
 * three doubles.
 */
package com.gallevo.sdk.data;

import java.util.Map;

/** One raw accelerometer sample (x, y, z) kept around a collision. */
public class AccidentRawAccelerometer extends DataPoint {
  public final double x;
  public final double y;
  public final double z;

  public AccidentRawAccelerometer(double x, double y, double z, long timestamp) {
    super(timestamp);
    this.x = x;
    this.y = y;
    this.z = z;
  }

  @Override
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = super.asMapForUpload();
    map.put("x", x);
    map.put("y", y);
    map.put("z", z);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    // Each axis is an 8-byte double, so with the timestamp's 8 bytes a sample counts 8 + 24 = 32
    // bytes.
    return super.uploadSizeBytes() + 3 * 8;
  }
}
