/*
 * Saves a Message through the owning MessageService2 when a Completable is subscribed, then
 * completes or fails the emitter through that service's consumer classes. The constructor's
 * argument order alone picks the kind: (Message, MessageService2) gives kind 0, and
 * (MessageService2, Message) gives kind 1. Work starts only on subscription, and nothing runs at
 * construction.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.data.model.VoiceMessage;

public final class CreateMessageOnSubscribe implements io.reactivex.rxjava3.core.CompletableOnSubscribe {
    // 0: stores a voice payload first, then creates the message; 1: only creates the message
    public final int kind;
    public final Message newMessage;
    public final MessageService2 owner;

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        int i = this.kind;
        Message message = this.newMessage;
        MessageService2 owner = this.owner;
        switch (i) {
            case 0:
                // A message of any other type skips the voice step and goes straight to the
                // message insert.
                if (message.getType() == PayloadType.Voice) {
                    VoiceMessage msg = new VoiceMessage("", message.getPayload(), true, false, 0);
                    // blockingGet holds the subscribing thread until the voice insert finishes, so
                    // the id is known before the message is inserted. A null result sets
                    // payloadDataId to null.
                    VoiceMessage voiceMessage = (VoiceMessage) owner.voiceMessagesRepository.insert(msg).blockingGet();
                    message.setPayloadDataId(voiceMessage != null ? Long.valueOf(voiceMessage.getId()) : null);
                }
                Timber.d("Create message " + message.getPayload());
                // Kind 0 reports through the Save consumers and kind 1 through the Create
                // consumers. Both wrap the same emitter, and EMPTY_ACTION handles an insert that
                // finishes without a value.
                owner.messagesRepository.insert(message).subscribe(new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(new MessageService2.SaveCompleteConsumer(emitter), new MessageService2.SaveErrorConsumer(emitter), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
                return;
            default:
                owner.messagesRepository.insert(message).subscribe(new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(new MessageService2.CreateCompleteConsumer(emitter), new MessageService2.CreateErrorConsumer(emitter), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
                return;
        }
    }

    public CreateMessageOnSubscribe(Message message, MessageService2 messageService2) {
        this.kind = 0;
        this.newMessage = message;
        this.owner = messageService2;
    }

    public CreateMessageOnSubscribe(MessageService2 messageService2, Message message) {
        this.kind = 1;
        this.owner = messageService2;
        this.newMessage = message;
    }
}
