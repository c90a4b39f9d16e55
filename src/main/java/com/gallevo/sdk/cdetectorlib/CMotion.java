/*
 * Handle to one native motion sample, created either empty or from nine axis readings, a
 * foreground flag and a timestamp. The wrapper owns what it creates, and delete, which also runs
 * on finalization, frees it once.
 */
package com.gallevo.sdk.cdetectorlib;

public class CMotion {
  private transient long nativePtr;
  public transient boolean memOwn;

  public CMotion(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Gives 0 for null, which the list methods pass as the native pointer.
   */
  public static long getCPtr(CMotion obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        cdetectorlibJNI.delete_sa5d1081(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public CMotion() {
    this(cdetectorlibJNI.new_sa5d1081__SWIG_0(), true);
  }

  public CMotion(
      double xAcc,
      double yAcc,
      double zAcc,
      double gX,
      double gY,
      double gZ,
      double mX,
      double mY,
      double mZ,
      boolean isAppForeground,
      long timestampMs) {
    this(
        cdetectorlibJNI.new_sa5d1081__SWIG_1(
            xAcc,
            yAcc,
            zAcc,
            gX,
            gY,
            gZ,
            mX,
            mY,
            mZ,
            isAppForeground,
            timestampMs),
        true);
  }
}
