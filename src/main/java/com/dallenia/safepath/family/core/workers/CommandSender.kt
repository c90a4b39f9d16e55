/*
 * Turns a stored message into a device command. It sets the uploaded file's location as the
 * message payload, builds a MessageCommand and returns the worker's device-service send call, cast
 * to the caller's type. The worker's deviceService must already be set.
 */
package com.dallenia.safepath.family.core.workers

import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.command.MessageCommand
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class CommandSender<T : Any, R : Any>(
    private val payloadId: String,
    private val worker: UploadAndSendVoiceMessageWorker
) :
    Function<T, R> {

    @Throws(Exception::class)
    override fun apply(message: T): R {
        Timber.d("Message by payloadId: $message")
        (message as Message).payload = payloadId
        with(worker) {
            val messageCommand = MessageCommand.create(message)
            Timber.d("Sending message: $messageCommand")
            return deviceService.sendDeviceCommand(
                message.to,
                messageCommand
            ) as R
        }
    }
}
