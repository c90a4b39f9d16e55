/*
 * An RxJava Action whose effect depends on kind: 0 tracks the PROFILES_REFRESHED analytics event
 * with the owner's apiErrorHandler, and any other value removes PREFS_LOCAL_PROFILE from the
 * owner's preferences.
 */
package com.dallenia.safepath.family.core.data.service;

import analytics.Analytics;
import io.reactivex.rxjava3.functions.Action;

public final class ProfileRefreshTask implements Action {
    public final int kind;
    public final ProfileServiceImpl owner;

    public ProfileRefreshTask(ProfileServiceImpl owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Analytics.trackEvent("PROFILES_REFRESHED", this.owner.apiErrorHandler);
                return;
            default:
                this.owner.preferences.edit().remove("PREFS_LOCAL_PROFILE").apply();
                return;
        }
    }
}
