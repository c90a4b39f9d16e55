/*
 * Bundles the GPS, motion and raw accelerometer samples around a collision and turns them into an
 * upload payload of three lists of per-item maps. The lists are held by reference, replaced
 * through setters and read back through getters that narrow their wildcard types. Both the map
 * builder and the size estimator walk all three lists, so each list must be non-null whenever
 * upload is prepared.
 */
package com.gallevo.sdk.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CollisionSensorData extends DataPoint {
  private List<? extends AccidentMotion> accidentMotionList;
  private List<? extends AccidentRawAccelerometer> rawAccelerometerList;
  private List<? extends GPS> gpsList;

  public CollisionSensorData(List<? extends GPS> gpsList, List<? extends AccidentMotion> accidentMotionList,
      List<? extends AccidentRawAccelerometer> rawAccelerometerList) {
    this.gpsList = gpsList;
    this.accidentMotionList = accidentMotionList;
    this.rawAccelerometerList = rawAccelerometerList;
  }

  /**
   * Calls asMapForUpload on each element in list order and collects the results into a fresh list
   * that the caller owns.
   */
  private final ArrayList<Map<String, Object>> getAsMapForUpload(List<? extends DataPoint> list) {
    ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
    for (DataPoint item : list) {
      arrayList.add(item.asMapForUpload());
    }
    return arrayList;
  }

  // Estimates the size from the first element, assuming all elements have the same size.
  private final int getUploadSize(List<? extends DataPoint> list) {
    // An empty list yields 0 without touching get(0). Otherwise the estimate is size times the
    // first element's size, so 50 items whose first reports 24 bytes give 1200.
    if (!list.isEmpty()) {
      return list.size() * list.get(0).uploadSizeBytes();
    }
    return 0;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public Map<String, Object> asMapForUpload() {
    // LinkedHashMap keeps the keys in insertion order: gpsList, accidentMotionList,
    // rawAccelerometerList. Base-class fields are absent because super.asMapForUpload is not
    // called here.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("gpsList", getAsMapForUpload(this.gpsList));
    map.put("accidentMotionList", getAsMapForUpload(this.accidentMotionList));
    map.put("rawAccelerometerList", getAsMapForUpload(this.rawAccelerometerList));
    return map;
  }

  @SuppressWarnings("unchecked")
  public final List<AccidentMotion> getAccidentMotionList() {
    // The cast only changes the static type; the stored list itself is returned, so changes made
    // through it affect this object.
    return (List<AccidentMotion>) this.accidentMotionList;
  }

  @SuppressWarnings("unchecked")
  public final List<GPS> getGpsList() {
    return (List<GPS>) this.gpsList;
  }

  @SuppressWarnings("unchecked")
  public final List<AccidentRawAccelerometer> getRawAccelerometerList() {
    return (List<AccidentRawAccelerometer>) this.rawAccelerometerList;
  }

  public final void setAccidentMotionList(List<? extends AccidentMotion> accidentMotionList) {
    this.accidentMotionList = accidentMotionList;
  }

  public final void setGpsList(List<? extends GPS> gpsList) {
    this.gpsList = gpsList;
  }

  public final void setRawAccelerometerList(List<? extends AccidentRawAccelerometer> rawAccelerometerList) {
    this.rawAccelerometerList = rawAccelerometerList;
  }

  @Override // com.gallevo.sdk.data.DataPoint
  public int uploadSizeBytes() {
    // Sums the three per-list estimates; an empty list contributes 0.
    return getUploadSize(this.gpsList) + getUploadSize(this.accidentMotionList) + getUploadSize(this.rawAccelerometerList);
  }
}
