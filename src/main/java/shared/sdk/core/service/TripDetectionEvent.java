package shared.sdk.core.service;

import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.internal.DetectionSource;

/**
 * Why the collision SDK suspects a trip: its source and, for activity recognition, the previous and
 * the new activity.
 */
public class TripDetectionEvent {
    public final DetectionSource source;
    public final RecognizedActivity previousActivity;
    public final RecognizedActivity activity;

    public TripDetectionEvent(DetectionSource source) {
        this(source, null, null);
    }

    public TripDetectionEvent(DetectionSource source, RecognizedActivity previousActivity,
                              RecognizedActivity activity) {
        this.source = source;
        this.previousActivity = previousActivity;
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "TripDetectionEvent{" + source + ", previous=" + previousActivity + ", activity="
                + activity + "}";
    }
}
