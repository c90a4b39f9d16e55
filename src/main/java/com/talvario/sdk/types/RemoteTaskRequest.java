/*
 * Immutable request carrying one task tag, with a toString for logging.
 */
package com.talvario.sdk.types;

public class RemoteTaskRequest {
    public final String tag;

    public RemoteTaskRequest(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TaskCompleted{" +
                "tag='" + tag + '\'' +
                '}';
    }

}
