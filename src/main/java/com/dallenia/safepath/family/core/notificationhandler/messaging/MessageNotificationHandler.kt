/*
 * Handles an incoming message push notification. It fills in the message's conversation id, looks
 * up the sending device, and passes the message to MessageService.sendMessage2. If that succeeds,
 * it may post a user-visible message notification. The message service and a string holder used to
 * decide whether to show the notification are obtained from the app component when the handler is
 * constructed.
 */
package com.dallenia.safepath.family.core.notificationhandler.messaging

import android.content.Context
import androidx.compose.ui.platform.RxHelpers
import app.bootstrap.StringValueHolder
import app.device.AppUtils
import app.di.AppComponent
import timber.log.Timber
import app.notifications.MessageNotification
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.data.service.MessageService
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler
import app.overlay.DispatchHolder

class MessageNotificationHandler (
    context: Context,
    notification: Notification<*>,
) : BaseNotificationHandler(context, notification) {

    private val messageService: MessageService = (applicationComponent as AppComponent).messagesServiceProvider.get()
    private val messageNotificationManager: StringValueHolder = (applicationComponent as AppComponent).messageNotificationManagerProvider.get()

    override fun handle() {
        super.handle()
        val message = Notification<Message>(notification).data
        // The conversation id is derived from this device's id and the sender, so each sender maps
        // to one conversation on this device.
        message.conversationId = Message.buildConversationId(AppUtils.getDeviceId(context), message.from)
        // The device is looked up before sending, so the notification built later can show the
        // sender's device.
        val device: Device = (applicationComponent as AppComponent).getDeviceService().get(message.from)
        // A non-null result from the RxHelpers.g call is logged and ends handling, so no
        // notification is posted for a message that failed here.
        RxHelpers.g(messageService.sendMessage2(message))?.let {
            Timber.e(it)
            return
        }

        message.conversationId.apply {
            // The notification is suppressed only when the holder's value equals this conversation
            // id. Any other value, including null, lets it be shown.
            val shouldShowNotification = messageNotificationManager.value != this
            Timber.d("shouldShowNotificationForConversation($this) : $shouldShowNotification")
            if (shouldShowNotification) {
                DispatchHolder.forPayload(MessageNotification(context)
                    .apply {
                        // The builder receives the original, untyped notification rather than the
                        // parsed Message.
                        setNotification(this@MessageNotificationHandler.notification)
                        setDevice(device)
                    })
                    .sendNotification()
            }
        }
    }

}
