package com.gallevo.sdk;

import b.v.a.q;

/** One setting warning reported by the drive SDK's settings check; a is its kind. */
public class GallevoWarning {
    public final q a;

    public GallevoWarning(q a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "GallevoWarning{" + a + "}";
    }
}
