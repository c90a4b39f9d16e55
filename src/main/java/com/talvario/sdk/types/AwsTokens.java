package com.talvario.sdk.types;

import java.util.Date;

/**
 * Temporary AWS credentials the server hands out for uploads. The current ones are kept for the
 * process; invalidate drops them so they are fetched again.
 */
public class AwsTokens extends AppServerResponse {

    private static AwsTokens current;

    public String accessKey;
    public String secretKey;
    public String sessionToken;
    public Date expiration;

    public static synchronized AwsTokens get() {
        return current;
    }

    public static synchronized void set(AwsTokens tokens) {
        current = tokens;
    }

    public static synchronized void invalidate() {
        current = null;
    }

    /**
     * True once the expiry time has passed.
     */
    public boolean isExpired() {
        return expiration != null && expiration.getTime() <= System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "AwsTokens{accessKey=" + (accessKey != null ? "present" : "null") + ", expiration=" + expiration + "}";
    }
}
