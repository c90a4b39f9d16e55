/*
 * Uploads a recorded voice message file and then sends the chat message that points to it.
 * doSessionWork reads the file name and id from input, fills the fields from the worker component,
 * builds a multipart part and hands it to PostVoiceMessageAction inside Single.create.
 * UploadResponseConsumer handles the HTTP response by storing the returned Location, finding the
 * message by payload id and sending it through CommandSender. The error consumers end the Single
 * with an error. All the helpers read this worker's fields.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.work.WorkerParameters
import accountsettings.MultiActionRunnable
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.VoiceMessageUpload
import com.dallenia.safepath.family.core.data.repository.MessageRepository
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.di.ComponentProviders as AppComponentImpl
import di.WorkerComponentImpl
import api.error.ErrorMapper
import api.service.FileService
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.Retrofit
import app.device.SchedulerProvider
import timber.log.Timber
import app.workers.PostVoiceMessageAction
import java.io.File

class UploadAndSendVoiceMessageWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {

    /**
     * These fields are set at the start of doSessionWork and read later by PayloadIdMapper,
     * CommandSender, UploadErrorHandler and the nested consumers; touching any of them earlier
     * throws.
     */
    lateinit var uploadHelper: FileService
    lateinit var voiceMessagesRepository: VoiceMessageRepository
    lateinit var messagesRepository: MessageRepository
    lateinit var deviceService: DeviceService
    lateinit var retrofit: Retrofit
    lateinit var eventBus: EventBus
    lateinit var storage: SchedulerProvider

    override fun doSessionWork(): Single<Result> {
        Timber.d("onCreateWorkLoggedIn()")
        val fileName = inputData.getString("voice_message_file_name")
        // The id is -1 when the key is absent, and any negative id makes the run fail below.
        val voiceMessageId = inputData.getLong("voice_message_id", -1)

        val component = workerComponent as WorkerComponentImpl
        uploadHelper = AppComponentImpl.fileService(component.appComponent)
        voiceMessagesRepository = AppComponentImpl.voiceMessageRepository(component.appComponent)
        messagesRepository = MessageRepository(component.appComponent.databaseProvider.get().messagesDao())
        deviceService = component.appComponent.deviceServiceProvider.get() as DeviceService
        retrofit = component.appComponent.retrofitProvider.get()
        eventBus = component.appComponent.eventBusProvider.get()
        storage = component.appComponent.schedulerProvider.get()

        // Checks whether file name and id to upload are exists
        if (!TextUtils.isEmpty(fileName) && voiceMessageId >= 0) {
            // For the file name rec1.m4a this gives filesDir/voicemessages/rec1.m4a; the code does
            // not check that the file exists.
            val path =
                applicationContext.filesDir.absoluteFile.toString() + "/voicemessages/"
            val fullPath = path + fileName

            val file = File(fullPath)
            // An unknown extension gives a null MIME type, and the body then carries no content
            // type.
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            val mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toMediaTypeOrNull()
            val requestBody = file.asRequestBody(mediaType)

            Timber.d("fileName: $fileName")

            // The form field is named file, and its filename is the full local path, not just the
            // name.
            val data = MultipartBody.Part.createFormData("file", fullPath, requestBody)

            return Single.create(
                PostVoiceMessageAction(this, data, voiceMessageId)
            )
        } else {
            Timber.e(Throwable("File name or voice message key is missing!"))

            // This returns failure, not retry, so a request with missing input is not run again.
            return Single.just(Result.failure())
        }
    }

    /**
     * Ends the given Single with the received value as its error; the value must be a Throwable.
     */
    class UploadErrorConsumer<T : Any>
        (private val emitter: SingleEmitter<Result>) :
        Consumer<T> {
        override fun accept(error: T) {
            emitter.onError(error as Throwable)
        }
    }

    /**
     * Handles the upload's HTTP response. A 2xx response with a Location header marks the voice
     * message as uploaded at that URL, then loads and sends the message whose payload id is the
     * voice message id. Any other outcome ends the emitter with an error.
     */
    class UploadResponseConsumer<T : Any>
    constructor(private val worker: UploadAndSendVoiceMessageWorker,
                private val emitter: SingleEmitter<Result>,
                private val voiceMessageId: Long) :
        Consumer<T> {

        override fun accept(response: T) {

            with(response as Response<*>) {
                Timber.d("Voice message posted")

                if (isSuccessful()) {
                    val url = raw().headers["Location"]

                    if (url != null) {
                        val voiceMessageUpload = VoiceMessageUpload(voiceMessageId, url, true)

                        with(worker) {

                            // The upload row is updated before the lookup. If no message has that
                            // payload id, the Maybe is empty and the chain completes without
                            // sending anything. doOnError runs UploadErrorHandler before
                            // ErrorForwarder gets the same error, so both act on one emitter.
                            voiceMessagesRepository.voiceMessageDao.update(voiceMessageUpload)
                                .andThen(Maybe.just(voiceMessageUpload.id))
                                .flatMap(PayloadIdMapper<Long, Maybe<Message>>(url, worker))
                                .flatMapCompletable(
                                    CommandSender<Message, CompletableSource>(
                                        url,
                                        this
                                    )
                                )
                                // The upload answers on the main thread; Room's stores are written off it.
                                .subscribeOn(storage.ioScheduler())
                                .doOnError(
                                    UploadErrorHandler<Throwable>(
                                        worker,
                                        voiceMessageId,
                                        emitter
                                    )
                                )
                                .subscribe(
                                    MultiActionRunnable(emitter, 22),
                                    ErrorForwarder<Throwable>(emitter)
                                )
                        }
                    } else {
                        // A successful response without Location cannot be linked to the message,
                        // so the run ends with an error.
                        emitter.onError(Throwable("Location header is missing!"))
                    }
                } else {
                    // Turns the error body into an exception using the worker's Retrofit instance.
                    emitter.onError(ErrorMapper.parseErrorBody(response, worker.retrofit))
                }
            }
        }
    }
}
