/*
 * Answers messages from the wearable, choosing the work by message path. The session-state and
 * account-info paths hand off to WearSync. The custom-avatar path loads the device's image through
 * Glide as a circle-cropped bitmap, falling back to a bundled drawable, and sends it as an asset
 * under the same path. The reverse-geo path enqueues WearReverseGeocodingJobIntentService with a
 * one-id list. The checks are separate ifs rather than else-ifs, so a path containing several
 * markers runs each matching branch. The avatar load blocks on the Glide future inside the
 * callback.
 */
package com.dallenia.safepath.family.core.wear.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.WearSync;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.wearable.Asset;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.wear.intentservice.WearReverseGeocodingJobIntentService;
import com.dallenia.safepath.family.shared.data.model.AvatarInfoWear;

import app.di.AppComponent;

import app.resources4.AppDimenIds;
import app.resources4.BaseApplication;
import app.resources4.DrawableRes;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import wearable.MessageEventImpl;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import app.core.family.common.internal.util.OrdinalCounter;
import jobs.JobEnqueuer;
import timber.log.Timber;
import wearable2.WearableSender;

public class MessagesListenerService extends WearableListenerService {
    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        // The cast assumes the platform delivers a MessageEventImpl; another implementation throws
        // ClassCastException.
        MessageEventImpl event = (MessageEventImpl) messageEvent;
        String path = event.path;
        if (path == null) {
            return;
        }

            Timber.i("messagePath: %s ", new Object[]{path});

            // These two paths must match exactly, while the later two are only searched for as
            // substrings.
            if (path.equals("/info-valid-session-path")) {
                WearSync.sendSessionState(this);
            }

            if (path.equals("/account-info-path")) {
                WearSync.sendDevices(this);
            }

            if (path.contains("/custom-avatar/image/")) {
                // With limit -1 trailing empty strings are kept: "/custom-avatar/image/abc" splits
                // to ["", "abc"], giving "abc". A path ending in the marker gives "", which the
                // isEmpty check rejects.
                String deviceUdid = path.split("/custom-avatar/image/", -1)[1];

                if (deviceUdid != null && !deviceUdid.isEmpty()) {
                    AppComponent applicationComponent = BaseApplication.instance.component;
                    DeviceService deviceRepository = applicationComponent.getDeviceService();
                    RequestManager glideRequests = applicationComponent.glideRequestsProvider.get();

                    Device d = deviceRepository.get(deviceUdid);

                    if (d != null) {
                        Bitmap bitmap;
                        FutureTarget target = null;
                        // getDimension returns pixels as a float; the cast truncates them toward
                        // zero.
                        int height = (int) getResources().getDimension(AppDimenIds.wearable_avatar_height);
                        int width = (int) getResources().getDimension(AppDimenIds.wearable_avatar_width);

                        try {
                            // submit starts the load and returns a future, and get blocks this
                            // thread until the bitmap is ready or the load fails.
                            target = (FutureTarget) glideRequests
                                    .asBitmap()
                                    .load(d.getImageUrl())
                                    .apply(RequestOptions.circleCropTransform())
                                    .submit(width, height);
                            bitmap = (Bitmap) target.get();
                        } catch (ExecutionException | InterruptedException e) {
                            Timber.e(e, "failed to get device image", new Object[0]);
                            // On failure the placeholder avatar is used instead. decodeResource
                            // can return null, which the check below handles.
                            bitmap = BitmapFactory.decodeResource(getResources(), DrawableRes.ic_avatar_nophoto);
                        }

                        if (bitmap != null) {
                            Asset asset = OrdinalCounter.createAsset(bitmap);
                            AvatarInfoWear avatarInfoWear = new AvatarInfoWear(WearSync.timestamp(),
                                    d.getUdid(),
                                    d.getImageUrl());

                            // Passing the request path with the data lets the reply be matched to
                            // the request it answers.
                            WearableSender.sendDataAndAsset(this, avatarInfoWear, asset, path);
                        }

                        if (target != null) {
                            // Clearing the target releases the resources Glide holds for it. This
                            // also runs when the fallback bitmap was used, because the target was
                            // created before the failure.
                            glideRequests.clear(target);
                        }

                    }
                }
            }

            if (path.contains("/reverse-geo-location-path/")) {
                // This split works the same way as the avatar one: an empty remainder leaves the
                // list empty and nothing is enqueued.
                String deviceUdid = path.split("/reverse-geo-location-path/", -1)[1];

                ArrayList<String> devicesUdid = new ArrayList<>();
                if (deviceUdid != null && !deviceUdid.isEmpty()) {
                    devicesUdid.add(deviceUdid);
                }

                if (!devicesUdid.isEmpty()) {
                    Timber.d("Request Sync Reverse GeoLocation", new Object[0]);
                    Intent intent = new Intent(this, WearReverseGeocodingJobIntentService.class);
                    intent.putExtra("EXTRA_UDIDS", devicesUdid);
                    JobEnqueuer.enqueue(this, WearReverseGeocodingJobIntentService.class, 10019, intent);
                }

            }

    }
}
