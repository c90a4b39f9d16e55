package com.gallevo.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

/** The data region a driver's records belong to, by its code; one instance per code. */
public final class Region {
    private static final ConcurrentHashMap<String, Region> BY_CODE = new ConcurrentHashMap<>();

    public final String code;

    private Region(String code) {
        this.code = code;
    }

    public static Region of(String code) {
        return BY_CODE.computeIfAbsent(code, Region::new);
    }

    @Override
    public String toString() {
        return code;
    }
}
