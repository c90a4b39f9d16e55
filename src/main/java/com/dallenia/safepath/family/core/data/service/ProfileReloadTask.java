/*
 * An RxJava Action that calls notifyGeofencesRefreshed on its GeofenceServiceImpl owner whenever
 * the chain it is attached to runs it.
 */
package com.dallenia.safepath.family.core.data.service;

import io.reactivex.rxjava3.functions.Action;

public final class ProfileReloadTask implements Action {
    public final int kind;
    public final GeofenceServiceImpl owner;

    public ProfileReloadTask(GeofenceServiceImpl geofenceService, int i) {
        this.kind = i;
        this.owner = geofenceService;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so every value of kind, 0 or not, behaves alike.
        switch (this.kind) {
            case 0:
                GeofenceServiceImpl geofenceService = this.owner;
                geofenceService.notifyGeofencesRefreshed();
                return;
            default:
                GeofenceServiceImpl geofenceService2 = this.owner;
                geofenceService2.notifyGeofencesRefreshed();
                return;
        }
    }
}
