package app.timelimits.adapter;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the off-time reward row: usageHolder and rootLayout are the row itself,
 * totalUsageView the off time's name and totalUsageLabelView its period.
 */
public final class CellRewardOffTimeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout usageHolder;

    @NonNull
    public final TextView totalUsageView;

    @NonNull
    public final TextView totalUsageLabelView;

    public CellRewardOffTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rewardOffTimeName,
            @NonNull TextView rewardOffTimePeriod) {
        this.rootLayout = rootView;
        this.usageHolder = rootView;
        this.totalUsageView = rewardOffTimeName;
        this.totalUsageLabelView = rewardOffTimePeriod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
