/*
 * An RxJava Consumer with two roles chosen by variant. Variant 0 receives the Disposable at
 * subscription and turns the fragment's loading state on. Any other value receives a Throwable and
 * passes it to onPatchError.
 */
package app.alarmedit;

import java.time.format.DateTimeFormatter;

import app.navigator.BaseFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public final class AlarmErrorConsumer implements Consumer {

  public final int variant;
  public final AlarmAddEditFragment fragment;

  @Override
  public final void accept(Object obj) {
    switch (variant) {
      case 0:
        BaseFragment baseFragment = this.fragment;
        // The Disposable is only cast. Subscribing is used only as the signal to show loading.
        Disposable disposable = (Disposable) obj;
        DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
        baseFragment.setLoading(true);
        return;
      default:
        AlarmAddEditFragment.onPatchError(this.fragment, (Throwable) obj);
        return;
    }
  }

  public AlarmErrorConsumer(AlarmAddEditFragment alarmAddEditFragment, int i) {
    this.variant = i;
    this.fragment = alarmAddEditFragment;
  }
}
