package com.gallevo.sdk.cdetectorlib;

/**
 * Proxy of the detector's native GPS sample, as SWIG generates it: a pointer into the native heap
 * and whether this proxy owns (and so frees) it.
 */
public class CGps {
  public transient long nativePtr;
  public transient boolean memOwn;

  public CGps(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(CGps obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
