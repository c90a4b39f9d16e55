/*
 * Reports a filter-settings cancel event when the dialog is cancelled.
 */
package dialogs;

import android.content.DialogInterface;

import analytics.AnalyticsEvent2;

public final class FilterCancelListener implements DialogInterface.OnCancelListener {
    public final FilterAnalytics owner;

    public FilterCancelListener(FilterAnalytics dialogFinalizer) {
        this.owner = dialogFinalizer;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FilterAnalytics dialogFinalizer = this.owner;
        // The event carries FilterCustomSettingsAction set to Cancel and is sent under
        // FilterCustomActionBtn through the owner's tracker.
        AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
        analyticsEvent2.put("FilterCustomSettingsAction", "Cancel");
        dialogFinalizer.tracker.notifySuccess("FilterCustomActionBtn", analyticsEvent2);
    }
}
