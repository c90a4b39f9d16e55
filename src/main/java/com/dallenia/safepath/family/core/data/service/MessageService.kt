/*
 * Contract for device messages keyed by type strings and PayloadType: fetching lists once,
 * observing them as a Flowable, clearing and deleting, creating and sending, pushing to devices,
 * and a synchronous pending check. getUnreadMessages is the only member with a body, and it
 * forwards the peer device udid as the method argument of fetchMessages.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.PayloadType

interface MessageService {

    fun fetchMessages(method: String, type: PayloadType): io.reactivex.rxjava3.core.Single<List<Message>>
    /** The unread messages of this payload type from the peer device (fetchMessages). */
    fun getUnreadMessages(peerDeviceUdid: String, payloadType: PayloadType): io.reactivex.rxjava3.core.Single<List<Message>> =
        fetchMessages(peerDeviceUdid, payloadType)
    fun getMessages(type: String): io.reactivex.rxjava3.core.Flowable<List<Message>>
    fun clearMessages(type: String): io.reactivex.rxjava3.core.Completable
    fun hasPendingMessages(type: String): Boolean
    fun pushToDevices(devices: List<Device?>): io.reactivex.rxjava3.core.Completable
    fun createMessage(type: String, method: PayloadType, message: String): io.reactivex.rxjava3.core.Completable
    fun sendMessage2(message: Message): io.reactivex.rxjava3.core.Completable
    fun deleteMessage(uid: String): io.reactivex.rxjava3.core.Completable

}
