package com.talvario.sdk;

import android.content.Context;

/** The application context the Bluetooth scan bootstrapper works in. */
public class BtScanContext {
    public final Context context;

    public BtScanContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
