/*
 * Queues and runs a request to unlink all devices through DeviceService, waiting for it and
 * logging a failure as a warning. The queued intent carries no action or extras, and handleIntent
 * never reads it. Every work item for this class therefore makes the same call.
 */
package com.dallenia.safepath.family.core.jobintentservice.status;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.di.FragmentComponentBuilder;

import app.base.BaseIntentService;

import androidx.core.app.JobIntentService;

public class PatchDataJobIntentService extends BaseIntentService {

    public DeviceService settingsService;

    public static void enqueuePatchData(Context context) {
        // Job id 10017 must stay the same for every enqueue of this class, as JobIntentService
        // requires one id per service class.
        JobIntentService.enqueueWork(context, PatchDataJobIntentService.class, 10017, new Intent(context, PatchDataJobIntentService.class));
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Blocks until the call finishes and yields its error, if any
        Throwable error = RxHelpers.g(settingsService.unlinkAllDevices());
        if (error != null) {
            timber.log.Timber.w(error);
        }
    }

    @Override
    public final void onCreate() {
        final FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
        settingsService = (DeviceService) componentBuilder.appComponent.deviceServiceProvider.get();
        super.onCreate();
    }
}
