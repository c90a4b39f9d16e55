/*
 * Server reply to a session refresh, carrying the session id on top of the AppServerResponse base;
 * the id is set once and cannot change.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.util.StringUtils;

public class RefreshSessionResponse extends AppServerResponse {

    public final String sessionId;

    public RefreshSessionResponse(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // The id is passed through StringUtils.getShortenedString instead of being printed as is.
        return "RefreshSessionResponse{" +
                "sessionId='" + StringUtils.getShortenedString(sessionId) + '\'' +
                '}';
    }
}
