/*
 * Handles two intent actions for one device, named by the EXTRA_DEVICE_UDID extra, and ignores any
 * other action, including a null one. For ACTION_UPDATE_CACHED it looks the device up, calls
 * removeDeviceRecord, syncs devices to WearSync when RxHelpers.g returns null, and then queues a
 * data patch. For ACTION_REFRESH_DEVICE it calls unlinkDevice with the udid and syncs devices
 * under the same null check. The DeviceService is taken from the app component in onCreate.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import app.base.BaseIntentService;
import app.di.FragmentComponentBuilderImpl;

import com.bumptech.glide.WearSync;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService;

import timber.log.Timber;

public class DeviceJobIntentService extends BaseIntentService {
    public static final int JOB_ID = 0;
    public DeviceService deviceService;

    @Override
    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (!action.equals("ACTION_UPDATE_CACHED")) {
            if (action.equals("ACTION_REFRESH_DEVICE")) {
                String stringExtra = intent.getStringExtra("EXTRA_DEVICE_UDID");
                Timber.d("refresh: %s", stringExtra);
                if (RxHelpers.g(this.deviceService.unlinkDevice(stringExtra)) == null) {
                    WearSync.sendDevices(this);
                }
            }
        } else {
            String stringExtra2 = intent.getStringExtra("EXTRA_DEVICE_UDID");
            Device device = this.deviceService.get(stringExtra2);
            // A device that is missing or has no data is only logged. In that case neither the
            // removal nor the patch enqueue happens.
            if (device == null || device.getData() == null) {
                Timber.w("Failed to get device|udid:%s", stringExtra2);
            } else {
                if (RxHelpers.g(this.deviceService.removeDeviceRecord(device)) == null) {
                    WearSync.sendDevices(this);
                }
                // The patch is queued whether or not RxHelpers.g returned null for the removal.
                PatchDataJobIntentService.enqueuePatchData(this);
            }
        }
    }

    @Override
    public final void onCreate() {
        // The service is assigned before super.onCreate, so it is set before the base class
        // finishes its setup.
        this.deviceService = (DeviceService) ((FragmentComponentBuilderImpl) getComponent()).appComponent.deviceServiceProvider.get();
        super.onCreate();
    }
}
