package com.talvario.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkManager;

/**
 * Work the SDK hands to WorkManager under a tag; a WorkItem's teardown (a TeardownRunnable posted
 * on the main thread) cancels the work of its tag.
 */
public final class WorkScheduler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private WorkScheduler() {
    }

    /** Posts the teardown of the work tagged tag. */
    public static void cancel(Context context, String tag) {
        handler.post(new TeardownRunnable(new WorkItem(context, tag), 3));
    }

    /** Work of one tag. */
    public static final class WorkItem {
        final Context context;
        final String tag;

        public WorkItem(Context context, String tag) {
            this.context = context.getApplicationContext();
            this.tag = tag;
        }

        static void runTeardown(WorkItem item) {
            WorkManager.getInstance(item.context).cancelAllWorkByTag(item.tag);
        }
    }
}
