package navigation;

import android.view.View;

import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;

/**
 * The toolbar's navigation (up) icon of a screen; {@code kind} picks the screen. Kind 25: the
 * filters screen goes back the way its back key does (FiltersActivity.onBackPressed, which closes
 * the whole flow when the screen shows no back button).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25:
                ((FiltersActivity) target).onBackPressed();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
