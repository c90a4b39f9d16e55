/*
 * Dialog dismiss handler for OffTimeDetailsActivity that acts only when the dialog was shown for a
 * CONFLICT error. It then asks the view model whether the activity's profile still has off-times,
 * calls the matching remaining or none-remaining callback, and closes the activity.
 */
package offtime;

import android.content.DialogInterface;

import api.error.ErrorType;
import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;

public final class OffTimeDismissListener implements DialogInterface.OnDismissListener {
    public final ErrorType status;
    public final OffTimeDetailsActivity activity;

    public OffTimeDismissListener(ErrorType errorType, OffTimeDetailsActivity offTimeDetailsActivity) {
        this.status = errorType;
        this.activity = offTimeDetailsActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ErrorType errorType = this.status;
        OffTimeDetailsActivity offTimeDetailsActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeDetailsActivity, "this$0");
        // For any other ErrorType, dismissing the dialog leaves the activity open and unchanged.
        if (errorType == ErrorType.CONFLICT) {
            if (offTimeDetailsActivity.getViewModel().hasOffTimes(offTimeDetailsActivity.profileId)) {
                offTimeDetailsActivity.onOffTimesRemaining();
            } else {
                offTimeDetailsActivity.onNoOffTimesRemaining();
            }
            // finish runs after the callback, so the callback still sees a live activity.
            offTimeDetailsActivity.finish();
        }
    }
}
