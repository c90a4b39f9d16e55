/*
 * Owning handle to a native logger configuration, built either with defaults or from a log level
 * and a sink; finalization frees it once.
 */
package com.gallevo.sdk.cdetectorlib;

import core.detector.model.types.LogLevel;

public class CLoggerConfig {
  public transient long nativePtr;
  public transient boolean memOwn;

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_sa592488(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  public CLoggerConfig(LogLevel logLevel, CLoggerSinkIf loggerSink) {
    // The level crosses as its value field, and a null sink is passed as native pointer 0.
    long cPtr =
        cdetectorlibJNI.new_sa592488__SWIG_1(logLevel.value, CLoggerSinkIf.getCPtr(loggerSink), loggerSink);
    memOwn = true;
    nativePtr = cPtr;
  }

  public CLoggerConfig() {
    long cPtr = cdetectorlibJNI.new_sa592488__SWIG_0();
    memOwn = true;
    nativePtr = cPtr;
  }
}
