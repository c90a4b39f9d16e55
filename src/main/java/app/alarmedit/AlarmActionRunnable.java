/*
 * An RxJava Action whose behaviour is chosen by variant. Variant 0 reports the alarm removal
 * through the fragment's alarmRepository and then leaves the screen through onSaveSuccess. Any
 * other value only turns the fragment's loading state off.
 */
package app.alarmedit;

import app.navigator.BaseFragment;

import io.reactivex.rxjava3.functions.Action;

import java.time.format.DateTimeFormatter;

public final class AlarmActionRunnable implements Action {

  /**
   * Picks the branch taken in run. It is fixed at construction, so one instance always does the
   * same thing.
   */
  public final int variant;
  public final AlarmAddEditFragment fragment;

  public AlarmActionRunnable(AlarmAddEditFragment alarmAddEditFragment, int i) {
    this.variant = i;
    this.fragment = alarmAddEditFragment;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        AlarmAddEditFragment alarmAddEditFragment = this.fragment;
        // The event is reported before onSaveSuccess pops the back stack, while the fragment is
        // still attached.
        alarmAddEditFragment.alarmRepository.notifyFailure("AlarmRemovedSuccess");
        alarmAddEditFragment.onSaveSuccess();
        return;
      default:
        BaseFragment baseFragment = this.fragment;
        DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
        baseFragment.setLoading(false);
        return;
    }
  }
}
