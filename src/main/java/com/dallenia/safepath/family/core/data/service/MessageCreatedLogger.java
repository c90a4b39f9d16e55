package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

/**
 * This is a shared stateless logger. The argument is string-concatenated, so null is logged as
 * "null".
 */
public final class MessageCreatedLogger implements dr.f_2 {
    public static final MessageCreatedLogger INSTANCE = new MessageCreatedLogger();

    @Override
    public final void d(dr.d_2 message) {
        Timber.d("Created message " + message);
    }
}
