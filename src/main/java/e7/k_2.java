/*
 * Runs one of three blocking jobs, chosen by the mode passed to the constructor. Each branch casts
 * the three untyped inputs to the types it needs. Mode 0 resolves an animation composition for a
 * URL: it first looks in files of a lazily created cache shared through static fields on
 * HostNameUtil, then fetches over the network, and records any loaded result under the cache key.
 * Mode 1 loads an avatar drawable through Glide at a view's measured size. Every other mode
 * gathers price plan, device and profile checks into a HomeBaseState. Each branch waits on its
 * results, so call() returns only when the work is done.
 */
package e7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceStatus;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import app.common2.PushNotificationCheck;
import app.device.HomeBaseState;
import app.net.host.HostNameUtil;
import app.ui.screens.HomeBaseViewModel;
import app.ui.screens.InternetEnabledMapper;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipInputStream;

public final class k_2 implements Callable {
    /**
     * Selects the branch in call(): 0, 1, or any other value for the home base state.
     */
    public final int a;
    /**
     * Per mode, b, c and d hold context, URL and cache key; or activity, avatar and view; or view
     * model, profile and device list.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    @Override
    public final Object call() {
        try {
            switch (a) {
                case 0: {
                    Context context = (Context) b;
                    String url = (String) c;
                    String cacheKey = (String) d;
                    // Lazily create the shared network fetcher and its cache
                    n7.f_2 networkFetcher = HostNameUtil.networkFetcher;
                    // Double-checked locking: the field is read again inside the lock, so two
                    // threads that both pass the first null test build only one fetcher.
                    if (networkFetcher == null) {
                        synchronized (n7.f_2.class) {
                            networkFetcher = HostNameUtil.networkFetcher;
                            if (networkFetcher == null) {
                                // Uses the application context rather than the caller's, so the
                                // cache keeps no reference to a shorter-lived context such as an
                                // activity.
                                Context applicationContext = context.getApplicationContext();
                                n7.e_2 networkCache = HostNameUtil.networkCache;
                                // The cache has its own lock on n7.e_2, nested inside the fetcher
                                // lock. It is reused if it was already created.
                                if (networkCache == null) {
                                    synchronized (n7.e_2.class) {
                                        networkCache = HostNameUtil.networkCache;
                                        if (networkCache == null) {
                                            networkCache = new n7.e_2(new c_2(applicationContext));
                                            HostNameUtil.networkCache = networkCache;
                                        }
                                    }
                                }
                                networkFetcher = new n7.f_2(networkCache, new n7.b_2());
                                HostNameUtil.networkFetcher = networkFetcher;
                            }
                        }
                    }
                    // Try the cached JSON or ZIP file first
                    h_2 composition = null;
                    // The disk lookup is skipped when cacheKey is null, so such requests go
                    // straight to the network fetch.
                    if (cacheKey != null) {
                        n7.e_2 networkCache = networkFetcher.a;
                        Pair pair = null;
                        try {
                            // JSON is checked before ZIP, so if both files exist for the URL the
                            // JSON one is read.
                            File file = new File(networkCache.b(), n7.e_2.a(url, n7.c_2.JSON, false));
                            if (!file.exists()) {
                                file = new File(networkCache.b(), n7.e_2.a(url, n7.c_2.ZIP, false));
                                if (!file.exists()) {
                                    file = null;
                                }
                            }
                            if (file != null) {
                                FileInputStream stream = new FileInputStream(file);
                                // The format is taken back from the file's extension so the
                                // matching parser is chosen below.
                                n7.c_2 extension = file.getAbsolutePath().endsWith(".zip") ? n7.c_2.ZIP : n7.c_2.JSON;
                                file.getAbsolutePath();
                                q7.c_2.a();
                                pair = new Pair<>(extension, stream);
                            }
                        } catch (FileNotFoundException e) {
                            pair = null;
                        }
                        if (pair != null) {
                            n7.c_2 extension = (n7.c_2) pair.first;
                            InputStream stream = (InputStream) pair.second;
                            // m_2.f reads ZIP streams and m_2.c reads plain streams. A null field
                            // a in the result leaves composition null and falls through to the
                            // network fetch.
                            Object cached = (extension == n7.c_2.ZIP ? m_2.f(new ZipInputStream(stream), url)
                                    : m_2.c(stream, url)).a;
                            if (cached != null) {
                                composition = (h_2) cached;
                            }
                        }
                    }
                    a0_2 result;
                    if (composition != null) {
                        result = new a0_2<>(composition);
                    } else {
                        q7.c_2.a();
                        q7.c_2.a();
                        n7.a_2 fetchResult = null;
                        try {
                            // Any exception from fetching or reading the response is captured as a
                            // failed result instead of propagating.
                            fetchResult = networkFetcher.b.a(url);
                            boolean successful = false;
                            try {
                                // Only 2xx codes count as success: 204 / 100 is 2, but 304 / 100
                                // is 3. An IOException while reading the code leaves success
                                // false.
                                successful = fetchResult.a.getResponseCode() / 100 == 2;
                            } catch (IOException e) {
                            }
                            if (successful) {
                                // On success the body stream, content type and cache key go to the
                                // fetcher, which builds the result.
                                result = networkFetcher.a(url, fetchResult.a.getInputStream(),
                                        fetchResult.a.getContentType(), cacheKey);
                                q7.c_2.a();
                            } else {
                                // A non-2xx response becomes a failed result whose
                                // IllegalArgumentException carries the text from fetchResult.a().
                                result = new a0_2<>(new IllegalArgumentException(fetchResult.a()));
                            }
                        } catch (Exception e) {
                            result = new a0_2<>(e);
                        } finally {
                            // The fetch result is closed whether the fetch succeeded, failed or
                            // threw. A close failure is only logged and does not change the
                            // result.
                            if (fetchResult != null) {
                                try {
                                    fetchResult.close();
                                } catch (IOException e) {
                                    q7.c_2.c("LottieFetchResult close failed ", e);
                                }
                            }
                        }
                    }
                    // Both cached and downloaded compositions are handed to j7.g_2.b under
                    // cacheKey. Failures and null keys record nothing.
                    if (cacheKey != null) {
                        Object loaded = result.a;
                        if (loaded != null) {
                            j7.g_2.b.a(cacheKey, (h_2) loaded);
                        }
                    }
                    return result;
                }
                case 1: {
                    ChooseAvatarActivity activity = (ChooseAvatarActivity) b;
                    Avatar avatar = (Avatar) c;
                    View view = (View) d;
                    Drawable drawable = null;
                    // Load the avatar synchronously at the view's measured size
                    try {
                        // The avatar's signature is part of the Glide cache key, so a changed
                        // avatar is loaded anew. Measured width and height are 0 before layout.
                        // get() blocks until the load finishes.
                        drawable = (Drawable) ((com.bumptech.glide.request.FutureTarget) activity.glide.load(avatar.getPhotoUri())
                                .apply(com.bumptech.glide.request.RequestOptions.signatureOf(avatar.getSignature()))
                                .submit(view.getMeasuredWidth(), view.getMeasuredHeight())).get();
                    } catch (InterruptedException | ExecutionException e) {
                    }
                    return drawable;
                }
                default: {
                    HomeBaseViewModel viewModel = (HomeBaseViewModel) b;
                    Profile profile = (Profile) c;
                    List profileDevices = (List) d;
                    DeviceType type = DeviceType.SmartPhone;
                    // True if the smartphone plan has geofence, voice or call; || stops at the
                    // first true, so later plan queries are skipped.
                    boolean anyFeatureAllowed = (Boolean) viewModel.pricePlanService.hasGeofenceFeature(type).blockingGet()
                            || (Boolean) viewModel.pricePlanService.hasVoiceFeature(type).blockingGet()
                            || (Boolean) viewModel.pricePlanService.hasCallFeature(type).blockingGet();

                    // Checks run in a fixed order, and each later loop runs only while nothing has
                    // been found: VPN setup (child or home profiles only), outdated phone, alarms
                    // reminders disabled and not dismissed, then the location and notification
                    // check.
                    boolean hasPermissionIssue = false;
                    if (viewModel.isChildOrHomeProfile(profile)) {
                        for (Object item : profileDevices) {
                            if (viewModel.deviceHelper.needsVpnSetup((Device) item)) {
                                hasPermissionIssue = true;
                                break;
                            }
                        }
                    }
                    if (!hasPermissionIssue) {
                        for (Object item : profileDevices) {
                            if (viewModel.upgradeService.isOutdatedSmartPhone((Device) item)) {
                                hasPermissionIssue = true;
                                break;
                            }
                        }
                    }
                    if (!hasPermissionIssue) {
                        for (Object item : profileDevices) {
                            Device device = (Device) item;
                            if (viewModel.tamperedPermissionsHelper.hasAlarmsRemindersDisabled(device)
                                    && !viewModel.tamperedPermissionsHelper.isAlarmsRemindersDismissed(device.getUdid())) {
                                hasPermissionIssue = true;
                                break;
                            }
                        }
                    }
                    if (!hasPermissionIssue) {
                        for (Object item : profileDevices) {
                            Device device = (Device) item;
                            Single locationCheck;
                            // When the profile does not share location, the device type's location
                            // feature flag is mapped through PushNotificationCheck. When it does
                            // share, this check is false for the device.
                            if (!profile.getData().isShareLocationEnabled()) {
                                Single featureAllowed = viewModel.tamperedPermissionsHelper.getPricePlanService()
                                        .hasLocationFeature(device.getType());
                                PushNotificationCheck check = new PushNotificationCheck(device,
                                        viewModel.tamperedPermissionsHelper);
                                locationCheck = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(featureAllowed, check);
                            } else {
                                locationCheck = Single.just(Boolean.FALSE);
                            }
                            // A true mapped value counts only if isNotificationsTampered is false
                            // for the device's UDID.
                            if ((Boolean) locationCheck.blockingGet()
                                    && !viewModel.tamperedPermissionsHelper.isNotificationsTampered(device.getUdid())) {
                                hasPermissionIssue = true;
                                break;
                            }
                        }
                    }

                    // Routers are left out of the internet check, both in deciding whether to
                    // check at all and in the per-device loop.
                    ArrayList nonRouterDevices = new ArrayList<>();
                    for (Object item : profileDevices) {
                        if (((Device) item).getType() != DeviceType.Router) {
                            nonRouterDevices.add(item);
                        }
                    }
                    boolean internetBlocked;
                    if (viewModel.isChildOrHomeProfile(profile) && !nonRouterDevices.isEmpty()) {
                        // Takes the first account value mapped through InternetEnabledMapper. It
                        // defaults to true when the stream completes empty, and the null guard
                        // below also falls back to true.
                        io.reactivex.rxjava3.core.Flowable source = viewModel.accountService.get();
                        io.reactivex.rxjava3.core.Flowable mapped = new io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<>(source, InternetEnabledMapper.INSTANCE);
                        Object defaultValue = Boolean.TRUE;
                        io.reactivex.rxjava3.core.Flowable withDefault = mapped.defaultIfEmpty(defaultValue);
                        io.reactivex.rxjava3.internal.subscribers.BlockingFirstSubscriber observer = new io.reactivex.rxjava3.internal.subscribers.BlockingFirstSubscriber<>();
                        withDefault.subscribe(observer);
                        Object value = observer.blockingGet();
                        // If account and profile internet are both on, the state is blocked only
                        // when some phone or profile device has internet off. If either is off, it
                        // is blocked outright. Other profile types, and lists holding only
                        // routers, report false.
                        if ((Boolean) (value != null ? value : defaultValue) && profile.getData().isInternetEnabled()) {
                            internetBlocked = false;
                            for (Object item : nonRouterDevices) {
                                Device device = (Device) item;
                                if (device.getData() instanceof SmartPhoneData
                                        && !device.getData(SmartPhoneData.class).isInternetEnabled()
                                        || device.getData() instanceof ProfileDeviceData
                                        && !device.getData(ProfileDeviceData.class).isInternetEnabled()) {
                                    internetBlocked = true;
                                    break;
                                }
                            }
                        } else {
                            internetBlocked = true;
                        }
                    } else {
                        internetBlocked = false;
                    }

                    // Defaults to online (true) when the preference was never written.
                    Boolean homeBaseOnline = viewModel.getSharedPreferences().getBoolean("HOME_BASE_ONLINE", true);

                    boolean lowBattery = false;
                    for (Object item : profileDevices) {
                        Device device = (Device) item;
                        // A level of 0 is excluded: with a threshold of 20, a phone at 15 is low
                        // but one at 0 is not.
                        if (device.getData() instanceof SmartPhoneData
                                && device.getData(SmartPhoneData.class).getBatteryLevel()
                                <= viewModel.clientConfigurationService.lowBatteryThreshold()
                                && device.getData(SmartPhoneData.class).getBatteryLevel() > 0) {
                            lowBattery = true;
                            break;
                        }
                    }

                    // Blocks until getOwnProfile emits. Its type and id decide whether the tamper
                    // checks below apply.
                    Single<Profile> ownProfileSingle = viewModel.profileService.getOwnProfile();
                    Profile ownProfile = (Profile) ownProfileSingle.blockingGet();
                    ProfileType profileType = profile.getType();
                    boolean locationTampered = false;
                    for (Object item : profileDevices) {
                        Device device = (Device) item;
                        // This condition depends only on the profiles, not the device: it holds
                        // when an admin views a child, or when an adult views their own profile.
                        // Otherwise the loop finds nothing.
                        if (ownProfile.getType() == ProfileType.Admin && profile.getType() == ProfileType.Child
                                || profileType.isAdult() && Objects.equals(ownProfile.getId(), profile.getId())) {
                            // Tampering needs location sharing on, a true alarms tamper status,
                            // and neither dismissal flag set for the UDID. Devices pending
                            // registration are then skipped.
                            boolean tampered = device != null && profile.getData().isShareLocationEnabled()
                                    && (Boolean) Single.wrap(viewModel.tamperedPermissionsHelper.getAlarmsTamperStatus(device)).blockingGet()
                                    && !viewModel.tamperedPermissionsHelper.isDismissTampered(device.getUdid())
                                    && !viewModel.tamperedPermissionsHelper.isAlarmsRemindersDismissed(device.getUdid());
                            if (tampered && device.getStatus() != DeviceStatus.PENDING_REGISTRATION) {
                                locationTampered = true;
                                break;
                            }
                        }
                    }
                    // Flags go in the order plan features, permission issue, internet blocked,
                    // home base online, low battery, location tampered.
                    return new HomeBaseState<>(Boolean.valueOf(anyFeatureAllowed), Boolean.valueOf(hasPermissionIssue),
                            Boolean.valueOf(internetBlocked), homeBaseOnline, Boolean.valueOf(lowBattery),
                            Boolean.valueOf(locationTampered));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mode comes last in the arguments but is stored in a. The other three keep their order as b,
     * c and d.
     */
    public k_2(Object first, Object second, Object third, int mode) {
        a = mode;
        b = first;
        c = second;
        d = third;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through call(), which declares none.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
