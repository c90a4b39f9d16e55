package com.talvario.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.util.Sp;

import java.lang.reflect.Type;

/**
 * Base of the drive SDK's managers: the model they work with and a started state. ensureStarted
 * (and beforeRequest) starts the manager on its first use; onStart/onStop/reset are for subclasses
 * to extend. Managers cache server answers as JSON in the SDK's preferences (saveToJson /
 * loadFromJson) and answer callers on the main thread (notifyCallback).
 */
public abstract class AbstractManager {

    protected final Model model;
    protected final android.content.Context context;
    private boolean started;

    protected AbstractManager(Model model) {
        this.model = model;
        this.context = model.getContext();
    }

    public Model getModel() {
        return model;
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

    /** Called before each request a manager makes. */
    public void beforeRequest() {
        ensureStarted();
    }

    public void saveToJson(String tag, String key, Object value, Type type) {
        try {
            Sp.get().edit().putString(key, model.getGson().toJson(value, type)).apply();
        } catch (JsonParseException e) {
            CLog.e(tag, "saveToJson " + key, e);
        }
    }

    /** The object cached under key, or null when none is cached or it cannot be read. */
    public Object loadFromJson(String tag, String key, Type type) {
        String json = Sp.get().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return model.getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            CLog.e(tag, "loadFromJson " + key, e);
            return null;
        }
    }

    public <T> void notifyCallback(final Callback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void reset() {
    }
}
