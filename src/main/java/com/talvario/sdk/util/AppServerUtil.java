package com.talvario.sdk.util;

/**
 * The sequence numbers the SDK keeps per server list, so it asks only for what changed since.
 */
public final class AppServerUtil {

    private AppServerUtil() {
    }

    /**
     * The stored sequence number, 0 when none is stored.
     */
    public static long getSequenceNumber(String key) {
        return Sp.get().getLong(key, 0L);
    }

    public static void removeSequenceNumber(String key) {
        Sp.get().edit().remove(key).apply();
    }
}
