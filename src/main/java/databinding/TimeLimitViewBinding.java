/*
 * Wraps a time-limit block that holds a TabLayout and a weekend-days TextView. bind is the only
 * way to build it, because the constructor is private and there is no inflate. bind finds the
 * tabs, then the weekend-days view, and throws for the first one missing, naming it; getRoot
 * returns the root LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the time-limit block of activity_time_limits_single_platform.xml (view_timelimit):
 * the weekday/weekend tabs and the weekend days row.
 */
public final class TimeLimitViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout timelimitsTabs;

    @NonNull
    public final TextView timelimitsWeekendDays;

    /**
     * Private, so every instance comes from bind with both views already checked non-null.
     */
    private TimeLimitViewBinding(@NonNull LinearLayout rootView, @NonNull TabLayout timelimitsTabs,
            @NonNull TextView timelimitsWeekendDays) {
        this.rootView = rootView;
        this.timelimitsTabs = timelimitsTabs;
        this.timelimitsWeekendDays = timelimitsWeekendDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeLimitViewBinding bind(@NonNull View rootView) {
        int id = R.id.timelimits_tabs;
        TabLayout timelimitsTabs = ViewBindings.findChildViewById(rootView, id);
        if (timelimitsTabs != null) {
            id = R.id.timelimits_weekend_days;
            TextView timelimitsWeekendDays = ViewBindings.findChildViewById(rootView, id);
            if (timelimitsWeekendDays != null) {
                return new TimeLimitViewBinding((LinearLayout) rootView, timelimitsTabs, timelimitsWeekendDays);
            }
        }
        // id still holds the lookup that failed, so the name resolved here is that of the missing
        // view: timelimits_tabs if the first lookup failed, timelimits_weekend_days otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
