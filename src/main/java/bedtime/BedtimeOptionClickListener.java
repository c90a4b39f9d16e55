/*
 * Click handler for the two bedtime rows of the summary screen: kind 0 serves the weeknight row
 * and any other kind serves the weekend row. A click opens the activity's bedtime dialog only
 * while that row's switch is on, so a switched-off row ignores taps.
 */
package bedtime;

import android.view.View;

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity;

public final class BedtimeOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SetBedTimeSummaryActivity activity;

    @Override
    public final void onClick(View view) {
        // The dialog flag is false for weeknights and true for weekends, matching the switch
        // checked in each branch.
        switch (kind) {
            case 0: {
                SetBedTimeSummaryActivity activity = this.activity;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The switch is read at click time, not at construction, so toggling it later
                // changes what the next tap does.
                if (activity.getBinding().weeknightSwitch.isChecked()) {
                    activity.openBedTimeDialog(false);
                    return;
                }
                return;
            }
            default: {
                SetBedTimeSummaryActivity activity = this.activity;
                SetBedTimeSummaryActivity.BedTimeFaqFactory faqBuilder = SetBedTimeSummaryActivity.faqBuilder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getBinding().weekendSwitch.isChecked()) {
                    activity.openBedTimeDialog(true);
                    return;
                }
                return;
            }
        }
    }

    public BedtimeOptionClickListener(SetBedTimeSummaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
