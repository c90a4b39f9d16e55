package com.gallevo.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

/** The environment a detector model was released to, by its name; one instance per name. */
public final class ModelEnvironment {
    private static final ConcurrentHashMap<String, ModelEnvironment> BY_NAME = new ConcurrentHashMap<>();

    public final String name;

    private ModelEnvironment(String name) {
        this.name = name;
    }

    public static ModelEnvironment of(String name) {
        return BY_NAME.computeIfAbsent(name, ModelEnvironment::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
