/*
 * Refreshes geofence registration on a JobIntentService worker thread. enqueueRefresh queues an
 * ACTION_REFRESH intent carrying a force flag, and handleIntent passes that flag to
 * GeofenceRequester.updateGeofences, then calls GeofenceRefiner.checkGeofencesManually.
 */
package com.dallenia.safepath.family.core.geofence;

import android.content.Context;
import android.content.Intent;

import app.base.BaseIntentService;

import app.di.FragmentComponentBuilderImpl;

import androidx.core.app.JobIntentService;

public final class GeofenceJobIntentService extends BaseIntentService {

    public GeofenceRequester geofenceRequester;

    public static void enqueueRefresh(Context context, boolean force) {
        Intent intent = new Intent(context, GeofenceJobIntentService.class);
        intent.setAction("ACTION_REFRESH");
        intent.putExtra("EXTRA_FORCE_REFRESH", force);
        // JobIntentService expects one fixed job id per service class, so every enqueue must keep
        // using 10021.
        JobIntentService.enqueueWork(context, GeofenceJobIntentService.class, 10021, intent);
    }

    @Override
    public final void onCreate() {
        // The requester is resolved before super.onCreate(), so it is set before any intent can be
        // handled.
        geofenceRequester = ((FragmentComponentBuilderImpl) getComponent()).appComponent.geofenceRequesterProvider.get();
        super.onCreate();
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Intents with any other action are ignored.
        if ("ACTION_REFRESH".equals(intent.getAction())) {
            boolean forceRefresh = intent.getBooleanExtra("EXTRA_FORCE_REFRESH", false);
            geofenceRequester.updateGeofences(forceRefresh);
            GeofenceRefiner.checkGeofencesManually(null);
        }
    }
}
