package com.gallevo.sdk.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A record the collision SDK keeps and uploads: its timestamp, its map for upload and an estimate
 * of its upload size in bytes.
 */
public abstract class DataPoint implements Serializable {

  public long timestamp;

  public DataPoint() {
  }

  public DataPoint(long timestamp) {
    this.timestamp = timestamp;
  }

  /** The fields sent on upload; subclasses add theirs to this map. */
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = new HashMap<>();
    map.put("timestamp", timestamp);
    return map;
  }

  /** Bytes this record adds to an upload: the timestamp's 8. */
  public int uploadSizeBytes() {
    return 8;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DataPoint)) {
      return false;
    }
    return timestamp == ((DataPoint) obj).timestamp;
  }

  @Override
  public int hashCode() {
    return (int) (timestamp ^ (timestamp >>> 32));
  }
}
