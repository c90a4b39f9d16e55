/*
 * An RxJava Action that tracks an analytics event with the apiErrorHandler of its
 * ProfileServiceImpl owner: kinds 0 and 1 send PROFILES_REFRESHED, and every other kind sends
 * DEVICES_REFRESHED. ProfileRefreshTask sends the same event for its kind 0.
 */
package com.dallenia.safepath.family.core.data.service;

import analytics.Analytics;
import io.reactivex.rxjava3.functions.Action;

public final class RefreshBroadcastTask implements Action {
    public final int kind;
    public final ProfileServiceImpl owner;

    public RefreshBroadcastTask(ProfileServiceImpl profileServiceImpl, int i) {
        this.kind = i;
        this.owner = profileServiceImpl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Analytics.trackEvent("PROFILES_REFRESHED", this.owner.apiErrorHandler);
                return;
            case 1:
                Analytics.trackEvent("PROFILES_REFRESHED", this.owner.apiErrorHandler);
                return;
            default:
                Analytics.trackEvent("DEVICES_REFRESHED", this.owner.apiErrorHandler);
                return;
        }
    }
}
