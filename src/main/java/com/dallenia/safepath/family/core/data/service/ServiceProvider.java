/*
 * Builds one of two objects on each get() call, chosen by caseIndex: 0 gives a CoreDataService,
 * any other value a RingSyncRepository. Twelve providers are held by position, and each case reads
 * them in its target constructor's parameter order, so a slot's meaning depends on caseIndex. No
 * instance is kept here; each get() constructs a new one.
 */
package com.dallenia.safepath.family.core.data.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.BuildVersion;

import api.service.AccountApi;
import api.service.ParentalControlApi;
import api.auth.RefreshTokenApi;
import app.common2.PostLoginSync;
import app.common2.SmartPhoneDataFactory;
import app.ixvino.DynamicUpdateManager;
import app.ixvino.UtcClock;
import app.firmware.FirmwareUpgradeManager;
import app.ring.sync.RingSyncRepository;
import session.SessionManager;
import session.TokenStore;

public final class ServiceProvider implements dagger.internal.Factory {
    /**
     * Set once by the constructor; picks the branch of get().
     */
    public final int caseIndex;

    /**
     * Providers by position; for case 0 the second, third, fifth and sixth are wrapped by
     * DoubleCheck.lazy, which resolves a provider on first use and reuses that value.
     */
    public final javax.inject.Provider s1;
    public final javax.inject.Provider s2;
    public final javax.inject.Provider s3;
    public final javax.inject.Provider s4;
    public final javax.inject.Provider s5;
    public final javax.inject.Provider s6;
    public final javax.inject.Provider s7;
    public final javax.inject.Provider s8;
    public final javax.inject.Provider s9;
    public final javax.inject.Provider s10;
    public final javax.inject.Provider s11;
    public final javax.inject.Provider s12;

    @Override
    public Object get() {
        // Each slot's value is cast to its constructor parameter type, so providers given in the
        // wrong order fail with ClassCastException here, not at construction.
        switch (caseIndex) {
            // For the dagger.Lazy parameters the slot is passed through DoubleCheck.lazy instead of being
            // resolved with get() here.
            case 0: return new CoreDataService(
                    (DeviceService) this.s1.get(),
                    dagger.internal.DoubleCheck.lazy(this.s2),
                    dagger.internal.DoubleCheck.lazy(this.s3),
                    (ParentalControlApi) this.s4.get(),
                    dagger.internal.DoubleCheck.lazy(this.s5),
                    dagger.internal.DoubleCheck.lazy(this.s6),
                    (DynamicUpdateManager) this.s7.get(),
                    (SharedPreferences) this.s8.get(),
                    (FirmwareUpgradeManager) this.s9.get(),
                    (Gson) this.s10.get(),
                    (UtcClock) this.s11.get(),
                    (TokenStore) this.s12.get()
            );
            // Every slot is resolved at once here, none deferred; the ninth must supply a String.
            default: return new RingSyncRepository(
                    (RefreshTokenApi) this.s1.get(),
                    (AuthService) this.s2.get(),
                    (AccountService2) this.s3.get(),
                    (DeviceService) this.s4.get(),
                    (AccountApi) this.s5.get(),
                    (SmartPhoneDataFactory) this.s6.get(),
                    (AppSettings) this.s7.get(),
                    (SessionManager) this.s8.get(),
                    (String) this.s9.get(),
                    (SharedPreferences) this.s10.get(),
                    (PostLoginSync) this.s11.get(),
                    (BuildVersion) this.s12.get()
            );
        }
    }

    /**
     * caseIndex comes last, after the twelve providers, which are only stored, not called, until
     * get().
     */
    public ServiceProvider(javax.inject.Provider s1, javax.inject.Provider s2, javax.inject.Provider s3, javax.inject.Provider s4, javax.inject.Provider s5, javax.inject.Provider s6, javax.inject.Provider s7, javax.inject.Provider s8, javax.inject.Provider s9, javax.inject.Provider s10, javax.inject.Provider s11, javax.inject.Provider s12, int caseIndex) {
        this.caseIndex = caseIndex;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
        this.s7 = s7;
        this.s8 = s8;
        this.s9 = s9;
        this.s10 = s10;
        this.s11 = s11;
        this.s12 = s12;
    }
}
