/*
 * Wraps a trip statistics block of five TripStatisticView counters under a root LinearLayout. bind
 * looks them up in the order speeding, phone usage, hard accelerations, hard brakes, hard turns,
 * and builds the holder only if all five are found; getRoot returns the root. The ids come from
 * app.resources4.R, not from the core R that the other bindings use.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;
import com.dallenia.safepath.family.core.activity.detail.TripStatisticView;

/** Views of trip_statistics: the trip's counts (speeding, phone use, hard accelerations, brakes and turns). */
public final class TripStatisticsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TripStatisticView overSpeedView;
    public final TripStatisticView phoneUsageView;
    public final TripStatisticView hardAccelerationsView;
    public final TripStatisticView hardBrakesView;
    public final TripStatisticView hardTurnsView;

    public TripStatisticsBinding(LinearLayout rootView, TripStatisticView overSpeedView, TripStatisticView phoneUsageView, TripStatisticView hardAccelerationsView, TripStatisticView hardBrakesView, TripStatisticView hardTurnsView) {
        this.rootView = rootView;
        this.overSpeedView = overSpeedView;
        this.phoneUsageView = phoneUsageView;
        this.hardAccelerationsView = hardAccelerationsView;
        this.hardBrakesView = hardBrakesView;
        this.hardTurnsView = hardTurnsView;
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static TripStatisticsBinding bind(View rootView) {
        // The 0 never reaches the message, since id is set before any break can happen.
        int id = 0;
        // The labeled block does the work of nested ifs: a failed lookup breaks out past the
        // return to the throw below, with id still set to the missing view.
        missing: {
            id = R.id.over_speed_view;
            TripStatisticView overSpeedView = ViewBindings.findChildViewById(rootView, id);
            if (overSpeedView == null) break missing;
            id = R.id.phone_usage_view;
            TripStatisticView phoneUsageView = ViewBindings.findChildViewById(rootView, id);
            if (phoneUsageView == null) break missing;
            id = R.id.hard_accelerations_view;
            TripStatisticView hardAccelerationsView = ViewBindings.findChildViewById(rootView, id);
            if (hardAccelerationsView == null) break missing;
            id = R.id.hard_brakes_view;
            TripStatisticView hardBrakesView = ViewBindings.findChildViewById(rootView, id);
            if (hardBrakesView == null) break missing;
            id = R.id.hard_turns_view;
            TripStatisticView hardTurnsView = ViewBindings.findChildViewById(rootView, id);
            if (hardTurnsView == null) break missing;
            // Reached only when all five views are non-null. The constructor takes them in the
            // same order as the lookups, and the root must be a LinearLayout or the cast throws.
            return new TripStatisticsBinding((LinearLayout) rootView, overSpeedView, phoneUsageView, hardAccelerationsView, hardBrakesView, hardTurnsView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
