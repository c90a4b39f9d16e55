/*
 * Java List view over a native list of CEvent that forwards size, access and edits to native code,
 * while AbstractList builds iteration and the other List methods on them. Lists from the
 * no-argument constructor own their storage, ones wrapping an existing pointer own it only when
 * told to, and an owned list is freed once on finalization.
 */
package com.gallevo.sdk.cdetectorlib;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CEventList extends AbstractList<CEvent> implements RandomAccess {
  public transient long nativePtr;
  public transient boolean memOwn;

  public CEventList(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_CEventList(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  @Override
  public void clear() {
    cdetectorlibJNI.CEventList_clear(nativePtr, this);
  }

  @Override
  public CEvent remove(int pos) {
    modCount++;
    // The removed element comes back as an owning wrapper, so its native memory is freed when that
    // wrapper is finalized.
    return new CEvent(cdetectorlibJNI.CEventList_doRemove(nativePtr, this, pos), true);
  }

  @Override
  public boolean isEmpty() {
    return cdetectorlibJNI.CEventList_isEmpty(nativePtr, this);
  }

  @Override
  public int size() {
    return cdetectorlibJNI.CEventList_doSize(nativePtr, this);
  }

  @Override
  public CEvent set(int index, CEvent maybeNewValue) {
    return new CEvent(
        cdetectorlibJNI.CEventList_doSet(nativePtr, this, index, CEvent.getCPtr(maybeNewValue), maybeNewValue), true);
  }

  @Override
  public void add(int index, CEvent value) {
    modCount++;
    // The Java object is passed along with its pointer; a null value goes through as pointer 0.
    cdetectorlibJNI.CEventList_doAdd__SWIG_1(nativePtr, this, index, CEvent.getCPtr(value), value);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    cdetectorlibJNI.CEventList_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  public boolean appendEvent(CEvent value) {
    modCount++;
    cdetectorlibJNI.CEventList_doAdd__SWIG_0(nativePtr, this, CEvent.getCPtr(value), value);
    return true;
  }

  @Override
  public CEvent get(int index) {
    // Borrowed, non-owning wrapper: valid only while the list's native element exists.
    return new CEvent(cdetectorlibJNI.CEventList_doGet(nativePtr, this, index), false);
  }

  public CEventList() {
    this(cdetectorlibJNI.new_CEventList__SWIG_0(), true);
  }

  @Override
  public boolean add(CEvent value) {
    modCount++;
    cdetectorlibJNI.CEventList_doAdd__SWIG_0(nativePtr, this, CEvent.getCPtr(value), value);
    return true;
  }

  public static final int INITIAL_SIZE = 0;
}
