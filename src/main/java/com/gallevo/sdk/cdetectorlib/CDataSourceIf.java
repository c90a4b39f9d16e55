/*
 * Java peer of a native data source that returns motion and GPS samples for a time range as
 * native-backed lists. The no-argument constructor creates the native object and links it back to
 * this Java object. The ownership methods change who frees it, and delete or finalization frees it
 * at most once.
 */
package com.gallevo.sdk.cdetectorlib;

public class CDataSourceIf {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CDataSourceIf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CDataSourceIf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        cdetectorlibJNI.delete_CDataSourceIf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CMotionList getMotion(
      long startTime, long endTime, boolean isWaitNeeded, int searchWindowMs) {
    // The returned list owns its native storage, so it is freed when that list is finalized. The
    // search window here is named in milliseconds, unlike getGps.
    return new CMotionList(
        cdetectorlibJNI.CDataSourceIf_getMotion(
            swigCPtr, this, startTime, endTime, isWaitNeeded, searchWindowMs),
        true);
  }

  public CGpsList getGps(
      long startTime, long endTime, boolean isWaitNeeded, int searchWindowSeconds) {
    return new CGpsList(
        cdetectorlibJNI.CDataSourceIf_getGps(
            swigCPtr, this, startTime, endTime, isWaitNeeded, searchWindowSeconds),
        true);
  }

  @SuppressWarnings("deprecation")
  public CDataSourceIf() {
    this(cdetectorlibJNI.new_CDataSourceIf(), true);
    cdetectorlibJNI.CDataSourceIf_director_connect(this, swigCPtr, true, true);
  }

  @Override
  public void finalize() {
    this.delete();
  }

  @SuppressWarnings("deprecation")
  public void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  @SuppressWarnings("deprecation")
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    cdetectorlibJNI.CDataSourceIf_change_ownership(this, swigCPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    cdetectorlibJNI.CDataSourceIf_change_ownership(this, swigCPtr, true);
  }
}
