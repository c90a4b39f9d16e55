package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.PayloadType

interface MessageService {

    fun fetchMessages(method: String, type: PayloadType): dr.u_2<List<Message>>
    fun getMessages(type: String): dr.h_2<List<Message>>
    fun clearMessages(type: String): dr.b_2
    /**
     * Answers directly with a Boolean, unlike the other members, which all return dr types.
     */
    fun hasPendingMessages(type: String): Boolean
    fun pushToDevices(devices: List<Device?>): dr.b_2
    fun createMessage(type: String, method: PayloadType, message: String): dr.b_2
    fun sendMessage2(message: Message): dr.b_2
    fun deleteMessage(uid: String): dr.b_2

}
