/*
 * Owning Java handle to a native event-data object; construction allocates it and finalization
 * frees it once, zeroing the pointer under the object's lock so repeated finalization does
 * nothing.
 */
package com.gallevo.sdk.cdetectorlib;

public class CEventData {
  public transient long nativePtr;
  public transient boolean memOwn;

  public CEventData(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(CEventData obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_sf79cf82(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  public CEventData() {
    this(cdetectorlibJNI.new_sf79cf82(), true);
  }

}
