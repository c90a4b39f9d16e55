/*
 * Wraps a native collision event built from a CEvent and reads its callback type back as a Java
 * enum. The object owns its native memory from construction and frees it once when finalized.
 */
package com.gallevo.sdk.cdetectorlib;

import core.base.android.app.util.enums.OrdinalCounter;

public class CCollisionEvent {
  public transient long nativePtr;
  public transient boolean memOwn;

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_CCollisionEvent(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  public enum CallbackType {
    UNKNOWN,
    FIRST,
    SECOND,
    THIRD;

    public final int value;

    /**
     * Values come from a counter shared outside this enum, so they depend on its state when the
     * enum loads. If it stood at 5, values run 5 to 8, so getCallbackType fails its index check
     * and falls back to the scan.
     */
    private CallbackType() { value = OrdinalCounter.count++; }
  }

  public CCollisionEvent(CEvent e) {
    long cPtr = cdetectorlibJNI.new_CCollisionEvent(CEvent.getCPtr(e), e);
    memOwn = true;
    nativePtr = cPtr;
  }

  public CallbackType getCallbackType() {
    int val = cdetectorlibJNI.CCollisionEvent_callbackType_get(nativePtr, this);

    // Try the value as an index first
    CallbackType[] enumArr = CallbackType.class.getEnumConstants();
    if (val < enumArr.length && val >= 0 && enumArr[val].value == val) {
      return enumArr[val];
    } else {
      // fallback method
      for (CallbackType e : enumArr) {
        if (e.value == val) {
          return e;
        }
      }

      throw new IllegalArgumentException("No enum " + CallbackType.class + " with value " + val);
    }
  }

}
