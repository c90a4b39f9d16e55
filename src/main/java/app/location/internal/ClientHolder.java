/*
 * Wraps a ListenerHolder in a CallbackStub subtype so the holder can be passed wherever that
 * callback type is expected.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.CallbackStub;

public final class ClientHolder extends CallbackStub {
    public final ListenerHolder callback;

    public ClientHolder(ListenerHolder callback) {
        this.callback = callback;
    }
}
