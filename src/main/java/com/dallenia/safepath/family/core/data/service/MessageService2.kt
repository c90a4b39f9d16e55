package com.dallenia.safepath.family.core.data.service

import android.text.TextUtils
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.PayloadType
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.VoiceMessage
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.model.command.MessageCommand
import com.dallenia.safepath.family.core.data.repository.MessageRepository
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository
import contact.ContactUtils
import voicemessage.VoiceMessageStorage
import java.util.Date

class MessageService2(
    val messagesRepository: MessageRepository,
    val voiceMessagesRepository: VoiceMessageRepository,
    val voiceMessageFileManager: VoiceMessageStorage,
    val clientConfigurationService: AppSettings,
    val deviceService: DeviceService,
    val deviceOwnerUdid: String,
) :
    MessageService {

    override fun createMessage(payload: String, payloadType: PayloadType, peerDeviceUdid: String): dr.b_2 {
        vu.a_2.a.a("sendMessage($payload, $payloadType, $peerDeviceUdid)")
        return when (payloadType) {
            PayloadType.Voice -> {
                voiceMessagesRepository.create2(
                    VoiceMessage(
                        payload,
                        "",
                        false,
                        true,
                        voiceMessageFileManager.retrieveLength2(payload)
                    )
                ).j { voiceMessage: VoiceMessage ->
                    vu.a_2.a.a("voice item: ${voiceMessage.id}")
                    vu.a_2.a.a("Save message to db")
                    val message = Message().apply {
                        // Owner first, peer second: every method here builds the id in this order,
                        // so they all address the same conversation.
                        conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
                        createdAt = Date()
                        from = deviceOwnerUdid
                        to = peerDeviceUdid
                        // The message stores the voice record's file name, not the payload string
                        // passed in.
                        this.payload = voiceMessage.fileName

                        this.type = payloadType
                        // Messages created on this device start out as seen.
                        setSeen(true)
                        // Note: payloadDataId is an indication that VoiceMessage payload was used to add this message.
                        this.payloadDataId = voiceMessage.id
                    }
                    dr.b_2.l(MessageSupplier(this, message)).z(2L)
                }.e(VoiceMessageCompletionSource.INSTANCE)
            }
            PayloadType.Text -> {
                val message = Message().apply {
                    conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
                    createdAt = Date()
                    from = deviceOwnerUdid
                    to = peerDeviceUdid
                    this.payload = payload

                    this.type = payloadType
                    setSeen(true)
                }

                // Text is sent to the peer as a device command; voice is first stored as a
                // VoiceMessage record.
                val messageCommand = MessageCommand.create(message)
                deviceService.sendDeviceCommand(peerDeviceUdid, messageCommand).e(
                    dr.b_2.l(MessageLookupSupplier(this, message, 1)).z(2L)
                )
            }
        }
    }

    // true when the peer device is known and has this device as a contact
    override fun hasPendingMessages(peerDeviceUdid: String): Boolean {
        val device = deviceService.get(peerDeviceUdid)
        return if (device == null) {
            false
        } else {
            ContactUtils.isContactOfDevice(device, deviceOwnerUdid)
        }
    }

    override fun getMessages(peerDeviceUdid: String): dr.h_2<List<Message>> {
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        return messagesRepository.getMessagesFor(conversationId)
    }

    /**
     * The limit is read from the peer's device data, which must hold a WearableSubDevice.
     */
    fun getMaxMessagesCount(remotePeerUdid: String): Int =
        (deviceService.get(remotePeerUdid).getData(SingleDeviceData::class.java).device as WearableSubDevice).maxNumberOfMessages

    fun saveSentMessage(message: Message): dr.b_2 {
        val removeFromHistory = pruneMessageHistory(message.conversationId, getMaxMessagesCount(message.to))
        val createObservable = kr.b_2(CreateMessageOnSubscribe(this, message))

        // Pruning leaves room for exactly one more message, which is the one created here, so the
        // stored count stays within the peer's maxNumberOfMessages.
        return removeFromHistory.e(createObservable)
    }

    override fun clearMessages(peerDeviceUdid: String): dr.b_2 {
        vu.a_2.a.a("clearConversationHistoryFor($peerDeviceUdid)")
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)

        // The messages are read before the conversation is removed because their payloadDataId is
        // the only link to the voice records that must also go.
        return messagesRepository.getMessagesFor(conversationId).j()
            .o(::buildPayloadMap)
            .j { map: Map<Long, PayloadType> ->
                vu.a_2.a.a("payloadMap $map")
                removeMessagePayloads(map)
            }
            .e(kr.i_2(messagesRepository.removeMessagesByConversationId(conversationId)
                          .s { removed: Int -> vu.a_2.a.a("Removed $removed") }))
    }

    /**
     * Only messages with a payloadDataId are kept, so text messages drop out. Messages sharing an
     * id keep the type of the last one.
     */
    private fun buildPayloadMap(messages: List<Message>): Map<Long, PayloadType> {
        val payloadTypeMap = mutableMapOf<Long, PayloadType>()

        messages.forEach { message ->
            if (message.payloadDataId != null) {
                payloadTypeMap[message.payloadDataId] = message.type
            }
        }

        return payloadTypeMap
    }

    // Removes the oldest messages so that the conversation keeps room for one more within historySize
    fun pruneMessageHistory(conversationId: String, historySize: Int): dr.b_2 {
        val getMessagesCount: dr.u_2<Int> =
            messagesRepository.getMessagesCount(conversationId).v(dr.u_2.r(0))
        val getMessagesCountError = pr.p_2(getMessagesCount, fr.k_2<Int, Int> { messagesCount: Int ->
            vu.a_2.a.a("messages count $messagesCount")
            val removeFromHistoryCount = messagesCount - historySize
            vu.a_2.a.a("messages overflow $removeFromHistoryCount")
            // Worked example with historySize 10: count 10 gives 0 + 1 = 1 removed and leaves 9;
            // count 12 gives 3 removed; count 5 is negative and removes none.
            if (removeFromHistoryCount >= 0) removeFromHistoryCount + 1 else 0
        })
        val getMessagesToRemove = pr.p_2(getMessagesCountError, fr.k_2<Int, List<Message>> { removeHistoryCount: Int ->
            vu.a_2.a.a("removeFromHistoryCount : $removeHistoryCount")
            if (removeHistoryCount > 0) {
                messagesRepository.getOldestMessages(removeHistoryCount, conversationId).d()
            } else {
                listOf<Message>()
            }
        })
        val getAffectedPayloads = pr.j_2(
            getMessagesToRemove,
            fr.k_2<List<Message>, dr.u_2<Map<Long, PayloadType>>> { messages: List<Message> ->
                vu.a_2.a.a("Messages to remove: $messages")
                if (messages.isNotEmpty()) {
                    val payloadMap = buildPayloadMap(messages)
                    val removedCount: Int =
                        messagesRepository.deleteOldestMessages(messages.size, conversationId)
                            .x(-1).d()
                    // A count of zero or less passes on an empty map, so no voice payload is
                    // removed while its message row may still exist.
                    if (removedCount > 0) {
                        vu.a_2.a.a("Removed $removedCount from message repository")
                        dr.u_2.r<Map<Long, PayloadType>>(payloadMap)
                    } else {
                        // proceed only if cache deleted successfully
                        dr.u_2.r<Map<Long, PayloadType>>(mutableMapOf<Long, PayloadType>())
                    }
                } else {
                    dr.u_2.r<Map<Long, PayloadType>>(mapOf())
                }
            })
        val removePayloads = pr.k_2(getAffectedPayloads, fr.k_2<Map<Long, PayloadType>, dr.b_2> { payloadMap ->
            vu.a_2.a.a("payloadMap $payloadMap")
            removeMessagePayloads(payloadMap)
        })
        return removePayloads
    }

    private fun removeMessagePayloads(payloadMap: Map<Long, PayloadType>): dr.b_2 {
        vu.a_2.a.a("removeMessagePayloadRepository($payloadMap)")
        // An empty map does no payload work at all.
        if (payloadMap.isEmpty()) {
            vu.a_2.a.a("Payload Map is empty. Completing..")
            return kr.f_2.a
        } else {
            vu.a_2.a.a("payloadMap entries: ${payloadMap.entries}")
            return kr.c_2(MessageSupplier(payloadMap, this), 0)
        }
    }

    override fun fetchMessages(peerDeviceUdid: String, payloadType: PayloadType): dr.u_2<List<Message>> {
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        // The type filter is the enum constant name, "Voice" or "Text".
        return messagesRepository.getUnreadMessages(conversationId, payloadType.name)
    }

    override fun pushToDevices(devices: List<Device>): dr.b_2 {
        vu.a_2.a.a("removeConversationForNonExistingDevices($devices)")

        val filteredDevices = devices.map {
            it.udid
        }

        // Every stored conversation whose peer udid is not among the given devices is cleared with
        // its payloads, and the rest are kept. An empty device list clears every conversation.
        return pr.l_2(
            messagesRepository.getDistinctConversationIds()
                .l { conversationIds: List<String> -> dr.u_2.r(extractRemotePeerIds(conversationIds)) },
            fr.k_2<List<String>, List<String>> { remotePeerIds: List<String> -> remotePeerIds }
        )
            .k { remotePeerId: String ->
                if (!filteredDevices.contains(remotePeerId)) {
                    vu.a_2.a.a("Removing conversation for $remotePeerId...")
                    clearMessages(remotePeerId)
                } else {
                    vu.a_2.a.a("Keeping conversation for id $remotePeerId")
                    kr.f_2.a
                }
            }
            .o { err: Throwable ->
                vu.a_2.a.n(err)
            }
    }

    override fun deleteMessage(peerDeviceUdid: String): dr.b_2 {
        val deviceConversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        return messagesRepository.markAllMessagesAsRead(deviceConversationId)
    }

    override fun sendMessage2(message: Message): dr.b_2 {
        vu.a_2.a.a("saveMessage($message)")
        // An empty conversationId is rejected first because both pruning and storing are keyed by
        // it.
        if (TextUtils.isEmpty(message.conversationId)) {
            return dr.b_2.s(IllegalStateException("message.conversationId not set"))
        }

        // The history limit is read for message.from here, while saveSentMessage reads it for
        // message.to.
        val removeFromHistory = pruneMessageHistory(
            message.conversationId,
            getMaxMessagesCount(message.from)
        )
        val addResponse = kr.b_2(CreateMessageOnSubscribe(message, this))

        return removeFromHistory.e(addResponse)
    }

    // Emitter callbacks for the outcome of saving a message
    class CreateCompleteConsumer(private val emitter: dr.c_2) : fr.e_2<Message> {

        override fun accept(message: Message) {
            vu.a_2.a.a("new message created")
            (emitter as kr.b_2.a_2).a()
        }
    }

    class CreateErrorConsumer(private val emitter: dr.c_2) : fr.e_2<Throwable> {

        override fun accept(error: Throwable) {
            vu.a_2.a.a("error when creating new message")
            (emitter as kr.b_2.a_2).b(error)
        }
    }

    /**
     * Same emitter signalling as the Create pair, without logging.
     */
    class SaveCompleteConsumer(private val emitter: dr.c_2) : fr.e_2<Message> {

        override fun accept(message: Message) {
            (emitter as kr.b_2.a_2).a()
        }
    }

    class SaveErrorConsumer(private val emitter: dr.c_2) : fr.e_2<Throwable> {

        override fun accept(error: Throwable) {
            (emitter as kr.b_2.a_2).b(error)
        }
    }

    companion object Singleton {

        private fun extractRemotePeerIds(conversationIds: List<String>): List<String> {
            val remotePeerIds = mutableListOf<String>()
            vu.a_2.a.a("Conversation Ids $conversationIds")
            conversationIds.forEach { conversationId ->
                val remotePeerUdid = Message.getRemotePeerIdFromConversationId(conversationId)
                // Conversation ids that yield an empty peer id are dropped, so they are never
                // compared or cleared.
                if (!TextUtils.isEmpty(remotePeerUdid)) {
                    remotePeerIds.add(remotePeerUdid)
                }
            }
            vu.a_2.a.a("conversationRemotePeerIds list: $remotePeerIds")
            return remotePeerIds
        }
    }
}
