/*
 * Stateless Dagger factory held as one InstanceHolder singleton; each get() returns a new
 * ResponseBodyConverterFactory built with no inputs.
 */
package com.dallenia.safepath.family.core.di.module;

import app.retry.ResponseBodyConverterFactory;

public final class ResponseBodyConverterFactoryProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final ResponseBodyConverterFactoryProvider INSTANCE = new ResponseBodyConverterFactoryProvider();
    }

    @Override
    public Object get() {
        return new ResponseBodyConverterFactory();
    }
}
