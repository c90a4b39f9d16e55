package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.bus.BusProvider;

/**
 * A sync driven by SDK bus events: start builds the subclass's model and registers its listener on
 * the bus; the listener calls requestSync, which enqueues the fetch of new results
 * (FetchNewResultsWorker) while the user is signed in.
 */
public abstract class PushSync {

    private Context context;
    private Model model;
    private Object listener;

    public abstract Model createModel();

    public abstract Object createListener();

    public Context getContext() {
        return context;
    }

    public synchronized void start(Context context) {
        if (listener != null) {
            return;
        }
        this.context = context.getApplicationContext();
        model = createModel();
        listener = createListener();
        BusProvider.getInstance().register(listener);
    }

    public synchronized void stop() {
        if (listener != null) {
            BusProvider.getInstance().unregister(listener);
            listener = null;
        }
    }

    public void requestSync() {
        Model current = model;
        if (current == null || !current.isAuthenticated()) {
            CLog.v("PushSync", "requestSync skipped: not started or not authenticated");
            return;
        }
        FetchNewResultsWorker.enqueue(current.getContext());
    }
}
