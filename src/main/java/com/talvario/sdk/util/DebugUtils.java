package com.talvario.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talvario.sdk.CLog;

/**
 * Debug feedback: every message is logged; outside release mode it is also shown as a toast.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static void toast(final Context context, String tag, final String text, final boolean longToast) {
        CLog.d(tag, text);
        if (Sp.getPersisted(context).getBoolean("release_mode", true)) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text,
                        longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
