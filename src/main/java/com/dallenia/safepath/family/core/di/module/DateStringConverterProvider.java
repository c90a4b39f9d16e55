/*
 * Stateless Dagger factory held as a singleton in InstanceHolder; every get() returns a fresh
 * DateStringConverter rather than a shared one.
 */
package com.dallenia.safepath.family.core.di.module;

import app.datetime.DateStringConverter;

public final class DateStringConverterProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final DateStringConverterProvider INSTANCE = new DateStringConverterProvider();
    }

    @Override
    public Object get() {
        return new DateStringConverter();
    }
}
