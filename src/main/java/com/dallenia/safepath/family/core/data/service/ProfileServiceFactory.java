/*
 * Dagger factory that keeps one provider per ProfileServiceImpl dependency and builds a new
 * ProfileServiceImpl on each get(). Nine providers come in through the constructor. The profile
 * mapper provider is fixed to the shared EpClientProvider.InstanceHolder.INSTANCE, so get() passes
 * ten arguments. Most providers are resolved inside get(). The MessageService and DriveManager
 * providers are instead wrapped lazily for the service to resolve later.
 */
package com.dallenia.safepath.family.core.data.service;

import android.content.SharedPreferences;

import com.dallenia.safepath.family.core.data.repository.ProfileRepository;

import api.service.ProfileApi;
import app.talvario.DriveManager;
import org.greenrobot.eventbus.EventBus;
import profile.ProfileMapper;
import app.common2.DeviceStateManager;

public final class ProfileServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
    public final javax.inject.Provider<ProfileApi> profileApiProvider;
    /**
     * The provider's type, not its name, says what it supplies. deviceProviderProvider gives
     * DeviceService, accountProviderProvider gives MessageService and gsonProvider gives Retrofit.
     * apiErrorHandlerProvider gives EventBus and workSchedulerProviderProvider gives DriveManager.
     */
    public final javax.inject.Provider<DeviceService> deviceProviderProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<MessageService> accountProviderProvider;
    public final javax.inject.Provider<DeviceStateManager> settingsStoreProvider;
    public final javax.inject.Provider<retrofit2.Retrofit> gsonProvider;
    public final javax.inject.Provider<EventBus> apiErrorHandlerProvider;
    public final javax.inject.Provider<DriveManager> workSchedulerProviderProvider;
    public final javax.inject.Provider<ProfileMapper> profileMapperProvider;

    public ProfileServiceFactory(javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
                                 javax.inject.Provider<ProfileApi> profileApiProvider,
                                 javax.inject.Provider<DeviceService> deviceProviderProvider,
                                 javax.inject.Provider<SharedPreferences> preferencesProvider,
                                 javax.inject.Provider<MessageService> accountProviderProvider,
                                 javax.inject.Provider<DeviceStateManager> settingsStoreProvider,
                                 javax.inject.Provider<retrofit2.Retrofit> gsonProvider,
                                 javax.inject.Provider<EventBus> apiErrorHandlerProvider,
                                 javax.inject.Provider<DriveManager> workSchedulerProviderProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileApiProvider = profileApiProvider;
        this.deviceProviderProvider = deviceProviderProvider;
        this.preferencesProvider = preferencesProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.gsonProvider = gsonProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.workSchedulerProviderProvider = workSchedulerProviderProvider;
        // This is not a constructor parameter, so callers cannot substitute the profile mapper
        // through this factory.
        this.profileMapperProvider = com.dallenia.safepath.family.core.di.module.EpClientProvider.InstanceHolder.INSTANCE;
    }

    /**
     * Nothing is cached here, so two get() calls give two services. Each call also creates fresh
     * DoubleCheck wrappers, which resolve their provider at most once per service.
     */
    @Override
    public Object get() {
        // Arguments must stay in ProfileServiceImpl's constructor order. The account and drive
        // providers are wrapped with DoubleCheck.lazy rather than resolved here, to match the dagger.Lazy
        // parameters. The service calls get() on them later.
        return new ProfileServiceImpl(
                profileRepositoryProvider.get(),
                profileApiProvider.get(),
                deviceProviderProvider.get(),
                preferencesProvider.get(),
                dagger.internal.DoubleCheck.lazy(accountProviderProvider),
                settingsStoreProvider.get(),
                gsonProvider.get(),
                apiErrorHandlerProvider.get(),
                dagger.internal.DoubleCheck.lazy(workSchedulerProviderProvider),
                profileMapperProvider.get()
        );
    }
}
