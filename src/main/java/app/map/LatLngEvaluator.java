/*
 * Animator evaluator that moves a LatLng in a straight line, in degrees, between two points,
 * building each step through the map provider.
 */
package app.map;

import android.animation.TypeEvaluator;

import app.map2.LatLng;
import app.map2.MapProvider2;

public final class LatLngEvaluator implements TypeEvaluator<LatLng> {

    public final MapProvider2 mapFactory;

    public LatLngEvaluator(MapProvider2 mapFactory) {
        this.mapFactory = mapFactory;
    }

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        // Example: fraction 0.25 from latitude 10 to 30 gives 10 + 0.25 × 20 = 15.
        return mapFactory
                .newLatLng(startValue.getLatitude() + fraction * (endValue.getLatitude() - startValue.getLatitude()),
                        startValue.getLongitude() + fraction * (endValue.getLongitude() - startValue.getLongitude()));
    }
}
