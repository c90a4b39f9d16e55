/*
 * Base for map markers that also show a sonar marker at the first location. Subclasses decide
 * whether the sonar is active and draw the icon into markerBitmap. This class colours, adds,
 * animates and removes the sonar marker. Position changes run through a ValueAnimator from
 * lastLocation to the first location. cancelAnimation records where a running animation stopped,
 * so the next one starts from there.
 */
package app.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;

import app.animation.AnimatorUpdateDispatcher;
import app.device.AppUtils;
import app.device.DimensionUtils;
import app.map2.Circle;
import app.map2.LatLng;
import app.map2.Marker;
import app.map2.MarkerBitmapLoader;
import app.map2.MarkerOptions;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.resources4.ColorIds;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;

public abstract class MarkerAnnotation<T> extends MapAnnotation<T> {

    public MarkerBitmapLoader markerBitmap;
    public int sonarColor;
    public ValueAnimator animator;
    public LatLng lastLocation;
    public Marker sonarMarker;
    public MarkerOptions markerOptions;
    public int sonarSizeDp;
    public int animDuration;

    public MarkerAnnotation(Context context, RequestManager glide, MapProvider2 mapFactory, MapController map, int sonarSizeDp, int animDuration) {
        super(context, glide, mapFactory, map);
        this.markerBitmap = mapFactory.newMarkerBitmap(context);
        this.sonarSizeDp = sonarSizeDp;
        this.animDuration = animDuration;
        this.sonarColor = androidx.core.content.ContextCompat.getColor(context, ColorIds.DEFAULT_COLOR);
    }

    @Override
    public void unbind() {
        if (sonarMarker != null) {
            map.removeMarker(sonarMarker);
            sonarMarker = null;
        }
    }

    public abstract boolean isSonarActive();

    public abstract void setMarkerIcon(MarkerBitmapLoader markerBitmap, String title);

    public void updateSonar(String title, boolean sonarEnable) {
        if (locations != null && !locations.isEmpty()) {
            // ACTIVE_COLOR while sonarEnable is set, DEFAULT_COLOR otherwise; the constructor
            // starts from DEFAULT_COLOR.
            sonarColor =
                    androidx.core.content.ContextCompat.getColor(context, sonarEnable
                            ? ColorIds.ACTIVE_COLOR
                            : ColorIds.DEFAULT_COLOR);
            if (sonarMarker != null) {
                sonarMarker.updateSonarColor(sonarColor);
            }
            createSonarOptions(title);
            setMarkerIcon(markerBitmap, title);
            // The first call with locations adds a marker from the markerOptions field; later
            // calls only swap its icon for the freshly drawn bitmap.
            if (sonarMarker == null) {
                sonarMarker = map.addMarker(markerOptions);
            } else {
                sonarMarker.updateIcon(markerBitmap);
            }
        }
    }

    public Circle createSonarOptions(String title) {
        // The radius is 1.25 times what pxToDp returns for sonarSizeDp: 40 gives 40 × 2.5 / 2 =
        // 50; the id ties the circle to the title.
        return mapFactory.newSonarOptions("SONAR_ID_" + title, locations.get(0), DimensionUtils.pxToDp(context, sonarSizeDp) * 2.5f / 2.0f, 0, sonarColor);
    }

    public void cancelAnimation() {
        if (animator != null && animator.isStarted()) {
            // Keeping the value reached avoids a jump back to the start when the next animation
            // begins.
            lastLocation = (LatLng) animator.getAnimatedValue();
            animator.cancel();
        }
    }

    /**
     * Needs a non-null device; returns null unless its data is LocationData holding a location.
     */
    public Location getLocation2(Device device) {
        Location location = null;
        if (device.getData() instanceof LocationData) {
            LocationData locationData = (LocationData) device.getData();
            if (locationData.getLocation() != null) {
                location = locationData.getLocation();
            }
        }
        return location;
    }

    public void updateSonarAnimation(Device device) {
        // Starts or stops the sonar according to isSonarActive; without a sonar marker nothing
        // happens.
        if (isSonarActive()) {
            if (sonarMarker != null) {
                timber.log.Timber.i("startSonarAnimation");
                sonarMarker.startSonar();
            }
        } else if (sonarMarker != null) {
            timber.log.Timber.i("stopSonarAnimation");
            sonarMarker.stopSonar();
        }
    }

    public void startAnimation() {
        if (lastLocation != null && locations != null && !locations.isEmpty()) {
            animator = ValueAnimator.ofObject(evaluator, lastLocation, locations.get(0)).setDuration(animDuration);
            animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 5));
        }
        // Runs only once the sonar marker exists. An animator already started or running is left
        // alone. When no new animator was built, the previous one may be started again.
        if (sonarMarker != null && animator != null && !animator.isStarted() && !animator.isRunning()) {
            animator.start();
        }
    }
}
