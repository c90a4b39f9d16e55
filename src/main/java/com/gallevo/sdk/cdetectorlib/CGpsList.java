/*
 * Java List over a native list of CGps samples, the type CDataSourceIf.getGps returns with
 * ownership. Reads and edits go straight to native code, and AbstractList supplies iteration and
 * the rest of the List contract on top of get, set, add, remove and size.
 */
package com.gallevo.sdk.cdetectorlib;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CGpsList extends AbstractList<CGps> implements RandomAccess {
  public transient long nativePtr;
  public transient boolean memOwn;

  public CGpsList(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  @Override
  public void finalize() {
    // Runs under the object's lock. Ownership is cleared before the native delete and the pointer
    // is zeroed after, so a borrowed list only forgets its pointer and an owned one is freed
    // exactly once.
    synchronized (this) {
      if (nativePtr != 0) {
        if (memOwn) {
          memOwn = false;
          cdetectorlibJNI.delete_CGpsList(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

  @Override
  public void clear() {
    cdetectorlibJNI.CGpsList_clear(nativePtr, this);
  }

  @Override
  public CGps remove(int pos) {
    modCount++;
    return new CGps(cdetectorlibJNI.CGpsList_doRemove(nativePtr, this, pos), true);
  }

  @Override
  public boolean isEmpty() {
    return cdetectorlibJNI.CGpsList_isEmpty(nativePtr, this);
  }

  @Override
  public int size() {
    return cdetectorlibJNI.CGpsList_doSize(nativePtr, this);
  }

  @Override
  public CGps set(int index, CGps maybeNewValue) {
    // The native set result comes back as an owning wrapper, so whatever it points to is freed
    // when that wrapper is finalized.
    return new CGps(
        cdetectorlibJNI.CGpsList_doSet(nativePtr, this, index, CGps.getCPtr(maybeNewValue), maybeNewValue), true);
  }

  @Override
  public void add(int index, CGps value) {
    modCount++;
    cdetectorlibJNI.CGpsList_doAdd__SWIG_1(nativePtr, this, index, CGps.getCPtr(value), value);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    cdetectorlibJNI.CGpsList_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  public boolean appendGps(CGps value) {
    modCount++;
    cdetectorlibJNI.CGpsList_doAdd__SWIG_0(nativePtr, this, CGps.getCPtr(value), value);
    return true;
  }

  @Override
  public CGps get(int index) {
    return new CGps(cdetectorlibJNI.CGpsList_doGet(nativePtr, this, index), false);
  }

  public CGpsList() {
    this(cdetectorlibJNI.new_CGpsList__SWIG_0(), true);
  }

  @Override
  public boolean add(CGps value) {
    modCount++;
    cdetectorlibJNI.CGpsList_doAdd__SWIG_0(nativePtr, this, CGps.getCPtr(value), value);
    return true;
  }

  public static final int INITIAL_SIZE = 0;
}
