/*
 * Holds one process-wide choice of whether OkHttp builders get TrustKit's socket factory. It is
 * created once by get(Context, boolean). get() then returns it or throws if it was never created,
 * and addSslSocketFactory returns the builder wrapped, or unchanged when TrustKit is off or
 * absent.
 */
package com.talvario.sdk;

import android.content.Context;

import okhttp3.OkHttpClient;

public class TrustKitManager {
    private static TrustKitManager instance;

    private final TrustKitSocketFactory trustKit;

    /**
     * When the flag is true, trustKit stays null, so addSslSocketFactory returns builders
     * unchanged.
     */
    public TrustKitManager(Context ctx, boolean isRobolectric) {
        if (isRobolectric) {
            CLog.i("TrustKitManager", "TrustKit disabled for testing");
            trustKit = null;
            return;
        }

        // TrustKit is only used when its classes are present
        TrustKitSocketFactory factory;
        try {
            factory = new TrustKitSocketFactory(ctx);
            CLog.i("TrustKitManager", "Using TrustKit");
        } catch (Exception e1) {
            // only a missing TrustKit class is tolerated
            if (!(e1 instanceof ClassNotFoundException)) {
                // Any other exception is rethrown as a RuntimeException, so construction fails.
                throw (RuntimeException) e1;
            }
            factory = null;
            CLog.i("TrustKitManager", "Not using TrustKit");
        }
        trustKit = factory;
    }

    /**
     * Only the first call's arguments take effect. Later calls return the existing instance.
     */
    public static synchronized TrustKitManager get(Context ctx, boolean disabledForTesting) {
        if (instance == null) {
            instance = new TrustKitManager(ctx, disabledForTesting);
        }
        return instance;
    }

    public OkHttpClient.Builder addSslSocketFactory(OkHttpClient.Builder builder) {
        if (trustKit != null) {
            CLog.v("TrustKitManager", "addSslSocketFactory: applying");
            return trustKit.wrap(builder);
        }

        CLog.v("TrustKitManager", "addSslSocketFactory: skipped");
        return builder;
    }

    /**
     * Throws IllegalArgumentException until get(Context, boolean) has run once.
     */
    public static synchronized TrustKitManager get() {
        TrustKitManager tm;
        if ((tm = instance) != null) {
            return tm;
        }

        throw new IllegalArgumentException("TrustKitManager: must use get(Context) at least once before using this method");
    }
}
