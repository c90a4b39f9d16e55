/*
 * Implements the settings store with deferred work. Saving wraps SaveSettings case 2 in a
 * Completable and loading wraps GetSettings case 9 in a Single, so nothing runs until
 * subscription, and each subscription repeats the work. Both helpers receive this store, which
 * holds the lazy ReservedApi, the SharedPreferences and the EventBus.
 */
package com.dallenia.safepath.family.core.data.service;

import android.content.SharedPreferences;

import api.service.ReservedApi;
import prefs.GetSettings;
import settings.SaveSettings;

public final class SettingsStoreImpl implements SettingsStore {

    public final dagger.Lazy<ReservedApi> reservedApiProvider;
    public final SharedPreferences preferences;
    public final org.greenrobot.eventbus.EventBus eventBus;

    public SettingsStoreImpl(dagger.Lazy<ReservedApi> reservedApiProvider,
                      SharedPreferences preferences,
                      org.greenrobot.eventbus.EventBus eventBus) {
        this.reservedApiProvider = reservedApiProvider;
        this.preferences = preferences;
        this.eventBus = eventBus;
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable saveSettingsJson(String json) {
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromRunnable(new SaveSettings(this, json, 2));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<String> loadSettingsJson() {
        // fromCallable signals a NullPointerException if the callable returns null.
        return io.reactivex.rxjava3.core.Single.fromCallable(new GetSettings(this, 9));
    }
}
