/*
 * Rx Action run once an off-time removal completes: it logs the success event, reports whether the
 * given profile still has off-times through one of two activity callbacks, and then finishes the
 * activity.
 */
package offtime;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;

public final class OffTimeRemovalTask implements io.reactivex.rxjava3.functions.Action {
    public final OffTimeDetailsActivity activity;
    public final long profileId;

    public OffTimeRemovalTask(OffTimeDetailsActivity offTimeDetailsActivity, long j) {
        this.activity = offTimeDetailsActivity;
        this.profileId = j;
    }

    @Override
    public final void run() {
        OffTimeDetailsActivity offTimeDetailsActivity = this.activity;
        // The profile id comes from the constructor, not from the activity, so the check uses the
        // profile captured when the task was built.
        long j = this.profileId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeDetailsActivity, "this$0");
        offTimeDetailsActivity.getAnalytics().trackEvent("OffTimeRemovedSuccess");
        if (offTimeDetailsActivity.getViewModel().hasOffTimes(j)) {
            offTimeDetailsActivity.onOffTimesRemaining();
        } else {
            offTimeDetailsActivity.onNoOffTimesRemaining();
        }
        // Closing comes last, after analytics and the callback have run.
        offTimeDetailsActivity.finish();
    }
}
