package com.gallevo.sdk.data;

import java.util.Map;

/** What is known of a trip still in progress, keyed by its start timestamp: its turn counts. */
public class PartialTrip extends DataPoint {
  public int numLeftTurns;
  public int numRightTurns;

  public PartialTrip(long tripStartTimestamp) {
    super(tripStartTimestamp);
  }

  @Override
  public Map<String, Object> asMapForUpload() {
    Map<String, Object> map = super.asMapForUpload();
    map.put("num_left_turns", numLeftTurns);
    map.put("num_right_turns", numRightTurns);
    return map;
  }

  @Override
  public int uploadSizeBytes() {
    return super.uploadSizeBytes() + 4 + 4;
  }
}
