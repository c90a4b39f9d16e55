/*
 * Shows a Location as a map marker whose icon Glide loads from a streets or satellite URL chosen
 * by the map style. The first bind, a missing marker or a style change causes a full rebuild: the
 * pending load and the old marker are cleared and the icon is fetched again. The marker is added
 * only when the bitmap arrives. Other binds with a new position or accuracy animate from
 * lastPosition to the new point, with updates going to animatorListener.
 */
package app.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.animation.DecelerateInterpolator;

import app.animation.MapAnimatorUpdateDispatcher;
import app.device.AppUtils;
import app.map2.IconAnchor2;
import app.map2.LatLng;
import app.map2.Marker;
import app.map2.MarkerBitmapLoader;
import app.map2.MarkerOptions;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.MapStyle;

import com.bumptech.glide.RequestManager;

import java.util.Arrays;
import java.util.Objects;

public final class MarkerIconAnnotation extends MapAnnotation<Location> {

    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    public int markerPriority;
    public int iconSize;
    public int duration;
    public ValueAnimator animator;
    public String streetsUrl, satelliteUrl;
    public IconAnchor2 iconAnchor;
    public MapAnimatorUpdateDispatcher animatorListener;
    public com.bumptech.glide.request.target.CustomTarget<Bitmap> loadCallback;
    public MapStyle mapStyle;
    public MarkerBitmapLoader markerBitmap;
    public Marker marker;
    public LatLng lastPosition;

    public MarkerIconAnnotation(Context context, RequestManager glide, MapProvider2 mapFactory, MapController map,
            String streetsUrl, String satelliteUrl,
            IconAnchor2 iconAnchor, int iconSize, int markerPriority, int duration) {
        super(context, glide, mapFactory, map);
        this.markerBitmap = mapFactory.newMarkerBitmap(context);
        this.streetsUrl = streetsUrl;
        this.satelliteUrl = satelliteUrl;
        this.iconAnchor = iconAnchor;
        this.iconSize = iconSize;
        this.markerPriority = markerPriority;
        // Once the bitmap arrives, adds the marker at the first location with a random id; a
        // failed load removes any marker.
        this.loadCallback = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                markerBitmap.load(bitmap);
                MarkerOptions options = MarkerIconAnnotation.this.mapFactory.newMarkerOptions(AppUtils.randomUuid(),
                        locations.get(0), MarkerIconAnnotation.this.markerPriority, false);
                options.setMarkerBitmap(markerBitmap);
                options.setIconAnchor(MarkerIconAnnotation.this.iconAnchor);
                marker = map.addMarker(options);
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                removeMarker();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        // Remembered so that bind can tell when the map style has changed since the icon was
        // loaded.
        this.mapStyle = map.getStyle();
        this.duration = duration;
        this.animator = null;
        this.animatorListener = new MapAnimatorUpdateDispatcher(this, 5);
    }

    @Override
    public void bind(Location data) {
        // The marker is added asynchronously, so every bind before the bitmap arrives takes this
        // path and starts the load again.
        if (this.data == null || marker == null || mapStyle != map.getStyle()) {
            cancelAnimation();
            // Updated before the load so that the callback reads the new location and the URL
            // matches the current style.
            updateLocation(data);
            unbind();
            glide.asBitmap()
                    .load(mapStyle == MapStyle.Streets ? streetsUrl : satelliteUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions().override(iconSize, iconSize))
                    .into(loadCallback);
        } else {
            LatLng latLng = mapFactory.newLatLng(data.getLatitude(), data.getLongitude());
            // Only a point changed by equals or a changed accuracy restarts the animation; an
            // identical fix does nothing.
            if (!Objects.equals(locations.get(0), latLng) || ((Location) this.data).getAccuracy() != data.getAccuracy()) {
                cancelAnimation();
                updateLocation(data);
                animator = ValueAnimator.ofObject(evaluator, lastPosition, locations.get(0)).setDuration(duration);
                animator.setInterpolator(DECELERATE);
                animator.addUpdateListener(animatorListener);
                animator.start();
            }
        }
        LatLng firstPoint = locations.get(0);
        // lastPosition holds the target. If a new fix arrives mid-animation, cancelAnimation
        // replaces it with the value reached: going from 0 to 10 and stopped at 4, the next
        // animation starts at 4.
        lastPosition = mapFactory.newLatLng(firstPoint.getLatitude(), firstPoint.getLongitude());
    }

    @Override
    public void unbind() {
        // Clearing the target cancels a pending load, so a late bitmap cannot add a marker after
        // unbind.
        glide.clear(loadCallback);
        removeMarker();
    }

    private void removeMarker() {
        if (marker != null) {
            map.removeMarker(marker);
            // Nulling the field makes the next bind rebuild the marker.
            marker = null;
        }
    }

    public void cancelAnimation() {
        if (animator != null && animator.isStarted()) {
            lastPosition = (LatLng) animator.getAnimatedValue();
            animator.cancel();
        }
    }

    public void updateLocation(Location location) {
        this.mapStyle = map.getStyle();
        this.data = location;
        // A fixed-size one-element list, the shape that locations.get(0) reads elsewhere.
        this.locations = Arrays.asList(new LatLng[]{mapFactory.newLatLng(location.getLatitude(), location.getLongitude())});
    }
}
