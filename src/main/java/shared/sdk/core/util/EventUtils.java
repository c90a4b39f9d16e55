package shared.sdk.core.util;

import com.gallevo.sdk.cdetectorlib.CEvent;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.internal.EventType;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Converts the native detector's events into the SDK's Event records.
 */
public final class EventUtils {

    private EventUtils() {
    }

    /** The SDK event type of the same name. */
    public static EventType toEventType(core.detector.model.types.EventType type) {
        return EventType.valueOf(type.name());
    }

    /** An Event with the native event's fields; prod tells whether its detector is enabled. */
    public static Event toEvent(CEvent cEvent, boolean prod) {
        Event.Builder builder = new Event.Builder(
                toEventType(cEvent.getEventType()), cEvent.getEventDetectorId(), cEvent.getTimestampEnd(), prod);
        builder.timestamp = cEvent.getTimestamp();
        return builder
                .setStartLocation(cEvent.getLatitudeStart(), cEvent.getLongitudeStart())
                .setEndLocation(cEvent.getLatitudeEnd(), cEvent.getLongitudeEnd())
                .setSeverity(cEvent.getSeverity().value)
                .setData(cEvent.getData())
                .build();
    }

    /** The same id for the same user and event time: a name-based UUID of both. */
    public static String generateAccidentId(long timestamp, String userId) {
        return UUID.nameUUIDFromBytes((userId + ":" + timestamp).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
