package com.talvario.sdk.internal.types;

/**
 * A message of a numbered series sent to the server: its JSON body, the adapter that names where it
 * goes, its series id, its number in the series and whether it is the last one.
 */
public interface EventMessage {

    String toJson();

    EventMessageAdapter getAdapter();

    int getCounter();

    String getId();

    boolean isLast();
}
