/*
 * A BaseEvent whose segment string comes entirely from the caller.
 */
package app.events;

public final class MessageEvent extends BaseEvent {
    public MessageEvent(String segment) {
        super(segment);
    }
}
