/*
 * Decides how an upload or send failure ends the voice-message worker. A RequestErrorException
 * with FORBIDDEN posts a FORBIDDEN_ERROR event, deletes the message with this payload id and then
 * marks the voice message. Any other request error ends the run with retry. Any other throwable
 * ends it with that error.
 */
package com.dallenia.safepath.family.core.workers

import androidx.work.ListenableWorker
import com.dallenia.safepath.family.core.exception.RequestErrorException
import dispatch.DispatchErrorObserver
import api.error.ApiErrorCode
import api.error.ErrorType
import app.events.KeyedValue
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import app.workers.DeleteMessageMapper
import com.dallenia.safepath.family.core.data.model.Message
import app.workers.MarkVoiceMessageAction

class UploadErrorHandler<T : Any>
(
    private val worker: UploadAndSendVoiceMessageWorker,
    private val payloadId: Long,
    private val callback: SingleEmitter<ListenableWorker.Result>
) : Consumer<T> {

    /**
     * The value must be a Throwable; anything else fails the cast.
     */
    override fun accept(error: T) {
        Timber.e(error as Throwable, "doOnError()")

        if (error is RequestErrorException) {
            Timber.d("ErrorType == ${error.requestError}")

            if (error.requestError === ApiErrorCode.FORBIDDEN) {
                worker.apply {
                    eventBus.post(KeyedValue("FORBIDDEN_ERROR", ErrorType.FORBIDDEN))
                    // andThen starts the marking step only after the deletion completes;
                    // DispatchErrorObserver receives the original error together with the emitter.
                    messagesRepository.messageDao.getByPayloadId(payloadId)
                        .flatMapCompletable(DeleteMessageMapper<Message, io.reactivex.rxjava3.core.Completable>(this))
                        .andThen(io.reactivex.rxjava3.core.Completable.create(MarkVoiceMessageAction(this, payloadId)))
                        .subscribe(DispatchErrorObserver(error, callback))
                }
            } else {
                callback.onSuccess(ListenableWorker.Result.retry())
            }
        } else {
            callback.onError(error)
        }
    }
}
