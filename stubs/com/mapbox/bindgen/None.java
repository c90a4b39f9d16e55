// Stand-in for Mapbox bindgen, which no registry serves: the "no value" of a successful Expected.
package com.mapbox.bindgen;

public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "None";
    }
}
