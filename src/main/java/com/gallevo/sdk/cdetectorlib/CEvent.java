/*
 * Java handle to a native event record: each getter and setter reads or writes one field of the
 * native object through its pointer, and enum fields cross as their integer values. Instances
 * built here own their native memory, while ones made from an existing pointer own it only if told
 * to. delete, which also runs on finalization, frees an owned object once and then zeroes the
 * pointer, so later calls do nothing.
 */
package com.gallevo.sdk.cdetectorlib;

import core.detector.model.types.EventType;
import core.detector.model.types.Severity;

public class CEvent {
  private transient long nativePtr;
  public transient boolean memOwn;

  public CEvent(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Returns 0 for null, which lets callers pass an absent event as a null native pointer.
   */
  public static long getCPtr(CEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      // Ownership is cleared before the native delete, so a second call, or finalization after an
      // explicit delete, cannot free twice.
      if (memOwn) {
        memOwn = false;
        cdetectorlibJNI.delete_sd54a3d9(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setEventDetectorId(String value) {
    cdetectorlibJNI.sd54a3d9_eventDetectorId_set(nativePtr, this, value);
  }

  public String getEventDetectorId() {
    return cdetectorlibJNI.sd54a3d9_eventDetectorId_get(nativePtr, this);
  }

  public void setEventType(EventType value) {
    // Sends the enum's own value field, not its ordinal; a null type throws NullPointerException
    // before the native call.
    cdetectorlibJNI.sd54a3d9_eventType_set(nativePtr, this, value.value);
  }

  public EventType getEventType() {
    int val = cdetectorlibJNI.sd54a3d9_eventType_get(nativePtr, this);

    // Try the value as an index first
    EventType[] enumArr = EventType.class.getEnumConstants();
    // Fast path: if the raw value is a valid index whose constant carries that value (for example,
    // 2 maps to constant 2), that constant is returned directly. Otherwise every constant is
    // scanned, and an unmatched value such as -1 throws IllegalArgumentException.
    if (val < enumArr.length && val >= 0 && enumArr[val].value == val) {
      return enumArr[val];
    } else {
      // fallback method
      for (EventType e : enumArr) {
        if (e.value == val) {
          return e;
        }
      }

      throw new IllegalArgumentException("No enum " + EventType.class + " with value " + val);
    }
  }

  public void setTimestamp(long value) {
    cdetectorlibJNI.sd54a3d9_timestamp_set(nativePtr, this, value);
  }

  public long getTimestamp() {
    return cdetectorlibJNI.sd54a3d9_timestamp_get(nativePtr, this);
  }

  public void setTimestampEnd(long value) {
    cdetectorlibJNI.sd54a3d9_timestampEnd_set(nativePtr, this, value);
  }

  public long getTimestampEnd() {
    return cdetectorlibJNI.sd54a3d9_timestampEnd_get(nativePtr, this);
  }

  public void setLatitudeStart(double value) {
    cdetectorlibJNI.sd54a3d9_latitudeStart_set(nativePtr, this, value);
  }

  public double getLatitudeStart() {
    return cdetectorlibJNI.sd54a3d9_latitudeStart_get(nativePtr, this);
  }

  public void setLongitudeStart(double value) {
    cdetectorlibJNI.sd54a3d9_longitudeStart_set(nativePtr, this, value);
  }

  public double getLongitudeStart() {
    return cdetectorlibJNI.sd54a3d9_longitudeStart_get(nativePtr, this);
  }

  public void setLatitudeEnd(double value) {
    cdetectorlibJNI.sd54a3d9_latitudeEnd_set(nativePtr, this, value);
  }

  public double getLatitudeEnd() {
    return cdetectorlibJNI.sd54a3d9_latitudeEnd_get(nativePtr, this);
  }

  public void setLongitudeEnd(double value) {
    cdetectorlibJNI.sd54a3d9_longitudeEnd_set(nativePtr, this, value);
  }

  public double getLongitudeEnd() {
    return cdetectorlibJNI.sd54a3d9_longitudeEnd_get(nativePtr, this);
  }

  public void setSeverity(Severity value) {
    cdetectorlibJNI.sd54a3d9_severity_set(nativePtr, this, value.value);
  }

  public Severity getSeverity() {
    return Severity.fromValue(cdetectorlibJNI.sd54a3d9_severity_get(nativePtr, this));
  }

  public void setData(String value) {
    cdetectorlibJNI.sd54a3d9_data_set(nativePtr, this, value);
  }

  public String getData() {
    return cdetectorlibJNI.sd54a3d9_data_get(nativePtr, this);
  }

  public CEvent(
      EventType type,
      String eventDetectorId,
      long timestampStart,
      long timestampEnd,
      double latitudeStart,
      double longitudeStart,
      double latitudeEnd,
      double longitudeEnd,
      Severity severity,
      String dataJsonString) {
    // Enum arguments cross as their value fields, so a null type or severity throws before any
    // native object exists. The result is owned by this wrapper.
    this(
        cdetectorlibJNI.new_sd54a3d9__SWIG_1(
            type.value,
            eventDetectorId,
            timestampStart,
            timestampEnd,
            latitudeStart,
            longitudeStart,
            latitudeEnd,
            longitudeEnd,
            severity.value,
            dataJsonString),
        true);
  }

  public CEvent() {
    this(cdetectorlibJNI.new_sd54a3d9__SWIG_0(), true);
  }
}
