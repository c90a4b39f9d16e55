package parentalcontrol;

import android.view.View;

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

/**
 * Level buttons of the filters screen: kind 0 is the Teen button, any other kind the None button;
 * a tap applies that age group (FiltersActivity.updateAgeGroupButtons pairs the buttons with the
 * groups). FilterTypeClickListener serves the Kid and Adult buttons.
 */
public final class AgeGroupClickListener implements View.OnClickListener {
    public final FiltersActivity activity;
    public final int kind;

    public AgeGroupClickListener(FiltersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.applyAgeGroup(this.kind == 0 ? ProfileAgeGroup.Teen : ProfileAgeGroup.None);
    }
}
