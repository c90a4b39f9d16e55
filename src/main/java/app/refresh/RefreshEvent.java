package app.refresh;

/**
 * Posted on the EventBus when a kind of data was refreshed or changed ("DEVICES_REFRESHED",
 * "PROFILES_REFRESHED", "SAFEZONES_REFRESHED", "DEVICE_DELETED", ...); screens reload what the
 * kind names. id names the item concerned, when there is one.
 */
public class RefreshEvent {
    /** The kind of refresh; also read as getType(). */
    public final String kind;
    public final String id;
    /** The kind again, under the name the subscribers read it by. */
    public final String name;

    public RefreshEvent(String kind) {
        this(kind, null);
    }

    public RefreshEvent(String kind, String id) {
        this.kind = kind;
        this.id = id;
        this.name = kind;
    }

    public String getType() {
        return kind;
    }

    /** The kind, under the name the pick-me-up map reads it by. */
    public String getEventName() {
        return kind;
    }

    /** The kind, as the subscribers that name it the event's data or action read it. */
    public String getData() {
        return kind;
    }

    public String getAction() {
        return kind;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "RefreshEvent{" + kind + (id != null ? ", " + id : "") + "}";
    }
}
