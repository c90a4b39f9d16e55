/*
 * Lists what an SDK part gets from its surroundings, so the part asks this interface instead of
 * reaching the singletons itself. DefaultCoreEnv answers with the app's process-wide instances;
 * another implementation can hand a part a different environment.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvario.FilterEngine;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;

/**
 * Everything an SDK part needs from its surroundings, so parts can be given another environment.
 */
public interface CoreEnv {

    Context getContext();

    SharedPreferences getSp();

    SharedPreferences getPersistedSp();

    Configuration getConfiguration();

    InternalConfiguration getInternalConfiguration();

    UserManager getUserManager();

    SecretsProvider getSecretsProvider();

    LocalBroadcastManager getLocalBroadcastManager();

    CircuitBreaker getCircuitBreaker();

    DeviceEventsManager getEventsManager();

    ConnectionManager getConnectionManager();

    FilterEngine.FilterEngineIF getFilterEngine();
}
