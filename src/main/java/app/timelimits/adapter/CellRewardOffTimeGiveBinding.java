package app.timelimits.adapter;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for cell_reward_off_time_give.xml, an off time that can be given as a reward:
 * tabsView is the check box, contentView the off time's name, listView its period and
 * contentLayout the row.
 */
public final class CellRewardOffTimeGiveBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckBox tabsView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView listView;

    public CellRewardOffTimeGiveBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox rewardOffTimeCheckBox,
            @NonNull TextView rewardOffTimeName, @NonNull TextView rewardOffTimePeriod) {
        this.contentLayout = rootView;
        this.tabsView = rewardOffTimeCheckBox;
        this.contentView = rewardOffTimeName;
        this.listView = rewardOffTimePeriod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }
}
