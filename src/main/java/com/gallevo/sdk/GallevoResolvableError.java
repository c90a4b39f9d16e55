package com.gallevo.sdk;

import android.content.Intent;

import b.v.a.q;

/** A setting error the user can resolve in the settings screen that navigableIntent opens. */
public class GallevoResolvableError extends GallevoError {
    public final Intent navigableIntent;

    public GallevoResolvableError(q type, Intent navigableIntent) {
        super(type);
        this.navigableIntent = navigableIntent;
    }

    public Intent getNavigableIntent() {
        return navigableIntent;
    }
}
