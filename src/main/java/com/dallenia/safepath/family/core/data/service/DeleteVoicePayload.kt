package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import com.dallenia.safepath.family.core.data.model.PayloadType

/**
 * Voice payload deleter
 */

 /*
    Summary: Deletes a voice payload when given an entry of payload id and payload type.
 */

internal class DeleteVoicePayload(
        private val payloadService: MessageService2
) : io.reactivex.rxjava3.functions.Function<Map.Entry<*, *>, io.reactivex.rxjava3.core.Completable> {

    /*
        Summary: Deletes a voice payload, given its id and type in the form of a Map.Entry object.

        Logs the deletion and deletes the voice payload; other payload types are ignored.
    */

    override fun apply(item: Map.Entry<*, *>): io.reactivex.rxjava3.core.Completable {
        // The key must be a Number and the value a PayloadType; any other entry types make these
        // casts throw.
        val id = (item.key as Number).toLong()
        val type = item.value as PayloadType
        when {
            // Only voice payloads are deleted; entries of any other type are skipped without
            // logging.
            type === PayloadType.Voice -> {
                Timber.d("Deleting voice payload with id $id")
                return payloadService.voiceMessagesRepository.deleteById(id)
                        .retry(1L)
                        .onErrorComplete()
            }
        }
        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
