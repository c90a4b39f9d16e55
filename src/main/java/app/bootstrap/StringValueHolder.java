package app.bootstrap;

import android.content.Context;

/**
 * One app-wide holder of the id of the conversation that is open on screen (null when no chat is
 * shown). The chat screen sets it on start and clears it on stop; the message notification
 * handler reads it to skip notifications for that conversation.
 */
public final class StringValueHolder {
    public final Context context;
    public volatile String value;

    public StringValueHolder(Context context) {
        this.context = context;
    }
}
