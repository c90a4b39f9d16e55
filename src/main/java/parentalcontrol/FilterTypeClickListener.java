package parentalcontrol;

import android.view.View;

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

/**
 * Buttons of the filters screen: kind 0 is the Kid level button and kind 1 the Adult one (a tap
 * applies that age group); kind 2 is the save / continue button, which checks the listed
 * categories' time limits before saving them.
 */
public final class FilterTypeClickListener implements View.OnClickListener {
    public final FiltersActivity activity;
    public final int kind;

    public FilterTypeClickListener(FiltersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.applyAgeGroup(ProfileAgeGroup.Kid);
                return;
            case 1:
                this.activity.applyAgeGroup(ProfileAgeGroup.Adult);
                return;
            default:
                this.activity.checkTimeLimits(this.activity.adapter.getCurrentList());
        }
    }
}
