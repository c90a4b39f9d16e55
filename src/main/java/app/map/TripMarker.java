/*
 * Shows one trip event, paired with a subject string, as a map annotation whose icon is loaded
 * through Glide. bind either rebuilds, by removing the marker and requesting the icon into
 * iconTarget, or animates a move to the new path start. iconTarget's onResourceReady hands the
 * bitmap to markerIcon and builds the info window view. lastPosition and animator keep moves
 * smooth across interruptions, and unbind drops the marker. data, locations, map and evaluator
 * come from MapAnnotation.
 */
package app.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.drive.StartEndTripEvent;
import com.dallenia.safepath.family.core.data.model.drive.TripEvent;
import com.dallenia.safepath.family.core.data.model.drive.TripEventType;

import app.animation.MapAnimatorUpdateDispatcher;
import databinding.LayoutInfoWindowBinding;
import app.datetime.DateTimeFormatter2;
import app.map2.InfoWindow;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.LatLng;
import app.map2.Marker;
import app.map2.MapStyle;
import app.map2.MarkerBitmapLoader;
import resources.R;
import text.SpansKt;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TripMarker extends MapAnnotation<androidx.core.util.Pair<TripEvent, String>> {

    /**
     * Map style in effect at construction or at the last setTripEvent; bind rebuilds when
     * map.getStyle() returns a different object.
     */
    public MapStyle style;

    /**
     * One decelerating curve shared by every move animation.
     */
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Move animation length, in milliseconds as ValueAnimator.setDuration takes it.
     */
    public final int duration;

    /**
     * The current move animation, or null before the first move.
     */
    public ValueAnimator animator;
    public final MarkerBitmapLoader markerIcon;
    public final InfoWindow infoWindow;
    public final MapAnimatorUpdateDispatcher animatorUpdateListener;
    public final com.bumptech.glide.request.target.CustomTarget<Bitmap> iconTarget;

    public Marker marker;
    /**
     * Position the next move starts from. It is a copy of the first path point after each bind, or
     * the value shown when an animation was cancelled.
     */
    public LatLng lastPosition;

    /**
     * Index 0 is the normal icon and index 1 the selected one.
     */
    public final List<Integer> iconResIds;
    public final String tripTitle;
    /**
     * Passed to Glide's override as both width and height, in pixels.
     */
    public final int iconSize;

    public TripMarker(
            Context context,
            RequestManager glide,
            MapProvider2 mapFactory,
            MapController map,
            int iconSize,
            int duration,
            List<Integer> iconResIds,
            String tripTitle) {

        super(context, glide, mapFactory, map);
        markerIcon = mapFactory.newMarkerBitmap(context);
        infoWindow = mapFactory.newInfoWindow(context);
        this.iconSize = iconSize;
        // Handles the bitmap delivered for the icon request started in bind. On failure, onLoadFailed removes
        // the marker.
        iconTarget = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // Mirror the icon for right-to-left layouts
                if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    Bitmap rtlBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), new Matrix() {{
                        preScale(-1.0f, 1.0f);
                    }}, false);
                    markerIcon.load(rtlBitmap);
                } else {
                    markerIcon.load(bitmap);
                }
                androidx.core.util.Pair<TripEvent, String> data = TripMarker.this.data;
                // The info window view is built only when an event is present.
                if (data.first != null) {
                    TripEvent event = data.first;

                    String subject = data.second;

                    View view = LayoutInflater.from(TripMarker.this.context)
                            .inflate(R.layout.view_info_window, null, false);
                    // missingId always holds the id being looked up, so the exception below names
                    // the first view that was not found.
                    int missingId = R.id.arrow_image_view;
                    ImageView arrowImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                    if (arrowImageView != null) {
                        missingId = R.id.close;
                        ImageView closeImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                        if (closeImageView != null) {
                            missingId = R.id.container;
                            ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                            if (container != null) {
                                missingId = R.id.info_window_description_text_view;
                                TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                                if (descriptionTextView != null) {
                                    missingId = R.id.info_window_title_text_view;
                                    TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
                                    if (titleTextView != null) {
                                        final LayoutInfoWindowBinding binding = new LayoutInfoWindowBinding(
                                                (ConstraintLayout) view, arrowImageView, closeImageView, container,
                                                descriptionTextView, titleTextView, 12);

                                        // eventType stays null for any event type not listed in
                                        // the switch.
                                        String eventType = null;
                                        switch (event.getType()) {
                                            case PhoneUsage:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_phone);
                                                break;
                                            case Overspeed:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_over_speed);
                                                break;
                                            case HardTurn:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_turns);
                                                break;
                                            case HardBrake:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_brakes);
                                                break;
                                            case HardAcceleration:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_accelerations);
                                                break;
                                            case Collision:
                                                eventType = TripMarker.this.context.getString(R.string.trip_detail_collision);
                                                break;
                                            case StartEnd:
                                                StartEndTripEvent startEndEvent = (StartEndTripEvent) event;
                                                eventType = startEndEvent.isStart()
                                                        ? TripMarker.this.context.getString(R.string.trip_detail_start)
                                                        : TripMarker.this.context.getString(R.string.trip_detail_end);
                                                break;
                                        }

                                        // The title includes a duration only when both times exist
                                        // and are at least one whole second apart. For example,
                                        // 1500 ms gives toSeconds 1 and a duration title, while
                                        // 800 ms gives 0 and the no-time title.
                                        boolean hasTime = event.getEndedAt() != null && event.getStartedAt() != null;
                                        Date endTime = event.getEndedAt();
                                        Date startTime = event.getStartedAt();

                                        SpannableString spannableString;
                                        if (hasTime && endTime != null
                                                && TimeUnit.MILLISECONDS.toSeconds(endTime.getTime() - startTime.getTime()) > 0) {
                                            String infoWindowTitle = TripMarker.this.context.getString(R.string.info_window_title, eventType,
                                                    DateTimeFormatter2.formatDurationBetween(TripMarker.this.context, startTime, endTime));
                                            spannableString = new SpannableString(infoWindowTitle);
                                        } else {
                                            // A collision without a duration shows its label
                                            // alone, with the collision substring coloured.
                                            if (event.getType() == TripEventType.Collision) {
                                                String colorSubString = TripMarker.this.context.getString(R.string.trip_detail_collision_substring);
                                                spannableString = new SpannableString(eventType);
                                                SpansKt.colorSubstring(spannableString, colorSubString, TripMarker.this.context.getColor(R.color.L));
                                            } else {
                                                spannableString = new SpannableString(TripMarker.this.context.getString(R.string.info_window_title_no_time, eventType));
                                            }
                                        }

                                        titleTextView.setText(spannableString);

                                        // The device_detail_unknown string is passed as the third
                                        // argument, next to the start time.
                                        String timeStr = DateTimeFormatter2.formatRelativeOrDate(event.getStartedAt(), TripMarker.this.context,
                                                TripMarker.this.context.getString(R.string.device_detail_unknown));
                                        descriptionTextView.setText(TripMarker.this.context.getString(R.string.info_window_description, subject, timeStr));

                                        // The view is measured with no size limit and laid out at
                                        // its measured size. That layout pass reaches the listener
                                        // attached just above.
                                        binding.getConstraintLayout().addOnLayoutChangeListener(new AnnotationLayoutListener(TripMarker.this, binding));

                                        int desiredSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                        binding.getConstraintLayout().measure(desiredSize, desiredSize);
                                        binding.getConstraintLayout().layout(0, 0,
                                                binding.getConstraintLayout().getMeasuredWidth(),
                                                binding.getConstraintLayout().getMeasuredHeight());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the five child views is absent; the resource name makes
                    // the error readable.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }

            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                // A failed icon load removes the marker.
                TripMarker.this.unbind();
            }


            @Override

            public void onLoadCleared(Drawable placeholder) {

            }
        };
        this.style = map.getStyle();
        this.duration = duration;
        animator = null;
        animatorUpdateListener = new MapAnimatorUpdateDispatcher(this, 6);
        this.iconResIds = iconResIds;
        this.tripTitle = tripTitle;
    }

    @Override
    public final void bind(androidx.core.util.Pair<TripEvent, String> data) {
        // An event-less pair is ignored and leaves the current state as it is.
        if (data.first == null) {
            return;
        }
        // Everything is rebuilt when there is no stored event, no marker, or the map style object
        // changed since the last setTripEvent.
        if (this.data == null || marker == null || this.style != map.getStyle()) {
            cancelAnimation();
            setTripEvent(data);
            unbind();
            // The selected flag picks the icon at index 1 or 0, loaded at iconSize square.
            glide.asBitmap()
                    .load(iconResIds.get(data.first.isSelected() ? 1 : 0))
                    .apply(
                            new com.bumptech.glide.request.RequestOptions()
                                    .override(iconSize, iconSize)
                    )
                    .into(iconTarget);
        } else {
            // Only the new path's first point matters; if it equals the current one, nothing
            // moves.
            LatLng startLocation = (LatLng) mapFactory.decodePath(data.first.getPath()).get(0);
            if (!Objects.equals(locations.get(0), startLocation)) {
                cancelAnimation();
                setTripEvent(data);
                // The animation runs from lastPosition, which is the resting point or the point
                // where an earlier animation was cut off, to the new start.
                animator = ValueAnimator.ofObject(evaluator, lastPosition, locations.get(0)).setDuration(duration);
                animator.setInterpolator(INTERPOLATOR);
                animator.addUpdateListener(animatorUpdateListener);
                animator.start();
            }
        }
        // A fresh LatLng copy becomes the starting point for the next move.
        LatLng pos = locations.get(0);
        lastPosition = mapFactory.newLatLng(pos.getLatitude(), pos.getLongitude());
    }

    @Override
    public final void unbind() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public final void cancelAnimation() {
        if (animator != null && animator.isStarted()) {
            // The in-flight value is read before cancelling, so the next animation starts where
            // the marker visibly stopped.
            lastPosition = (LatLng) animator.getAnimatedValue();
            animator.cancel();
        }
    }

    public final boolean isInfoWindowVisible() {
        // Returns false while there is no marker.
        return marker != null && marker.isInfoWindowVisible();
    }

    public final void setTripEvent(androidx.core.util.Pair<TripEvent, String> data) {
        // The style is recorded here so bind can detect a style change later.
        style = map.getStyle();
        this.data = data;
        // Null data or a null event leaves locations unchanged.
        if (data != null && data.first != null) {
            locations = mapFactory.decodePath(data.first.getPath());
        }
    }

    /** The event and its label this marker shows. */
    public final androidx.core.util.Pair<TripEvent, String> getTripEvent() {
        return data;
    }

    public final String getMarkerId() {
        // Returns null while there is no marker.
        return marker != null ? marker.getId() : null;
    }
}
