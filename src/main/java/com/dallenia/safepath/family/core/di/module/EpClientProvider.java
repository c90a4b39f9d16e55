package com.dallenia.safepath.family.core.di.module;

import profile.ProfileMapper;

/** Provides the {@link ProfileMapper} of the profile service; a new one per get(). */
public final class EpClientProvider implements dagger.internal.Factory<ProfileMapper> {

    public static final class InstanceHolder {
        public static final EpClientProvider INSTANCE = new EpClientProvider();
    }

    @Override
    public ProfileMapper get() {
        return new ProfileMapper();
    }
}
