/*
 * Stateless Dagger factory, shared through InstanceHolder, whose get() returns whatever
 * ApiUrls.create() produces, with no arguments and no null check.
 */
package com.dallenia.safepath.family.core.di.module;

import api.client.ApiUrls;

public final class StaticServiceProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final StaticServiceProvider INSTANCE = new StaticServiceProvider();
    }

    @Override
    public Object get() {
        return ApiUrls.create();
    }
}
