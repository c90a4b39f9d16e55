/*
 * Manages one device owner's conversations with peer devices. It builds messages, sends text ones
 * to the peer as device commands, stores voice recordings through the voice repository, and keeps
 * a conversation within a size limit. Every read, clear, prune and unread query is keyed by a
 * conversation id built from deviceOwnerUdid and the peer's udid. saveSentMessage and sendMessage2
 * both run pruneMessageHistory before their create step, and pruning deletes the oldest rows
 * before it removes their payloads. Clearing and pushToDevices use the same payload cleanup, so
 * payloads tied to deleted rows are handled in one place.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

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
import app.common2.ContactsQuery
import voicemessage.VoiceMessageStorage
import java.util.Date

/**
 * deviceOwnerUdid is the local side of every conversation id built here. messagesRepository holds
 * the message rows, and voiceMessagesRepository holds the voice records that voice rows point to
 * through payloadDataId.
 */
class MessageService2(
    @JvmField val messagesRepository: MessageRepository,
    @JvmField val voiceMessagesRepository: VoiceMessageRepository,
    val voiceMessageFileManager: VoiceMessageStorage,
    val clientConfigurationService: AppSettings,
    val deviceService: DeviceService,
    val deviceOwnerUdid: String,
) :
    MessageService {

    /**
     * Voice payloads are stored as a voice record first, and text payloads are sent to the peer
     * first. Only after that step succeeds is the message saved.
     */
    override fun createMessage(payload: String, payloadType: PayloadType, peerDeviceUdid: String): io.reactivex.rxjava3.core.Completable {
        Timber.d("sendMessage($payload, $payloadType, $peerDeviceUdid)")
        return when (payloadType) {
            PayloadType.Voice -> {
                // The voice record is built with the recording's length, read from storage for
                // this payload. The record's id and fileName then feed the message built below.
                voiceMessagesRepository.create(
                    VoiceMessage(
                        payload,
                        "",
                        false,
                        true,
                        voiceMessageFileManager.retrieveLength(payload)
                    )
                ).flatMapCompletable { voiceMessage: VoiceMessage ->
                    Timber.d("voice item: ${voiceMessage.id}")
                    Timber.d("Save message to db")
                    // The message carries the stored file name as its payload, not the raw input
                    // payload, and it starts out marked as seen.
                    val message = Message().apply {
                        conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
                        createdAt = Date()
                        from = deviceOwnerUdid
                        to = peerDeviceUdid
                        this.payload = voiceMessage.fileName

                        this.type = payloadType
                        setSeen(true)
                        // Note: payloadDataId is an indication that VoiceMessage payload was used to add this message.
                        this.payloadDataId = voiceMessage.id
                    }
                    // defer builds the save afresh on each subscription, so retry(2) can re-run it
                    // up to twice more after an error, for three attempts in all. The voice record
                    // created above is not created again.
                    io.reactivex.rxjava3.core.Completable.defer(MessageSupplier(this, message)).retry(2L)
                }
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

                val messageCommand = MessageCommand.create(message)
                // andThen subscribes to the save only after the command completes, so a failed
                // send leaves nothing saved. The retry covers only the save, not the send.
                deviceService.sendDeviceCommand(peerDeviceUdid, messageCommand).andThen(
                    io.reactivex.rxjava3.core.Completable.defer(MessageSupplier(this, message)).retry(2L)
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
            ContactsQuery.INSTANCE.isContactOfDevice(device, deviceOwnerUdid)
        }
    }

    override fun getMessages(peerDeviceUdid: String): io.reactivex.rxjava3.core.Flowable<List<Message>> {
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        return messagesRepository.getMessagesFor(conversationId)
    }

    /**
     * The limit is read from the peer's device data when it is a watch (a WearableSubDevice); a phone
     * peer sets none, so its conversation is not pruned.
     */
    fun getMaxMessagesCount(remotePeerUdid: String): Int =
        ((deviceService.get(remotePeerUdid)?.getData() as? SingleDeviceData)?.device as? WearableSubDevice)?.maxNumberOfMessages ?: Int.MAX_VALUE

    /**
     * The history limit comes from the recipient (message.to), so a message sent to a watch trims
     * that watch's conversation. Pruning must complete before the create step starts.
     */
    fun saveSentMessage(message: Message): io.reactivex.rxjava3.core.Completable {
        val removeFromHistory = pruneMessageHistory(message.conversationId, getMaxMessagesCount(message.to))
        val createObservable = io.reactivex.rxjava3.internal.operators.completable.CompletableCreate(CreateMessageOnSubscribe(this, message))

        return removeFromHistory.andThen(createObservable)
    }

    override fun clearMessages(peerDeviceUdid: String): io.reactivex.rxjava3.core.Completable {
        Timber.d("clearConversationHistoryFor($peerDeviceUdid)")
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)

        // firstOrError takes one snapshot of the conversation and fails if the stream completes
        // without emitting. Payload ids can only be read from these rows, so the rows are deleted
        // last, after their payloads are removed.
        return messagesRepository.getMessagesFor(conversationId).firstOrError()
            .map(::buildPayloadMap)
            .flatMapCompletable { map: Map<Long, PayloadType> ->
                Timber.d("payloadMap $map")
                removeMessagePayloads(map)
            }
            .andThen(io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle(messagesRepository.removeMessagesByConversationId(conversationId)
                          .doOnSuccess { removed: Int -> Timber.d("Removed $removed") }))
    }

    /**
     * Maps each message's payloadDataId to its type and skips messages without one. If two
     * messages share an id, the later one in the list wins.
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
    fun pruneMessageHistory(conversationId: String, historySize: Int): io.reactivex.rxjava3.core.Completable {
        // A failed count is treated as zero, so pruning is skipped rather than failing the save
        // that follows.
        val getMessagesCount: io.reactivex.rxjava3.core.Single<Int> =
            messagesRepository.getMessagesCount(conversationId).onErrorResumeWith(io.reactivex.rxjava3.core.Single.just(0))
        val getMessagesCountError = io.reactivex.rxjava3.internal.operators.single.SingleMap(getMessagesCount, io.reactivex.rxjava3.functions.Function<Int, Int> { messagesCount: Int ->
            Timber.d("messages count $messagesCount")
            // With historySize 10, a count of 10 gives overflow 0 and removes 1, leaving 9 so the
            // next message makes 10. A count of 12 removes 3, and a count of 5 gives -5 and
            // removes none. The Int.MAX_VALUE default always yields a negative overflow, so
            // nothing is pruned.
            val removeFromHistoryCount = messagesCount - historySize
            Timber.d("messages overflow $removeFromHistoryCount")
            if (removeFromHistoryCount >= 0) removeFromHistoryCount + 1 else 0
        })
        val getMessagesToRemove = io.reactivex.rxjava3.internal.operators.single.SingleMap(getMessagesCountError, io.reactivex.rxjava3.functions.Function<Int, List<Message>> { removeHistoryCount: Int ->
            Timber.d("removeFromHistoryCount : $removeHistoryCount")
            if (removeHistoryCount > 0) {
                // blockingGet waits for the query on whatever thread subscribed to this chain.
                messagesRepository.getOldestMessages(removeHistoryCount, conversationId).blockingGet()
            } else {
                listOf<Message>()
            }
        })
        val getAffectedPayloads = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(
            getMessagesToRemove,
            io.reactivex.rxjava3.functions.Function<List<Message>, io.reactivex.rxjava3.core.Single<Map<Long, PayloadType>>> { messages: List<Message> ->
                Timber.d("Messages to remove: $messages")
                if (messages.isNotEmpty()) {
                    val payloadMap = buildPayloadMap(messages)
                    // A failed delete becomes -1. With 0 or -1 the collected payload map is
                    // dropped, so no payloads are removed for rows that may still exist.
                    val removedCount: Int =
                        messagesRepository.deleteOldestMessages(messages.size, conversationId)
                            .onErrorReturnItem(-1).blockingGet()
                    if (removedCount > 0) {
                        Timber.d("Removed $removedCount from message repository")
                        io.reactivex.rxjava3.core.Single.just<Map<Long, PayloadType>>(payloadMap)
                    } else {
                        // proceed only if cache deleted successfully
                        io.reactivex.rxjava3.core.Single.just<Map<Long, PayloadType>>(mutableMapOf<Long, PayloadType>())
                    }
                } else {
                    io.reactivex.rxjava3.core.Single.just<Map<Long, PayloadType>>(mapOf())
                }
            })
        val removePayloads = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(getAffectedPayloads, io.reactivex.rxjava3.functions.Function<Map<Long, PayloadType>, io.reactivex.rxjava3.core.Completable> { payloadMap ->
            Timber.d("payloadMap $payloadMap")
            removeMessagePayloads(payloadMap)
        })
        return removePayloads
    }

    private fun removeMessagePayloads(payloadMap: Map<Long, PayloadType>): io.reactivex.rxjava3.core.Completable {
        Timber.d("removeMessagePayloadRepository($payloadMap)")
        // An empty map completes at once and never builds the deferred removal.
        if (payloadMap.isEmpty()) {
            Timber.d("Payload Map is empty. Completing..")
            return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        } else {
            Timber.d("payloadMap entries: ${payloadMap.entries}")
            // Because of the deferral, the removal is only built when this Completable is
            // subscribed.
            return io.reactivex.rxjava3.internal.operators.completable.CompletableDefer(MessageSupplier(payloadMap, this))
        }
    }

    override fun fetchMessages(peerDeviceUdid: String, payloadType: PayloadType): io.reactivex.rxjava3.core.Single<List<Message>> {
        val conversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        // The payload type is passed by its enum name, for example "Voice".
        return messagesRepository.getUnreadMessages(conversationId, payloadType.name)
    }

    /**
     * Clears every stored conversation whose remote peer is not among the given devices' udids. A
     * null device maps to null, which matches no peer id because extractRemotePeerIds drops empty
     * ids.
     */
    override fun pushToDevices(devices: List<Device?>): io.reactivex.rxjava3.core.Completable {
        Timber.d("removeConversationForNonExistingDevices($devices)")

        val filteredDevices = devices.map {
            it?.udid
        }

        // Conversation ids are reduced to remote peer ids, and each peer is handled as its own
        // Completable. One failing clear therefore fails the whole result, which is logged and
        // passed on.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(
            messagesRepository.getDistinctConversationIds()
                .flatMap { conversationIds: List<String> -> io.reactivex.rxjava3.core.Single.just(extractRemotePeerIds(conversationIds)) },
            io.reactivex.rxjava3.functions.Function<List<String>, List<String>> { remotePeerIds: List<String> -> remotePeerIds }
        )
            .flattenAsFlowable { it }.flatMapCompletable { remotePeerId: String ->
                if (!filteredDevices.contains(remotePeerId)) {
                    Timber.d("Removing conversation for $remotePeerId...")
                    clearMessages(remotePeerId)
                } else {
                    Timber.d("Keeping conversation for id $remotePeerId")
                    io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                }
            }
            .doOnError { err: Throwable ->
                Timber.w(err)
            }
    }

    override fun deleteMessage(peerDeviceUdid: String): io.reactivex.rxjava3.core.Completable {
        val deviceConversationId = Message.buildConversationId(deviceOwnerUdid, peerDeviceUdid)
        return messagesRepository.markAllMessagesAsRead(deviceConversationId)
    }

    /**
     * Fails at once with IllegalStateException when conversationId is null or empty, before any
     * pruning or write. Otherwise the history limit comes from the sender (message.from), unlike
     * saveSentMessage, which uses the recipient.
     */
    override fun sendMessage2(message: Message): io.reactivex.rxjava3.core.Completable {
        Timber.d("saveMessage($message)")
        if (TextUtils.isEmpty(message.conversationId)) {
            return io.reactivex.rxjava3.core.Completable.error(IllegalStateException("message.conversationId not set"))
        }

        val removeFromHistory = pruneMessageHistory(
            message.conversationId,
            getMaxMessagesCount(message.from)
        )
        val addResponse = io.reactivex.rxjava3.internal.operators.completable.CompletableCreate(CreateMessageOnSubscribe(message, this))

        return removeFromHistory.andThen(addResponse)
    }

    // Emitter callbacks for the outcome of saving a message
    class CreateCompleteConsumer(private val emitter: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.functions.Consumer<Message> {

        override fun accept(message: Message) {
            Timber.d("new message created")
            (emitter as io.reactivex.rxjava3.core.CompletableEmitter).onComplete()
        }
    }

    /**
     * Passes the error on unchanged, so the Completable fails with the same throwable.
     */
    class CreateErrorConsumer(private val emitter: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Timber.d("error when creating new message")
            (emitter as io.reactivex.rxjava3.core.CompletableEmitter).onError(error)
        }
    }

    /**
     * Does the same as CreateCompleteConsumer, without the log line.
     */
    class SaveCompleteConsumer(private val emitter: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.functions.Consumer<Message> {

        override fun accept(message: Message) {
            (emitter as io.reactivex.rxjava3.core.CompletableEmitter).onComplete()
        }
    }

    class SaveErrorConsumer(private val emitter: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        override fun accept(error: Throwable) {
            (emitter as io.reactivex.rxjava3.core.CompletableEmitter).onError(error)
        }
    }

    companion object Singleton {

        /**
         * Turns conversation ids into peer ids through Message.getRemotePeerIdFromConversationId.
         * Null or empty results are dropped, so ids that yield no peer never reach clearMessages.
         */
        private fun extractRemotePeerIds(conversationIds: List<String>): List<String> {
            val remotePeerIds = mutableListOf<String>()
            Timber.d("Conversation Ids $conversationIds")
            conversationIds.forEach { conversationId ->
                val remotePeerUdid = Message.getRemotePeerIdFromConversationId(conversationId)
                if (!TextUtils.isEmpty(remotePeerUdid)) {
                    remotePeerIds.add(remotePeerUdid)
                }
            }
            Timber.d("conversationRemotePeerIds list: $remotePeerIds")
            return remotePeerIds
        }
    }
}
