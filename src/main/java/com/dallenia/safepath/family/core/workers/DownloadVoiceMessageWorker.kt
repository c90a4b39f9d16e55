/*
 * Downloads one voice message whose URL comes from the worker's input data, saves it to local
 * storage and updates the stored message for that URL with the file name and length. doSessionWork
 * resolves the file service, storage, repository and Retrofit, then builds a Single through
 * VoiceMessageDownload. DownloadResponseHandler and DownloadErrorHandler are consumers bound to a
 * SingleEmitter. The first turns an HTTP response into a success result, a failure result or an
 * error, and the second passes any throwable on as an error.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.ComponentProviders
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import app.messaging.VoiceMessageDownload
import okhttp3.ResponseBody
import voicemessage.VoiceMessageStorage
import retrofit2.Retrofit
import retrofit2.Response
import api.service.FileService
import timber.log.Timber
import api.error.ErrorMapper

class DownloadVoiceMessageWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSessionRxWorker(appContext, workerParams) {

    lateinit var messageService: FileService

    lateinit var messageFileManager: VoiceMessageStorage

    lateinit var voiceMessageRepository: VoiceMessageRepository

    lateinit var retrofit: Retrofit

    override fun doSessionWork(): Single<ListenableWorker.Result> {
        val component = sessionComponent() as SubcomponentHolder
        messageService = ComponentProviders.fileService(component.singletonComponent)
        messageFileManager = component.singletonComponent.voiceMessageStorageProvider.get()
        voiceMessageRepository = ComponentProviders.voiceMessageRepository(component.singletonComponent)
        retrofit = component.singletonComponent.retrofitProvider.get()

        // A missing URL throws here, before any Single is built, instead of being emitted as an
        // error.
        val voiceMessageUrl = inputData.getString("voice_message_url")
            ?: throw IllegalStateException("Missing KEY_VOICE_MESSAGE_URL input value")

        Timber.d("onCreateWorkLoggedIn($voiceMessageUrl)")

        return Single.create(VoiceMessageDownload(voiceMessageUrl, this))
    }

    class DownloadResponseHandler(
        val worker: DownloadVoiceMessageWorker,
        val emitter: SingleEmitter<ListenableWorker.Result>,
        val url: String
    ) : Consumer<Response<ResponseBody>> {
        override fun accept(t: Response<ResponseBody>) {
            when {
                t.isSuccessful() -> {
                    Timber.d("download voice response success")
                    // A successful response with no body also completes with a failure result
                    // rather than an error.
                    t.body()?.let { messageBody ->
                        val fileName = "${System.currentTimeMillis()}.aac"
                        worker.messageFileManager.writeFileToLocalStorage(messageBody, fileName)
                        // blockingGet waits for the database update on the thread running this
                        // consumer. Only a result of exactly 1 counts as saved, so 0 or any other
                        // count ends as a failure result.
                        worker.voiceMessageRepository.voiceMessageDao.updateMessageByUrl(
                            url,
                            fileName,
                            true,
                            worker.messageFileManager.retrieveLength(fileName)
                        ).blockingGet()
                            .let { result ->
                                if (result == 1) {
                                    Timber.d("file saved, work success")
                                    emitter.onSuccess(ListenableWorker.Result.Success())
                                } else {
                                    Timber.d("file save failed, finish with failure result")
                                    emitter.onSuccess(ListenableWorker.Result.Failure())
                                }
                            }
                    } ?: emitter.onSuccess(ListenableWorker.Result.Failure())
                }
                else -> {
                    // Non-success responses are parsed with Retrofit into an error that is logged
                    // and emitted, so the Single fails instead of producing a result.
                    ErrorMapper.parseErrorBody(t, worker.retrofit).let {
                        Timber.e(it)
                        emitter.onError(it)
                    }
                }
            }
        }
    }

    class DownloadErrorHandler(
        val emitter: SingleEmitter<ListenableWorker.Result>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) = emitter.onError(t)
    }

    companion object {
        /**
         * JvmField exposes the header map to Java as a plain static field.
         */
        @JvmField
        val defaultHeaders = mapOf(
            "X-SafePath-File-Option" to "Protected"
        )
    }
}
