package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.PayloadType

/**
 * Voice payload deleter
 */

 /*
    Summary: Deletes a voice payload when given an entry of payload id and payload type.
 */

internal class DeleteVoicePayload(
        private val payloadService: MessageService2
) : fr.k_2<Map.Entry<*, *>, dr.b_2> {

    /*
        Summary: Deletes a voice payload, given its id and type in the form of a Map.Entry object.

        Logs the deletion and deletes the voice payload; other payload types are ignored.
    */

    override fun apply(item: Map.Entry<*, *>): dr.b_2 {
        // The key must be a Number and the value a PayloadType; any other entry types make these
        // casts throw.
        val id = (item.key as Number).toLong()
        val type = item.value as PayloadType
        when {
            // Only voice payloads are deleted; entries of any other type are skipped without
            // logging.
            type === PayloadType.Voice -> {
                vu.a_2.a.a("Deleting voice payload with id $id")
                payloadService.voiceMessagesRepository.deleteById(id)
                        .z(1L)
                        .x()
                        .A()
            }
        }
        return kr.f_2.a
    }
}
