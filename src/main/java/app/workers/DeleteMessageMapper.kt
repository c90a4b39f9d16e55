/*
 * RxJava Function that casts each item to Message, deletes it through the worker's message DAO,
 * and returns the delete result cast to R.
 */
package app.workers

import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.workers.UploadAndSendVoiceMessageWorker

import io.reactivex.rxjava3.functions.Function

class DeleteMessageMapper<T, R>(val worker: UploadAndSendVoiceMessageWorker) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(source: T): R = worker.messagesRepository.messageDao.delete(source as Message) as R
}
