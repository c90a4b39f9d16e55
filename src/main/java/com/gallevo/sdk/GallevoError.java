package com.gallevo.sdk;

import b.v.a.q;

/** One setting error reported by the drive SDK's settings check: its kind. */
public class GallevoError {
    public final q type;

    public GallevoError(q type) {
        this.type = type;
    }

    public q getType() {
        return type;
    }

    @Override
    public String toString() {
        return "GallevoError{" + type + "}";
    }
}
