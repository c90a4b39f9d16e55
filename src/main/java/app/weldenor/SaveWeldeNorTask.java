/*
 * Records a successful save of a monitoring period and closes the editing screen, run as an RxJava
 * Action. It picks an event name from two tests: whether the chosen days and times match the view
 * model's default period, and whether the monitoring type is school time or bed time. It then
 * builds analytics parameters from the same two tests. The event goes to the analytics tracker
 * with those parameters and to the activity's settingsStore logger, and only after that does the
 * activity finish.
 */
package app.weldenor;

import analytics.AnalyticsEvent2;
import app.apptentive.ApptentiveEventLogger;
import kotlin.collections.CollectionsKt;
import app.datetime.DateTimeFormatter2;
import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import analytics.AnalyticsTracker;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.dallenia.safepath.family.core.data.model.MonitoringType;

import java.time.LocalTime;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class SaveWeldeNorTask implements Action {
    public final EditWeldeNorActivity activity;
    public final List selectedDays;
    public final LocalTime startTime;
    public final LocalTime endTime;

    public SaveWeldeNorTask(EditWeldeNorActivity activity, List selectedDays, LocalTime startTime, LocalTime endTime) {
        this.activity = activity;
        this.selectedDays = selectedDays;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // Duplicate days collapse here, so the day counts and overlaps below use distinct days.
        Set days = CollectionsKt.toSet(selectedDays);
        WeldeNorViewModel viewModel = activity.getViewModel();
        String event;
        if (viewModel.isDefaultPeriod(days, startTime, endTime)) {
            MonitoringType type = viewModel.getMonitoringType();
            // Only SchoolTime and BedTime are handled; any other monitoring type throws
            // NoWhenBranchMatchedException and the activity stays open.
            switch (type) {
                case SchoolTime:
                    event = "MonitoringSchoolHoursDefaultSuccess";
                    break;
                case BedTime:
                    event = "MonitoringNightHoursDefaultSuccess";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            MonitoringType type = viewModel.getMonitoringType();
            switch (type) {
                case SchoolTime:
                    event = "MonitoringCustomSchoolHoursSuccess";
                    break;
                case BedTime:
                    event = "MonitoringCustomNightHoursSuccess";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        AnalyticsTracker analytics = activity.analytics;
        WeldeNorViewModel paramsViewModel = activity.getViewModel();
        AnalyticsEvent2 params;
        // The default test runs again with the same inputs; a default period sends no extra
        // parameters.
        if (paramsViewModel.isDefaultPeriod(days, startTime, endTime)) {
            params = new AnalyticsEvent2(13);
        } else {
            MonitoringType type = paramsViewModel.getMonitoringType();
            switch (type) {
                case SchoolTime:
                    params = new AnalyticsEvent2(13);
                    // Counts distinct selected days; for example, a list with Monday twice and
                    // Tuesday once gives 2.
                    params.putInt("SchoolHoursNumberOfDays", days.size());
                    params.put("SchoolHoursDuration", DateTimeFormatter2.INSTANCE.formatDuration(startTime, endTime));
                    break;
                case BedTime:
                    {
                        params = new AnalyticsEvent2(13);
                        // Overlap with the WEEKDAYS and WEEKEND_DAYS sets gives the day type; for
                        // example, days found only in WEEKDAYS yield Weekday, and days in both
                        // sets yield Both.
                        boolean hasWeekday = !CollectionsKt.intersect(WeldeNorViewModel.WEEKDAYS, days).isEmpty();
                        boolean hasWeekend = !CollectionsKt.intersect(WeldeNorViewModel.WEEKEND_DAYS, days).isEmpty();
                        if (hasWeekday && hasWeekend) {
                            params.put("NightHoursDayType", "Both");
                        } else if (hasWeekday) {
                            params.put("NightHoursDayType", "Weekday");
                        } else if (hasWeekend) {
                            params.put("NightHoursDayType", "Weekend");
                        } else {
                            // With no days selected the day type is only logged, but the duration
                            // below is still added.
                            Timber.d("Parameter %s not added since selected days is empty", "NightHoursDayType");
                        }
                        params.put("NightHoursDuration", DateTimeFormatter2.INSTANCE.formatDuration(startTime, endTime));
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // The same event name is sent to both loggers.
        analytics.trackEvent(event, params);
        ApptentiveEventLogger apptentiveEngine = activity.settingsStore;
        apptentiveEngine.logEvent(event);
        // Finishing comes last, so it runs only after both events were sent without throwing.
        activity.finish();
    }
}
