/*
 * An RxJava Action with two behaviours chosen by variant. Variant 0 turns the fragment's loading
 * state off. Any other value records an analytics event describing the saved alarm's days and
 * time, reports success through alarmRepository and leaves the screen through onSaveSuccess.
 */
package app.alarmedit;

import com.dallenia.safepath.family.core.data.model.Recurrence;

import app.common2.TimeLabels;
import app.navigator.BaseFragment;

import io.reactivex.rxjava3.functions.Action;

import analytics.AnalyticsEvent2;

import java.time.format.DateTimeFormatter;
import java.util.Objects;

public final class AlarmAddRunnable implements Action {

  public final int variant;
  public final AlarmAddEditFragment fragment;

  public AlarmAddRunnable(AlarmAddEditFragment alarmAddEditFragment, int i) {
    this.variant = i;
    this.fragment = alarmAddEditFragment;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        BaseFragment baseFragment = this.fragment;
        DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
        baseFragment.setLoading(false);
        return;
      default:
        AlarmAddEditFragment alarmAddEditFragment2 = this.fragment;
        DateTimeFormatter dateTimeFormatter2 = AlarmAddEditFragment.TIME_12_FORMAT;
        Objects.requireNonNull(alarmAddEditFragment2);
        // The event is built from the screen state at completion time, not from what was sent.
        AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
        TimeLabels timeLabels = alarmAddEditFragment2.recurrenceFormatter;
        // Rebuilt from the day views' selected flags, so the binding must still exist when this
        // runs.
        Recurrence buildRecurrence = alarmAddEditFragment2.buildRecurrence();
        Objects.requireNonNull(timeLabels);
        // The day-type label comes from the static recurrenceLabels. The null check above guards
        // only the formatter instance.
        analyticsEvent2.put("Alarm", TimeLabels.recurrenceLabels.dayTypeLabel(buildRecurrence));
        analyticsEvent2.put("Time", alarmAddEditFragment2.recurrenceFormatter.timeOfDayLabel(alarmAddEditFragment2.selectedTime));
        alarmAddEditFragment2.alarmRepository.notifySuccess("AlarmAddedSuccess", analyticsEvent2);
        // Called after the event is reported, because it pops the back stack.
        alarmAddEditFragment2.onSaveSuccess();
        return;
    }
  }
}
