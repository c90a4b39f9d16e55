/*
 * Finds the stored message whose payload id equals the incoming number and wraps it as a Maybe for
 * flatMap. The URL is only logged. The worker's messagesRepository must already be set.
 */
package com.dallenia.safepath.family.core.workers

import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class PayloadIdMapper<T : Any, R : Any>
(
    private val url: String,
    private val worker: UploadAndSendVoiceMessageWorker
) :
    Function<T, R> {
    @Throws(Exception::class)
    override fun apply(id: T): R {
        Timber.d("Voice updated: url $url")
        return worker.messagesRepository.messageDao.getByPayloadId((id as Number).toLong()).toMaybe() as R
    }
}
