/*
 * Supplies a CompletableSource, built fresh on each get call, for one of two message tasks; the
 * constructor argument order picks the kind. Kind 0 deletes the voice payloads listed in a map.
 * Kind 1 hands a message to the owner's saveSentMessage. Nothing is built until get is called.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Message;

import java.util.Map;

public final class MessageSupplier implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.CompletableSource> {
    // 0: payload is a map of payloads; 1: payload is a message to save
    public final int kind;
    public final MessageService2 owner;
    public final Object payload;

    @Override
    public final io.reactivex.rxjava3.core.CompletableSource get() {
        switch (this.kind) {
            case 0:
                Map payloadMap = (Map) this.payload;
                MessageService2 messageService2 = this.owner;
                io.reactivex.rxjava3.core.Observable entries = io.reactivex.rxjava3.core.Observable.fromIterable(payloadMap.entrySet());
                DeleteVoicePayload mapper = new DeleteVoicePayload(messageService2);
                // The capacity hint is the constant 2, so this check always passes.
                io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(2, "capacityHint");
                // Turns each map entry into a Completable with DeleteVoicePayload and runs them
                // one after another. Two entries are prefetched, and ErrorMode.IMMEDIATE stops the
                // whole sequence at the first failing entry. An empty map completes at once.
                return new io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable<>(entries, mapper, io.reactivex.rxjava3.internal.util.ErrorMode.IMMEDIATE, 2);
            default:
                MessageService2 messageService22 = this.owner;
                Message message = (Message) this.payload;
                return messageService22.saveSentMessage(message);
        }
    }

    public MessageSupplier(MessageService2 messageService2, Message message) {
        this.kind = 1;
        this.owner = messageService2;
        this.payload = message;
    }

    public MessageSupplier(Map payloadMap, MessageService2 messageService2) {
        this.kind = 0;
        this.payload = payloadMap;
        this.owner = messageService2;
    }
}
