/*
 * An RxJava Consumer with the same two roles as AlarmErrorConsumer, but with the variants swapped.
 * Variant 0 passes a Throwable to onPatchError. Any other value receives the Disposable at
 * subscription and turns loading on.
 */
package app.alarmedit;

import java.time.format.DateTimeFormatter;

import app.navigator.BaseFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public final class AlarmResultConsumer implements Consumer {

  public final int variant;
  public final AlarmAddEditFragment fragment;

  public AlarmResultConsumer(AlarmAddEditFragment alarmAddEditFragment, int i) {
    this.variant = i;
    this.fragment = alarmAddEditFragment;
  }

  @Override
  public final void accept(Object obj) {
    switch (variant) {
      case 0:
        // The object must be a Throwable here; any other type throws ClassCastException.
        AlarmAddEditFragment.onPatchError(this.fragment, (Throwable) obj);
        return;
      default:
        BaseFragment baseFragment = this.fragment;
        Disposable disposable = (Disposable) obj;
        DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
        baseFragment.setLoading(true);
        return;
    }
  }
}
