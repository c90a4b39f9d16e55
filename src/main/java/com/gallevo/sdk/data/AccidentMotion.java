package com.gallevo.sdk.data;

import java.util.Map;

/**
 * One motion sample kept around a collision: acceleration (x, y, z), gravity (x, y, z) and
 * magnetometer (x, y, z), as the detector's motion points carry them (CMotion).
 */
public class AccidentMotion extends DataPoint {
  public final double xAcc;
  public final double yAcc;
  public final double zAcc;
  public final double gX;
  public final double gY;
  public final double gZ;
  public final double mX;
  public final double mY;
  public final double mZ;

  public AccidentMotion(double xAcc, double yAcc, double zAcc, double gX, double gY, double gZ,
      double mX, double mY, double mZ, long timestamp) {
    super(timestamp);
    this.xAcc = xAcc;
    this.yAcc = yAcc;
    this.zAcc = zAcc;
    this.gX = gX;
    this.gY = gY;
    this.gZ = gZ;
    this.mX = mX;
    this.mY = mY;
    this.mZ = mZ;
  }

  @Override
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = super.asMapForUpload();
    map.put("x_acc", xAcc);
    map.put("y_acc", yAcc);
    map.put("z_acc", zAcc);
    map.put("g_x", gX);
    map.put("g_y", gY);
    map.put("g_z", gZ);
    map.put("m_x", mX);
    map.put("m_y", mY);
    map.put("m_z", mZ);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    return super.uploadSizeBytes() + 9 * 8;
  }
}
