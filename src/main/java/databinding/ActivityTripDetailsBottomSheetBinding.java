/*
 * Inflates or binds the trip details bottom sheet and keeps the root plus thirteen child views in
 * final fields. bind runs thirteen lookups in a fixed order within a labelled block. Each lookup
 * records its id first, so the single throw after the block names the first missing view. The
 * container_trip_statistics child is turned into a nested TripStatisticsBinding before the lookups
 * continue. getHeaderView and getContentLayout expose the pill and the score block under second
 * names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;

/** Views of activity_trip_details_bottom_sheet: the trip's score, role, figures, statistics and events. */
public final class ActivityTripDetailsBottomSheetBinding implements ViewBinding {
    /**
     * Set from the rootView passed to bind, cast to ConstraintLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView pillImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout scoreDetails;
    public final android.widget.TextView scoreTitleTextView;
    public final android.widget.ProgressBar scoreProgressBar;
    public final android.widget.TextView scoreProgressTextView;
    public final android.widget.Button drivingRoleButton;
    public final android.widget.TextView durationTextView;
    public final android.widget.TextView distanceTextView;
    public final android.widget.TextView highSpeedTextView;
    /**
     * A nested binding built from the container_trip_statistics child, not the child view itself;
     * its views are reached through its fields.
     */
    public final databinding.TripStatisticsBinding containerTripStatistics;
    /**
     * A seek bar from the com.warkiz.widget library. The lookup's generic result is cast to this
     * type where it is assigned, so a different widget with this id fails with a
     * ClassCastException.
     */
    public final com.warkiz.widget.IndicatorSeekBar tripEventsSeekBar;
    public final android.widget.TextView seeAllTextView;
    public final androidx.recyclerview.widget.RecyclerView tripEventsRecyclerView;

    /**
     * Public and unchecked: arguments go straight into the fields, so only bind ensures none of
     * them is null.
     */
    public ActivityTripDetailsBottomSheetBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView pillImageView, androidx.constraintlayout.widget.ConstraintLayout scoreDetails, android.widget.TextView scoreTitleTextView, android.widget.ProgressBar scoreProgressBar, android.widget.TextView scoreProgressTextView, android.widget.Button drivingRoleButton, android.widget.TextView durationTextView, android.widget.TextView distanceTextView, android.widget.TextView highSpeedTextView, databinding.TripStatisticsBinding containerTripStatistics, com.warkiz.widget.IndicatorSeekBar tripEventsSeekBar, android.widget.TextView seeAllTextView, androidx.recyclerview.widget.RecyclerView tripEventsRecyclerView) {
        this.root = root;
        this.pillImageView = pillImageView;
        this.scoreDetails = scoreDetails;
        this.scoreTitleTextView = scoreTitleTextView;
        this.scoreProgressBar = scoreProgressBar;
        this.scoreProgressTextView = scoreProgressTextView;
        this.drivingRoleButton = drivingRoleButton;
        this.durationTextView = durationTextView;
        this.distanceTextView = distanceTextView;
        this.highSpeedTextView = highSpeedTextView;
        this.containerTripStatistics = containerTripStatistics;
        this.tripEventsSeekBar = tripEventsSeekBar;
        this.seeAllTextView = seeAllTextView;
        this.tripEventsRecyclerView = tripEventsRecyclerView;
    }

    public static ActivityTripDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityTripDetailsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true, the view is added to parent afterwards,
        // which needs parent to be non-null.
        View view = inflater.inflate(R.layout.activity_trip_details_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static ActivityTripDetailsBottomSheetBinding bind(View rootView) {
        // Starts at 0 but is reassigned before every lookup, and the throw is reached only after a
        // lookup, so the message never uses 0.
        int id = 0;
        // Labelled block: any break missing jumps past the return to the throw.
        missing: {
            id = R.id.pill_image_view;
            android.widget.ImageView pillImageView = ViewBindings.findChildViewById(rootView, id);
            if (pillImageView == null) break missing;
            id = R.id.score_details;
            androidx.constraintlayout.widget.ConstraintLayout scoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (scoreDetails == null) break missing;
            id = R.id.score_title_text_view;
            android.widget.TextView scoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreTitleTextView == null) break missing;
            id = R.id.score_progress_bar;
            android.widget.ProgressBar scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreProgressBar == null) break missing;
            id = R.id.score_progress_text_view;
            android.widget.TextView scoreProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreProgressTextView == null) break missing;
            id = R.id.driving_role_button;
            android.widget.Button drivingRoleButton = ViewBindings.findChildViewById(rootView, id);
            if (drivingRoleButton == null) break missing;
            id = R.id.duration_text_view;
            android.widget.TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) break missing;
            id = R.id.distance_text_view;
            android.widget.TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) break missing;
            id = R.id.high_speed_text_view;
            android.widget.TextView highSpeedTextView = ViewBindings.findChildViewById(rootView, id);
            if (highSpeedTextView == null) break missing;
            id = R.id.container_trip_statistics;
            // The statistics container is looked up as a plain View, not a typed widget, because
            // it is only handed on to the nested bind.
            View containerTripStatisticsView = ViewBindings.findChildViewById(rootView, id);
            if (containerTripStatisticsView == null) break missing;
            // Any exception TripStatisticsBinding.bind raises leaves this method directly, before
            // the seek bar is looked up.
            databinding.TripStatisticsBinding containerTripStatistics = databinding.TripStatisticsBinding.bind(containerTripStatisticsView);
            id = R.id.trip_events_seek_bar;
            com.warkiz.widget.IndicatorSeekBar tripEventsSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (tripEventsSeekBar == null) break missing;
            id = R.id.see_all_text_view;
            android.widget.TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
            if (seeAllTextView == null) break missing;
            id = R.id.trip_events_recycler_view;
            androidx.recyclerview.widget.RecyclerView tripEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tripEventsRecyclerView == null) break missing;
            // Reached only when all thirteen lookups succeed. The argument order must match the
            // constructor's parameter order, and the several TextView parameters make a swap easy
            // to miss.
            return new ActivityTripDetailsBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pillImageView, scoreDetails, scoreTitleTextView, scoreProgressBar, scoreProgressTextView, drivingRoleButton, durationTextView, distanceTextView, highSpeedTextView, containerTripStatistics, tripEventsSeekBar, seeAllTextView, tripEventsRecyclerView);
        }
        // For example, if see_all_text_view is missing, id holds R.id.see_all_text_view when the
        // break fires, and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** The sheet's header: the drag pill at its top. */
    public android.widget.ImageView getHeaderView() {
        // Same object as pillImageView; two names for one view.
        return pillImageView;
    }

    /** The sheet's content below the header: the score block. */
    public androidx.constraintlayout.widget.ConstraintLayout getContentLayout() {
        // Same object as the scoreDetails field.
        return scoreDetails;
    }

    /**
     * Typed as ConstraintLayout, narrowing ViewBinding's View.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
