package com.dallenia.safepath.family.core.data.service;

import android.content.SharedPreferences;

import com.dallenia.safepath.family.core.data.repository.ProfileRepository;

import api.service.ProfileApi;
import app.talvario.DriveManager;
import events.EventBus;
import profile.ProfileMapper;
import app.common2.DeviceStateManager;

/**
 * Builds a new ProfileServiceImpl on every get(). No instance is cached here.
 */
public final class ProfileServiceFactory implements vp.d_2 {
    public final es.a_2<ProfileRepository> profileRepositoryProvider;
    public final es.a_2<ProfileApi> profileApiProvider;
    public final es.a_2<DeviceService> deviceProviderProvider;
    public final es.a_2<SharedPreferences> preferencesProvider;
    public final es.a_2<MessageService> accountProviderProvider;
    public final es.a_2<DeviceStateManager> settingsStoreProvider;
    public final es.a_2<ru.x_2> gsonProvider;
    public final es.a_2<EventBus> apiErrorHandlerProvider;
    public final es.a_2<DriveManager> workSchedulerProviderProvider;
    public final es.a_2<ProfileMapper> profileMapperProvider;

    /**
     * Takes nine providers. profileMapper is not injected but fixed to
     * EpClientProvider.InstanceHolder.INSTANCE, so it cannot be replaced through this constructor.
     */
    public ProfileServiceFactory(es.a_2<ProfileRepository> profileRepositoryProvider,
                                 es.a_2<ProfileApi> profileApiProvider,
                                 es.a_2<DeviceService> deviceProviderProvider,
                                 es.a_2<SharedPreferences> preferencesProvider,
                                 es.a_2<MessageService> accountProviderProvider,
                                 es.a_2<DeviceStateManager> settingsStoreProvider,
                                 es.a_2<ru.x_2> gsonProvider,
                                 es.a_2<EventBus> apiErrorHandlerProvider,
                                 es.a_2<DriveManager> workSchedulerProviderProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileApiProvider = profileApiProvider;
        this.deviceProviderProvider = deviceProviderProvider;
        this.preferencesProvider = preferencesProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.gsonProvider = gsonProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.workSchedulerProviderProvider = workSchedulerProviderProvider;
        this.profileMapperProvider = com.dallenia.safepath.family.core.di.module.EpClientProvider.InstanceHolder.INSTANCE;
    }

    @Override
    public Object get() {
        // Arguments must stay in ProfileServiceImpl's constructor order. The account and drive
        // providers are wrapped with vp.c_2.a rather than resolved here, to match the up.a_2
        // parameters. The service calls get() on them later.
        return new ProfileServiceImpl(
                profileRepositoryProvider.get(),
                profileApiProvider.get(),
                deviceProviderProvider.get(),
                preferencesProvider.get(),
                vp.c_2.a(accountProviderProvider),
                settingsStoreProvider.get(),
                gsonProvider.get(),
                apiErrorHandlerProvider.get(),
                vp.c_2.a(workSchedulerProviderProvider),
                profileMapperProvider.get()
        );
    }
}
