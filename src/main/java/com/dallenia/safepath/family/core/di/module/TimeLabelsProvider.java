/*
 * Stateless Dagger factory, shared through InstanceHolder, whose get() constructs a new TimeLabels
 * on each call.
 */
package com.dallenia.safepath.family.core.di.module;

import app.common2.TimeLabels;

public final class TimeLabelsProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final TimeLabelsProvider INSTANCE = new TimeLabelsProvider();
    }

    @Override
    public Object get() {
        return new TimeLabels();
    }
}
