package com.gallevo.sdk.cdetectorlib;

/**
 * Proxy of a native trip-trail point the detector hands to CTripProcessorCallbackIf; its fields
 * are read through cdetectorlibJNI with swigCPtr.
 */
public class CTripTrailPoint {
  public transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CTripTrailPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CTripTrailPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
