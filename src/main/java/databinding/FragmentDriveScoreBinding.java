/*
 * Collects the drive report screen's views into one holder so the fragment can fill them without
 * lookups. The constructor takes 21 views in the order of the field list and stores each one, with
 * nothing derived or checked. getRoot returns the NestedScrollView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.component.CircleStrokeView;
import com.dallenia.safepath.family.core.component.DriveEventButton;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Views of fragment_drive_score (DriveTripsReportFragment): the score ring, the summary values,
 * the drive event buttons with their chart, the trips list and the empty state.
 */
public final class FragmentDriveScoreBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView allTripsRecycledView;
    public final TextView crashValueTextView;
    /**
     * crashView, emptyGroup and summaryGroup are ConstraintLayout Groups: changing a Group's
     * visibility changes every view it references, so one call shows or hides the whole crash,
     * empty or summary block.
     */
    public final Group crashView;
    public final ConstraintLayout driveEventsConstraintLayout;
    public final Group emptyGroup;
    public final TextView emptyTextView;
    public final BarChart eventsChart;
    /**
     * Five event entries share the DriveEventButton type (hard acceleration, hard brakes, hard
     * turns, over speed, phone usage), so the compiler cannot catch two of them swapped in the
     * constructor.
     */
    public final DriveEventButton hardAccelerationEvent;
    public final DriveEventButton hardBrakesEvent;
    public final DriveEventButton hardTurnsEvent;
    public final TextView highSpeedValueTextView;
    public final DriveEventButton overSpeedEvent;
    public final ImageView passengerOnlyImageView;
    public final DriveEventButton phoneUsageEvent;
    public final TextView scoreDescriptionTextView;
    /**
     * scoreProgressBar is a CircleStrokeView, not an Android ProgressBar, so any progress value
     * goes through that component's own methods.
     */
    public final CircleStrokeView scoreProgressBar;
    public final TextView scoreProgressTextView;
    public final Group summaryGroup;
    public final TextView totalDistanceValueTextView;
    public final TextView totalDrivesValueTextView;

    /**
     * After the root the parameters run in alphabetical order, and many are TextViews besides the
     * five event buttons; keep each argument aligned with its position or values land in the wrong
     * view.
     */
    public FragmentDriveScoreBinding(NestedScrollView root, RecyclerView allTripsRecycledView, TextView crashValueTextView, Group crashView, ConstraintLayout driveEventsConstraintLayout, Group emptyGroup, TextView emptyTextView, BarChart eventsChart, DriveEventButton hardAccelerationEvent, DriveEventButton hardBrakesEvent, DriveEventButton hardTurnsEvent, TextView highSpeedValueTextView, DriveEventButton overSpeedEvent, ImageView passengerOnlyImageView, DriveEventButton phoneUsageEvent, TextView scoreDescriptionTextView, CircleStrokeView scoreProgressBar, TextView scoreProgressTextView, Group summaryGroup, TextView totalDistanceValueTextView, TextView totalDrivesValueTextView) {
        this.root = root;
        this.allTripsRecycledView = allTripsRecycledView;
        this.crashValueTextView = crashValueTextView;
        this.crashView = crashView;
        this.driveEventsConstraintLayout = driveEventsConstraintLayout;
        this.emptyGroup = emptyGroup;
        this.emptyTextView = emptyTextView;
        this.eventsChart = eventsChart;
        this.hardAccelerationEvent = hardAccelerationEvent;
        this.hardBrakesEvent = hardBrakesEvent;
        this.hardTurnsEvent = hardTurnsEvent;
        this.highSpeedValueTextView = highSpeedValueTextView;
        this.overSpeedEvent = overSpeedEvent;
        this.passengerOnlyImageView = passengerOnlyImageView;
        this.phoneUsageEvent = phoneUsageEvent;
        this.scoreDescriptionTextView = scoreDescriptionTextView;
        this.scoreProgressBar = scoreProgressBar;
        this.scoreProgressTextView = scoreProgressTextView;
        this.summaryGroup = summaryGroup;
        this.totalDistanceValueTextView = totalDistanceValueTextView;
        this.totalDrivesValueTextView = totalDrivesValueTextView;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
