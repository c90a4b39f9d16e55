package com.gallevo.sdk.data;

import java.util.Map;

/**
 * A finished connection to a vehicle bluetooth device: when it connected (connectedAt), when it
 * ended (timestamp), the device's id and its bluetooth major class and device class (-1 unknown).
 */
public class GallevoBluetoothDevice extends DataPoint {
  public final long connectedAt;
  public final String deviceId;
  public final int majorDeviceClass;
  public final int deviceClass;

  public GallevoBluetoothDevice(long connectedAt, long timestamp, String deviceId,
      int majorDeviceClass, int deviceClass) {
    super(timestamp);
    this.connectedAt = connectedAt;
    this.deviceId = deviceId;
    this.majorDeviceClass = majorDeviceClass;
    this.deviceClass = deviceClass;
  }

  @Override
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = super.asMapForUpload();
    map.put("connected_at", connectedAt);
    map.put("device_id", deviceId);
    map.put("major_device_class", majorDeviceClass);
    map.put("device_class", deviceClass);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    return super.uploadSizeBytes() + 8 + 4 + 4 + (deviceId == null ? 0 : deviceId.length());
  }
}
