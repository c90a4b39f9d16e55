package com.talvario.sdk;

import android.content.Context;

/**
 * Keeps the application context the SDK was initialized with, for parts that have no other way
 * to reach it.
 */
public final class ContextInitializer {

    private static volatile Context appContext;

    private ContextInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
