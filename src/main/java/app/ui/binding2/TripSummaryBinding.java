package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallenia.safepath.family.core.component.CircleStrokeView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_trip_item_slider_card, one trip in a history list: title, dates, start and end places, a map image and the drive score ring. */
public final class TripSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View connectionLine;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView endDateTextView;
    @NonNull
    public final TextView endDescription;
    @NonNull
    public final ImageView mapImageView;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final CircleStrokeView scoreProgressBar;
    @NonNull
    public final TextView scoreProgressTextView;
    @NonNull
    public final CircularImageView sliderCardIcon;
    @NonNull
    public final TextView sliderCardSeeDetails;
    @NonNull
    public final TextView startDateTextView;
    @NonNull
    public final TextView startDescription;
    @NonNull
    public final TextView titleTextView;
    /** The title under the name the trip holder uses. */
    @NonNull
    public final TextView tripTitle;
    /** The box under the header that holds the trip's start and end rows (trip_start_info, looked up by id). */
    public final View mapContainer;
    /** The header's lowest view (its date, description_text_view, under the title beside the icon), the view the map container sits below. */
    public final View headerView;

    public TripSummaryBinding(@NonNull ConstraintLayout root, @NonNull View connectionLine, @NonNull TextView descriptionTextView, @NonNull TextView endDateTextView, @NonNull TextView endDescription, @NonNull ImageView mapImageView, @NonNull ImageView rightArrow, @NonNull CircleStrokeView scoreProgressBar, @NonNull TextView scoreProgressTextView, @NonNull CircularImageView sliderCardIcon, @NonNull TextView sliderCardSeeDetails, @NonNull TextView startDateTextView, @NonNull TextView startDescription, @NonNull TextView titleTextView) {
        this.root = root;
        this.connectionLine = connectionLine;
        this.descriptionTextView = descriptionTextView;
        this.endDateTextView = endDateTextView;
        this.endDescription = endDescription;
        this.mapImageView = mapImageView;
        this.rightArrow = rightArrow;
        this.scoreProgressBar = scoreProgressBar;
        this.scoreProgressTextView = scoreProgressTextView;
        this.sliderCardIcon = sliderCardIcon;
        this.sliderCardSeeDetails = sliderCardSeeDetails;
        this.startDateTextView = startDateTextView;
        this.startDescription = startDescription;
        this.titleTextView = titleTextView;
        this.tripTitle = titleTextView;
        this.mapContainer = root.findViewById(app.resources4.ViewIds.trip_start_info);
        this.headerView = descriptionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
