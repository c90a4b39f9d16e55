/*
 * Answers CoreEnv from the application context, mostly by delegating to each part's own singleton
 * getter. The filter engine and the events manager are held in static fields instead, so every
 * DefaultCoreEnv built in the process (Fe.get builds a new one on each call) shares the same two
 * instances.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvario.FilterEngine;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.Sp;

import java.io.File;

/**
 * The environment of the running app: the process-wide SDK singletons for the application
 * context.
 */
public class DefaultCoreEnv implements CoreEnv {

    /**
     * These are static, so they are shared by all instances and outlive any single DefaultCoreEnv.
     */
    private static FilterEngine.FileEngine filterEngine;
    private static DeviceEventsManager eventsManager;

    private final Context context;

    public DefaultCoreEnv(Context context) {
        // The application context is kept so the environment does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SharedPreferences getSp() {
        return Sp.get(context);
    }

    @Override
    public SharedPreferences getPersistedSp() {
        return Sp.getPersisted(context);
    }

    @Override
    public Configuration getConfiguration() {
        return AppConfiguration.getConfiguration(context);
    }

    @Override
    public InternalConfiguration getInternalConfiguration() {
        return InternalConfiguration.get(context);
    }

    @Override
    public UserManager getUserManager() {
        return UserManager.get(context);
    }

    @Override
    public SecretsProvider getSecretsProvider() {
        return getUserManager().getSecretsProvider();
    }

    @Override
    public LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(context);
    }

    @Override
    public CircuitBreaker getCircuitBreaker() {
        // CircuitBreaker.get builds the breaker on its first call only; later calls return that
        // breaker and ignore the configuration passed in.
        return CircuitBreaker.get(getInternalConfiguration());
    }

    @Override
    public DeviceEventsManager getEventsManager() {
        synchronized (DefaultCoreEnv.class) {
            // Built lazily under the class lock, so callers on different threads get one manager;
            // that manager keeps the env that first asked for it.
            if (eventsManager == null) eventsManager = new DeviceEventsManager(this);
            return eventsManager;
        }
    }

    @Override
    public ConnectionManager getConnectionManager() {
        // A new manager on each call, which is cheap because it holds only the context.
        return new ConnectionManager(context);
    }

    @Override
    public FilterEngine.FilterEngineIF getFilterEngine() {
        synchronized (DefaultCoreEnv.class) {
            // The engine works in a "filterengine" folder under the app's files directory and is
            // created on first use.
            if (filterEngine == null) filterEngine = new FilterEngine.FileEngine(new File(context.getFilesDir(), "filterengine"));
            return filterEngine;
        }
    }
}
