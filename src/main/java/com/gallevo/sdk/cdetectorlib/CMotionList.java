/*
 * Java List over a native list of CMotion samples, the type CDataSourceIf.getMotion returns with
 * ownership. Each query and edit is forwarded to native code, and AbstractList builds iteration
 * and the remaining List methods on top of get, set, add, remove and size.
 */
package com.gallevo.sdk.cdetectorlib;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CMotionList extends AbstractList<CMotion> implements RandomAccess {
  public transient long nativePtr;
  public transient boolean memOwn;

  public CMotionList(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  @Override
  public void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_CMotionList(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  @Override
  public void clear() {
    cdetectorlibJNI.CMotionList_clear(nativePtr, this);
  }

  @Override
  public CMotion remove(int pos) {
    modCount++;
    // Returned as an owning wrapper, so the removed sample's native memory is freed when that
    // wrapper is finalized.
    return new CMotion(cdetectorlibJNI.CMotionList_doRemove(nativePtr, this, pos), true);
  }

  @Override
  public boolean isEmpty() {
    return cdetectorlibJNI.CMotionList_isEmpty(nativePtr, this);
  }

  @Override
  public int size() {
    return cdetectorlibJNI.CMotionList_doSize(nativePtr, this);
  }

  @Override
  public CMotion set(int index, CMotion maybeNewValue) {
    // Whatever the native set hands back is wrapped as owned, and a null replacement goes across
    // as pointer 0.
    return new CMotion(
        cdetectorlibJNI.CMotionList_doSet(
            nativePtr, this, index, CMotion.getCPtr(maybeNewValue), maybeNewValue),
        true);
  }

  @Override
  public void add(int index, CMotion value) {
    modCount++;
    cdetectorlibJNI.CMotionList_doAdd__SWIG_1(
        nativePtr, this, index, CMotion.getCPtr(value), value);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    cdetectorlibJNI.CMotionList_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  public boolean appendMotion(CMotion value) {
    modCount++;
    // Same native append as add, with the same modCount bump; always returns true.
    cdetectorlibJNI.CMotionList_doAdd__SWIG_0(nativePtr, this, CMotion.getCPtr(value), value);
    return true;
  }

  @Override
  public CMotion get(int index) {
    // Non-owning wrapper: it frees nothing and is only valid while the list still holds that
    // element.
    return new CMotion(cdetectorlibJNI.CMotionList_doGet(nativePtr, this, index), false);
  }

  public CMotionList() {
    this(cdetectorlibJNI.new_CMotionList__SWIG_0(), true);
  }

  @Override
  public boolean add(CMotion value) {
    modCount++;
    cdetectorlibJNI.CMotionList_doAdd__SWIG_0(nativePtr, this, CMotion.getCPtr(value), value);
    return true;
  }

  public static final int INITIAL_SIZE = 0;
}
