package app.events;

import java.util.Objects;

/**
 * Base of the EventBus events: a message naming what happened (e.g. "SYNC_DONE"). Two events are
 * equal when their messages are.
 */
public class BaseEvent {

    public final String message;

    public BaseEvent(String message) {
        this.message = message;
    }

    /** The message, as the subscribers read it: the kind of event ("PROFILE_DELETED", ...). */
    public String getType() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return Objects.equals(message, ((BaseEvent) o).message);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "BaseEvent{message='" + message + "'}";
    }
}
