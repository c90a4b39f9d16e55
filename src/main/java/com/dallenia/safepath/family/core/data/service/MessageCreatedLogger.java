/*
 * Logs each item it receives at debug level, prefixed with "Created message", through one shared
 * stateless instance.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

public final class MessageCreatedLogger implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final MessageCreatedLogger INSTANCE = new MessageCreatedLogger();

    @Override
    public final void accept(Object message) {
        Timber.d("Created message " + message);
    }
}
