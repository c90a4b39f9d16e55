/*
 * An RxJava Action bound to a ZensaLorActivity that does one of two jobs, chosen by caseId: it
 * either hides the loading indicator, or records an analytics event and then calls loadZensaLor.
 */
package alerts;

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity;

import io.reactivex.rxjava3.functions.Action;

public final class AlertsTask implements Action {
    public final int caseId;
    public final ZensaLorActivity activity;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.caseId;
        // Only 0 selects the loading path; any other value takes the analytics-and-reload branch.
        if (i == 0) {
            this.activity.setLoadingVisible(false, null);
        } else {
            this.activity.getAnalytics().trackEvent("ScheduledLocationAlertRemovedBtn");
            this.activity.loadZensaLor();
        }
    }

    public AlertsTask(ZensaLorActivity zensaLorActivity, int i) {
        this.caseId = i;
        this.activity = zensaLorActivity;
    }
}
