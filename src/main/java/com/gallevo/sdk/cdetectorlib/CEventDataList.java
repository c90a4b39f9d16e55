/*
 * Exposes a native list of CEventData through java.util.List, forwarding each operation to native
 * code. AbstractList builds iteration and the remaining methods on top of get, set, add, remove
 * and size. Element wrappers from get borrow native memory, while those from remove and set own
 * it; the list owns its storage and frees it when finalized.
 */
package com.gallevo.sdk.cdetectorlib;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CEventDataList extends AbstractList<CEventData> implements RandomAccess {
  public transient long nativePtr;
  public transient boolean memOwn = true;

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_CEventDataList(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  @Override
  public void clear() {
    cdetectorlibJNI.CEventDataList_clear(nativePtr, this);
  }

  @Override
  public CEventData remove(int pos) {
    // Bumping modCount lets AbstractList iterators detect the structural change and fail fast.
    modCount++;
    return new CEventData(cdetectorlibJNI.CEventDataList_doRemove(nativePtr, this, pos), true);
  }

  @Override
  public boolean isEmpty() {
    return cdetectorlibJNI.CEventDataList_isEmpty(nativePtr, this);
  }

  @Override
  public int size() {
    return cdetectorlibJNI.CEventDataList_doSize(nativePtr, this);
  }

  @Override
  public CEventData set(int index, CEventData maybeNewValue) {
    return new CEventData(
        cdetectorlibJNI.CEventDataList_doSet(
            nativePtr, this, index, CEventData.getCPtr(maybeNewValue), maybeNewValue),
        true);
  }

  @Override
  public void add(int index, CEventData value) {
    modCount++;
    cdetectorlibJNI.CEventDataList_doAdd__SWIG_1(
        nativePtr, this, index, CEventData.getCPtr(value), value);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    cdetectorlibJNI.CEventDataList_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  public boolean appendData(CEventData value) {
    modCount++;
    cdetectorlibJNI.CEventDataList_doAdd__SWIG_0(nativePtr, this, CEventData.getCPtr(value), value);
    return true;
  }

  @Override
  public CEventData get(int index) {
    // The wrapper does not own the element, so it must not outlive the list's native storage.
    return new CEventData(cdetectorlibJNI.CEventDataList_doGet(nativePtr, this, index), false);
  }

  public CEventDataList() {
    // Ownership comes from the memOwn field initializer rather than a constructor argument.
    nativePtr = cdetectorlibJNI.new_CEventDataList__SWIG_0();
  }

  @Override
  public boolean add(CEventData value) {
    modCount++;
    cdetectorlibJNI.CEventDataList_doAdd__SWIG_0(nativePtr, this, CEventData.getCPtr(value), value);
    return true;
  }

  public static final int INITIAL_SIZE = 0;
}
