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
}
