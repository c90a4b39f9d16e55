package com.talvario.sdk;

/**
 * Base of the drive SDK's managers: the model they work with and a started state. ensureStarted
 * starts the manager on its first use; onStart/onStop/reset are for subclasses to extend.
 */
public abstract class AbstractManager {

    protected final Model model;
    private boolean started;

    protected AbstractManager(Model model) {
        this.model = model;
    }

    public synchronized void ensureStarted() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            onStop();
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void reset() {
    }
}
