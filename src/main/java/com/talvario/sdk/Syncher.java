package com.talvario.sdk;

import android.content.Context;

/**
 * Runs the SDK's sync (TickUploader.syncNow: tick uploads and the backend notification) while
 * syncing is active; it is switched on at login. The SyncCallback hears whether work is still
 * pending, i.e. whether the sync should be tried again.
 */
public class Syncher {

    private static final String TAG = "Syncher";
    private static final String KEY_ACTIVE = "SYNCHER_ACTIVE";

    private static Syncher instance;

    private final Context context;

    private Syncher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Syncher get(Context context) {
        if (instance == null) {
            instance = new Syncher(context);
        }
        return instance;
    }

    public void setActive(boolean active) {
        CLog.i(TAG, "setActive " + active);
        new DefaultCoreEnv(context).getSp().edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    public boolean isActive() {
        return new DefaultCoreEnv(context).getSp().getBoolean(KEY_ACTIVE, false);
    }

    public void runSync(final SyncCallback callback) {
        if (!isActive()) {
            CLog.v(TAG, "runSync skipped, not active");
            callback.finished(false);
            return;
        }
        TickUploader.get(context).syncNow(true, false, new TickUploadCallback() {
            @Override
            public void finished(boolean pendingUploads) {
                callback.finished(pendingUploads);
            }
        });
    }
}
