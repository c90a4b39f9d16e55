/*
 * Java peer of a native logging sink whose four log methods forward a tag and message to the
 * native object. The no-argument constructor creates the native sink and links it back to this
 * Java object through director_connect. Ownership can later be released or taken back, and delete
 * frees an owned sink once.
 */
package com.gallevo.sdk.cdetectorlib;

public class CLoggerSinkIf {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CLoggerSinkIf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CLoggerSinkIf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        cdetectorlibJNI.delete_CLoggerSinkIf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void logError(String tag, String message) {
    cdetectorlibJNI.CLoggerSinkIf_logError(swigCPtr, this, tag, message);
  }

  public void logWarn(String tag, String message) {
    cdetectorlibJNI.CLoggerSinkIf_logWarn(swigCPtr, this, tag, message);
  }

  public void logDebug(String tag, String message) {
    cdetectorlibJNI.CLoggerSinkIf_logDebug(swigCPtr, this, tag, message);
  }

  public void logInfo(String tag, String message) {
    cdetectorlibJNI.CLoggerSinkIf_logInfo(swigCPtr, this, tag, message);
  }

  @SuppressWarnings("deprecation")
  public CLoggerSinkIf() {
    this(cdetectorlibJNI.new_CLoggerSinkIf(), true);
    cdetectorlibJNI.CLoggerSinkIf_director_connect(this, swigCPtr, true, true);
  }

  @Override
  public void finalize() {
    this.delete();
  }

  @SuppressWarnings("deprecation")
  public void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the pointer, leaving the
    // native sink alive.
    swigCMemOwn = false;
    delete();
  }

  @SuppressWarnings("deprecation")
  public void swigReleaseOwnership() {
    // Both sides are updated: the Java flag stops delete from freeing, and the native call records
    // the change.
    swigCMemOwn = false;
    cdetectorlibJNI.CLoggerSinkIf_change_ownership(this, swigCPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    cdetectorlibJNI.CLoggerSinkIf_change_ownership(this, swigCPtr, true);
  }
}
