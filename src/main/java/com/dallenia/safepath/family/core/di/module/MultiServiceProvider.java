/*
 * Dagger factory whose kind is fixed at construction and selects what get() builds. Kind 0 gives a
 * PostLoginSync, 1 a VoiceMessageManager, 2 a GeofenceRequester, and any other value a
 * LiveTrackingManager. Each case calls all seven providers in slot order, casts each result and
 * passes them by position, so what provider1 to provider7 must supply depends on the kind. Nothing
 * is cached, and every get() constructs a new object.
 */
package com.dallenia.safepath.family.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.MessageService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.geofence.GeofenceRequester;

import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.bootstrap.AppInitializer;
import app.bootstrap.RingTokenStore;
import app.bootstrap.StringValueHolder;
import app.chat.voice.VoiceMessageManager;
import app.common2.DeviceLocationRules;
import app.common2.PostLoginSync;
import app.common2.LiveTrackingManager;
import session.SessionManager;
import session.TokenStore;
import voicemessage.VoiceMessageStorage;

// Builds one of four services, chosen by kind, from the same seven providers.
public final class MultiServiceProvider implements dagger.internal.Factory {
    /**
     * Any value outside 0 to 2, negatives included, falls to the default branch and builds a
     * LiveTrackingManager instead of failing.
     */
    public final int kind;
    /**
     * The providers are raw javax.inject.Provider, so a slot's type is fixed only by the casts in get(). A wrong
     * provider therefore fails with ClassCastException when get() runs, not at construction.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;

    /**
     * The kind comes last, after the seven providers, and the caller must line the providers up
     * with that kind's slot layout. For example, kind 1 expects provider1 to yield a DeviceService
     * and provider7 a String.
     */
    public MultiServiceProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, int i) {
        this.kind = i;
        this.provider1 = dependencyProvider;
        this.provider2 = dependencyProvider2;
        this.provider3 = dependencyProvider3;
        this.provider4 = dependencyProvider4;
        this.provider5 = dependencyProvider5;
        this.provider6 = dependencyProvider6;
        this.provider7 = dependencyProvider7;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 slots are token store, app initializer, profile service, event bus,
                // analytics hub, ring token store and session manager.
                return new PostLoginSync((TokenStore) this.provider1.get(), (AppInitializer) this.provider2.get(), (ProfileService) this.provider3.get(), (org.greenrobot.eventbus.EventBus) this.provider4.get(), (UploadListenerHub) this.provider5.get(), (RingTokenStore) this.provider6.get(), (SessionManager) this.provider7.get());
            case 1:
                // Kind 1 takes a plain String from provider7, so a provider of any other non-null
                // type fails the cast here.
                return new VoiceMessageManager((DeviceService) this.provider1.get(), (ProfileService) this.provider2.get(), (MessageService) this.provider3.get(), (VoiceMessageRepository) this.provider4.get(), (VoiceMessageStorage) this.provider5.get(), (StringValueHolder) this.provider6.get(), (String) this.provider7.get());
            case 2:
                // Kind 2 reads the DeviceService from provider4, while kind 1 reads it from
                // provider1 and the default branch from provider2.
                return new GeofenceRequester((Context) this.provider1.get(), (SharedPreferences) this.provider2.get(), (Gson) this.provider3.get(), (DeviceService) this.provider4.get(), (GeofenceService) this.provider5.get(), (DevicePlanLimits) this.provider6.get(), (DeviceLocationRules) this.provider7.get());
            default:
                // Default slots are shared preferences, device service, plan limits, app settings,
                // location rules, analytics hub and event logger.
                return new LiveTrackingManager((SharedPreferences) this.provider1.get(), (DeviceService) this.provider2.get(), (DevicePlanLimits) this.provider3.get(), (AppSettings) this.provider4.get(), (DeviceLocationRules) this.provider5.get(), (UploadListenerHub) this.provider6.get(), (ApptentiveEventLogger) this.provider7.get());
        }
    }
}
