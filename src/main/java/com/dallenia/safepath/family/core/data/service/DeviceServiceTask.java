/*
 * An RxJava Action tied to one DeviceServiceImpl: run() calls the owner's onDevicesChanged for
 * every type value, and type 0 follows it with a DEVICE_DELETED event sent through the owner's
 * eventBus.
 */
package com.dallenia.safepath.family.core.data.service;

import analytics.Analytics;

// One completion action per type value; type 0 also reports the deletion.
public final class DeviceServiceTask implements io.reactivex.rxjava3.functions.Action {
    public final int type;
    public final DeviceServiceImpl owner;

    @Override
    public final void run() {
        // Case 1 and the default branch do the same thing, so any int other than 0 only notifies
        // the owner.
        switch (this.type) {
            default: {
                this.owner.onDevicesChanged();
                return;
            }
            case 1: {
                this.owner.onDevicesChanged();
                return;
            }
            case 0: {
                final DeviceServiceImpl owner = this.owner;
                // The change notification runs before the event is logged, so the log call only
                // happens once onDevicesChanged has returned normally.
                owner.onDevicesChanged();
                Analytics.logEvent("DEVICE_DELETED", owner.eventBus);
                return;
            }
        }
    }

    public DeviceServiceTask(DeviceServiceImpl owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
