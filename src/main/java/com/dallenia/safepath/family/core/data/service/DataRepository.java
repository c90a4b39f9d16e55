package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Message;

import java.util.Objects;

public final class DataRepository implements io.reactivex.rxjava3.functions.Supplier {
    // 0: source is a DeviceServiceImpl; 1: source is a MessageService2
    public final int kind;
    public final Object source;
    public final Object argument;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                DeviceServiceImpl deviceServiceImpl = (DeviceServiceImpl) this.source;
                String str = (String) this.argument;
                // Only the current device triggers a sync, and Objects.equals accepts a null on
                // either side. Any other id returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE without syncing.
                return Objects.equals(deviceServiceImpl.currentUdid, str) ? deviceServiceImpl.driveManagerProvider.get().setup().onErrorComplete() : io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            default:
                MessageService2 messageService2 = (MessageService2) this.source;
                Message message = (Message) this.argument;
                return messageService2.saveSentMessage(message);
        }
    }

    /**
     * obj and obj2 must fit kind. Kind 0 casts them to DeviceServiceImpl and String, and any other
     * kind to MessageService2 and Message.
     */
    public DataRepository(Object obj, Object obj2, int i) {
        this.kind = i;
        this.source = obj;
        this.argument = obj2;
    }
}
