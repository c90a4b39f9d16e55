package app.location.internal;

import apicore.ListenerHolder;

import locationapi.CallbackStub;

/**
 * Keeps the ListenerHolder given at construction. The final field is never replaced.
 */
public final class ClientHolder extends CallbackStub {
    public final ListenerHolder callback;

    public ClientHolder(ListenerHolder callback) {
        this.callback = callback;
    }
}
