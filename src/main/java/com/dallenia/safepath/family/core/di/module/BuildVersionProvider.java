/*
 * Dagger factory shared as one InstanceHolder singleton; each get() builds a BuildVersion from the
 * fixed values 7, 14 and 0 and throws NullPointerException with Dagger's standard message if from
 * returns null.
 */
package com.dallenia.safepath.family.core.di.module;

import com.dallenia.safepath.family.core.data.model.BuildVersion;

import java.util.Objects;

public final class BuildVersionProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final BuildVersionProvider INSTANCE = new BuildVersionProvider();
    }

    @Override
    public Object get() {
        BuildVersion from = BuildVersion.Companion.from(7, 14, 0);
        Objects.requireNonNull(from, "Cannot return null from a non-@Nullable @Provides method");
        return from;
    }
}
