/*
 * Test implementation of EventMessage carrying an id, a counter and a last-message flag. toJson
 * serializes it with the shared Gson instance, and getAdapter supplies an adapter whose getPath
 * returns a fixed path.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

public class TestEventMessage implements EventMessage {
    public final int counter;
    public final String id;
    public final boolean isLast;

    public TestEventMessage(String id, int counter, boolean isLast) {
        this.id = id;
        this.counter = counter;
        this.isLast = isLast;
    }

    @Override
    public String toJson() {
        // The anonymous TypeToken subclass captures the concrete type for Gson.
        return GsonHelper.getGson().toJson(this, new TypeToken<TestEventMessage>(){}.getType());
    }

    @Override
    public EventMessageAdapter getAdapter() {
        // A new adapter is created on every call.
        return new TestEventMessageAdapter();
    }

    @Override
    public int getCounter() {
        return counter;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    public static class TestEventMessageAdapter implements EventMessageAdapter {

        @Override
        public String getPath() {
            return "/mobile/v3/foobar";
        }
    }
}
