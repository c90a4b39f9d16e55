/*
 * Completion action for the quiet-mode details screen. It reports an analytics event through the
 * fragment's UploadListenerHub and then pops the parent fragment manager's back stack, so the
 * screen closes only after the event call returns. Type 0 sends the failure key "QuiteModeRemoved"
 * with no payload. Any other type sends "QuiteModeSuccess" with the recurrence label and the
 * start-time label.
 */
package quietmode;

import app.analytics.user.UploadListenerHub;
import app.common2.TimeLabels;
import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.data.model.Recurrence;

import analytics.AnalyticsEvent2;

import java.time.LocalTime;
import java.util.Objects;

public final class AnalyticsRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final QuietModeDetailsFragment fragment;

    @Override
    public final void run() {
        // Each unset field aborts the action through throwUninitializedProperty; the trailing
        // throw null makes sure the method still ends with an exception if that helper returns.
        switch (this.type) {
            case 0:
                QuietModeDetailsFragment parent3 = this.fragment;
                UploadListenerHub navigator7 = parent3.uploadListenerHub;
                if (navigator7 == null) {
                    UtilHelpers.throwUninitializedProperty("analytics");
                    throw null;
                }

                navigator7.notifyFailure("QuiteModeRemoved");
                parent3.getParentFragmentManager().popBackStack();
                break;
            default:
                QuietModeDetailsFragment parent4 = this.fragment;

                Objects.requireNonNull(parent4);

                AnalyticsEvent2 successEvent = new AnalyticsEvent2(13);
                // timeLabels is checked here before buildRecurrence runs, but the day label comes
                // from the static TimeLabels.recurrenceLabels, so the instance is used only for
                // the start-time label below.
                if (parent4.timeLabels == null) {
                    UtilHelpers.throwUninitializedProperty("analyticsHelper");
                    throw null;
                }

                Recurrence recurrence = parent4.buildRecurrence();
                String recurrenceString = TimeLabels.recurrenceLabels.dayTypeLabel(recurrence);
                successEvent.put("QuietMode", recurrenceString);

                TimeLabels analyticsHelper = parent4.timeLabels;
                if (analyticsHelper == null) {
                    UtilHelpers.throwUninitializedProperty("analyticsHelper");
                    throw null;
                }

                LocalTime startTime = parent4.startTime;
                if (startTime == null) {
                    UtilHelpers.throwUninitializedProperty("startTime");
                    throw null;
                }

                successEvent.put("StartTime", analyticsHelper.timeOfDayLabel(startTime));
                UploadListenerHub navigator72 = parent4.uploadListenerHub;
                if (navigator72 == null) {
                    UtilHelpers.throwUninitializedProperty("analytics");
                    throw null;
                }

                navigator72.notifySuccess("QuiteModeSuccess", successEvent);
                // Popping comes after notifySuccess, so a throw from any check above leaves the
                // screen open.
                parent4.getParentFragmentManager().popBackStack();
                break;
        }
    }

    public AnalyticsRunnable(QuietModeDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
