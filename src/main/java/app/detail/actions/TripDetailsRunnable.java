/*
 * Rx Action that hides the loading indicator on a TripDetailsActivity when run. Both branches call
 * setLoadingVisible(false, null), so the result is the same for every variant.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import app.delta.UtilHelpers;
import io.reactivex.rxjava3.functions.Action;
import presentation.BaseActivity;

public final class TripDetailsRunnable implements Action {
    // Selects which action this instance performs.
    public final int variant;
    /**
     * Held as a TripDetailsActivity but used through its BaseActivity type, which provides
     * setLoadingVisible.
     */
    public final TripDetailsActivity activity;

    @Override
    public final void run() {
        // Variant 0 and any other value both end with the loading indicator turned off, with null
        // passed as the second argument.
        switch (variant) {
            case 0:
                BaseActivity baseActivity = this.activity;
                TripDetailsActivity.Companion companion = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(baseActivity, "this$0");
                baseActivity.setLoadingVisible(false, null);
                return;
            default:
                BaseActivity baseActivity2 = this.activity;
                TripDetailsActivity.Companion companion2 = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(baseActivity2, "this$0");
                baseActivity2.setLoadingVisible(false, null);
                return;
        }
    }

    public TripDetailsRunnable(TripDetailsActivity tripDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = tripDetailsActivity;
    }
}
