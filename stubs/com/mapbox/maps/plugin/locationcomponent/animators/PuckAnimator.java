// Stand-in for the Mapbox Maps SDK v10 location component (com.mapbox.plugin:maps-locationcomponent),
// which no registry serves: an animator of one location-puck value (position, bearing, accuracy
// radius...) that hands each animated value to its update listener. a(animator, animation) is the
// minified update step.
package com.mapbox.maps.plugin.locationcomponent.animators;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public abstract class PuckAnimator<T> extends ValueAnimator {
    public interface UpdateListener<T> {
        void onUpdate(T value);
    }

    private UpdateListener<T> updateListener;

    protected PuckAnimator(TypeEvaluator<T> evaluator) {
        setEvaluator(evaluator);
        addUpdateListener(animation -> a(this, animation));
    }

    public void setUpdateListener(UpdateListener<T> listener) {
        updateListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(PuckAnimator animator, ValueAnimator animation) {
        UpdateListener listener = animator.updateListener;
        if (listener != null) {
            listener.onUpdate(animation.getAnimatedValue());
        }
    }
}
