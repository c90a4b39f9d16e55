package lib.core.sdk.detection;

import com.gallevo.sdk.cdetectorlib.CCollisionEvent;
import com.gallevo.sdk.cdetectorlib.CEvent;
import com.gallevo.sdk.data.Event;

import core.detector.model.types.EventType;
import core.detector.model.types.Severity;

/**
 * Converts the SDK's events into the native detector's types.
 */
public final class DetectorUtils {

    private DetectorUtils() {
    }

    /** A native event with the event's type, times, locations, severity and data, wrapped as a collision event. */
    public static CCollisionEvent toCollisionEvent(Event event) {
        CEvent cEvent = new CEvent(
                EventType.valueOf(event.eventType.name()),
                event.eventDetectorId,
                event.timestamp,
                event.timestampEnd,
                event.latitudeStart,
                event.longitudeStart,
                event.latitudeEnd,
                event.longitudeEnd,
                Severity.fromValue(event.severity),
                event.data);
        return new CCollisionEvent(cEvent);
    }
}
