/*
 * Wraps a chat message with a payload of any type and copies the message's type into payloadType
 * once, at construction.
 */
package app.chat.voice

import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.PayloadType

class VoiceMessageItem<T>(
    @JvmField val message: Message,
    val payload: T
) {
    @JvmField val payloadType: PayloadType = message.type
}
