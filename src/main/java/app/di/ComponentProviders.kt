package app.di

import api.service.FileService
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository

/**
 * Dependencies built on demand from the app component, for the workers and screens that take
 * them one at a time instead of through a component of their own.
 */
object ComponentProviders {

    /** The back end's file upload and download calls. */
    @JvmStatic
    fun fileService(appComponent: AppComponent): FileService =
        appComponent.apiUrlsProvider.get().create(FileService::class.java)

    /** The voice messages: their rows in the database and their audio files. */
    @JvmStatic
    fun voiceMessageRepository(appComponent: AppComponent): VoiceMessageRepository =
        VoiceMessageRepository(
            appComponent.databaseProvider.get().voiceMessageDao(),
            appComponent.voiceMessageStorageProvider.get()
        )

    /** The back end's texts for the user's language. */
    @JvmStatic
    fun localizationService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.LocalizationService =
        appComponent.localizationServiceProvider.get()

    /** The checks for permissions a child's device has tampered with (plan, configuration, profiles). */
    @JvmStatic
    fun tamperedPermissionsHelper(appComponent: AppComponent): app.common2.DevicePermissionHelper =
        app.common2.DevicePermissionHelper(
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.appSettingsProvider.get(),
            appComponent.profileServiceProvider.get()
        )

    /** The live (real-time) tracking of devices on the maps. */
    @JvmStatic
    fun realTimeTrackingHelper(appComponent: AppComponent): app.common2.LiveTrackingManager =
        app.common2.LiveTrackingManager(
            appComponent.sharedPreferencesProvider.get(),
            appComponent.deviceServiceProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.appSettingsProvider.get(),
            appComponent.deviceLocationRulesProvider.get(),
            appComponent.uploadListenerHubProvider.get(),
            appComponent.apptentiveLoggerProvider.get()
        )
}
