/*
 * Builds a device command tagged as a message from a domain message by copying its payload, type,
 * creation time, sender and recipient into a nested value type.
 */
package com.dallenia.safepath.family.core.data.model.command

import com.dallenia.safepath.family.core.data.model.PayloadType
import java.util.Date

/**
 * The constructor is private, so instances come only through create.
 */
class MessageCommand private constructor(val message: Message) : DeviceCommand(DeviceCommandType.Message) {

    companion object {
        /**
         * The parameter is the model-package Message, not the nested one declared below.
         */
        fun create(message: com.dallenia.safepath.family.core.data.model.Message) =
            Message(
                payload = message.payload,
                type = message.type,
                createdAt = message.createdAt,
                from = message.from,
                to = message.to,
            )
                .let { MessageCommand(it) }
    }

    data class Message(
        val payload: String,
        val type: PayloadType,
        val createdAt: Date,
        val from: String,
        val to: String,
    )
}
