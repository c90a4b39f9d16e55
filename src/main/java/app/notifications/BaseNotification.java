/*
 * Shared base for the app's status-bar notifications. The constructor takes services from the
 * application component and presets a NotificationCompat builder from a NotificationBarChannel: a
 * tap intent that relaunches the app, color, priority, lights, sound and vibration. Each subclass
 * finishes that builder in build2. setDevice or setNotification fill the device, its owner profile
 * and the signed-in viewer profile, and build2 and the image and intent helpers read those fields,
 * so they must be set before building. Large icons are circle-cropped Glide bitmaps, with an
 * initials badge drawn when there is no image URL or loading fails.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;

import app.analytics.user.UploadListenerHub;
import app.common2.AvatarUtils;
import app.device.AvatarBadgeKt;
import app.di.AppComponent;
import app.map2.MapBuilder;
import app.map2.MapProvider2;
import app.resources4.AppDimenIds;
import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.activity.child.ChildFamilyMapActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.shared.data.model.DeviceWear;
import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

import parentalcontrol.timelimit.AddressFormatter;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public abstract class BaseNotification {
    public Context context;
    public androidx.core.app.NotificationCompat.Builder builder;
    /**
     * Obtained from the same NotificationBarChannel as the builder settings, once, at the end of
     * the constructor.
     */
    public final NotificationChannel channel;
    public AppComponent component;
    public UploadListenerHub addressService;
    public DeviceService deviceService;
    /**
     * The constructor does not assign this; while it is null, createStaticMapUrl returns null.
     */
    public MapProvider2 mapUrlFactory;
    public String ownUdid;
    public ProfileService profileService;
    /**
     * Holds AppSettings; getSettings returns it, and GeofenceNotification reads isLoggedIn from
     * it.
     */
    public AppSettings locationService;
    public com.bumptech.glide.RequestManager requestManager;

    /**
     * These stay null until setDevice or setNotification run; the image and intent helpers
     * dereference them.
     */
    public Notification notification = null;
    public Device device = null;
    public Profile profile = null;
    public Profile viewer = null;
    /**
     * GeofenceNotification.toWear passes this unchanged into its NotificationWear.
     */
    public DeviceWear wearDevice = null;

    /**
     * Stays null while the body is empty or still contains "$address", until resolveAddress fills
     * it; addResolvedText only uses it when it is non-empty.
     */
    public String resolvedText = null;

    public BaseNotification(Context context, final NotificationBarChannel notificationBarChannel) {
        this.context = context;

        component = BaseApplication.instance.appComponent;
        deviceService = component.deviceServiceProvider.get();
        profileService = component.profileServiceProvider.get();
        locationService = component.appSettingsProvider.get();
        requestManager = component.glideRequestsProvider.get();
        addressService = component.uploadListenerHub();
        // ownUdid is this phone's device udid. GeofenceNotification compares it with
        // device.getUdid() to decide on the call and SMS actions.
        ownUdid = component.ownUdidProvider.get();

        // The channel id is a string resource, resolved here so the builder posts to that channel.
        builder = new androidx.core.app.NotificationCompat.Builder(BaseNotification.this.context, this.context.getString(notificationBarChannel.getId()));
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setPackage(null);
        // NEW_TASK lets the launch intent start an activity from outside any activity context.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        builder.setContentIntent(NotificationIntents.getActivityIntent(context, launchIntent));
        // Tapping removes the notification; LocationPermissionNotification turns this off again.
        builder.setAutoCancel(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(this.context, notificationBarChannel.getColor()));
        builder.setPriority(notificationBarChannel.getPriority());
        // The lights are on for 2000 ms and off for 2000 ms (TimeUnit.SECONDS.toMillis(2) = 2000).
        builder.setLights(androidx.core.content.ContextCompat.getColor(this.context, notificationBarChannel.getLightsColor()), (int) TimeUnit.SECONDS.toMillis(2), (int) TimeUnit.SECONDS.toMillis(2));
        builder.setVisibility(notificationBarChannel.getLockScreenVisibility());
        // The builder's default sound stays unless the channel supplies one.
        if (notificationBarChannel.getSound() != null) {
            builder.setSound(notificationBarChannel.getSound());
        }
        if (notificationBarChannel.isVibrationDisabled()) {
            builder.setVibrate(new long[]{-1L});
        }

        channel = notificationBarChannel.getChannel(this.context);
    }

    /** The app settings the notifications read (emergency number, static map, map marker id). */
    /** The application's component this notification reads its services from. */
    public final AppComponent getApplicationComponent() {
        return component;
    }

    public final AppSettings getSettings() {
        return locationService;
    }

    /**
     * Subclasses return a fixed string, the device udid (possibly prefixed) or the status name.
     */
    public abstract String getTag();

    /**
     * Subclasses finish the builder here and may return null when a required image or event is
     * missing.
     */
    public abstract android.app.Notification build2();

    /**
     * The notification as build2 makes it, under the name the notification handlers and screens call.
     */
    public final android.app.Notification buildNotification() {
        return build2();
    }

    /**
     * Every subclass below except GeofenceNotification returns null.
     */
    public abstract NotificationWear toWear();

    /**
     * device must be non-null, because its profile id is read at once; the notification and the
     * builder text are left untouched.
     */
    public final BaseNotification setDevice(Device device) {
        this.device = device;
        profile = profileService.getProfileByIdSync(device.getProfile());
        viewer = profileService.get();
        return this;
    }

    /**
     * Looks the device up by the notification's udid. When no device is found, profile is null
     * too, and the image helpers and createBuilder cannot use it.
     */
    public BaseNotification setNotification(Notification notification) {
        this.notification = notification;
        device = deviceService.get(notification.getUdid());
        profile = device != null ? profileService.getProfileByIdSync(device.getProfile()) : null;
        viewer = profileService.get();

        String title = this.notification.getTitle();
        if ((title != null) && (!title.isEmpty())) {
            builder.setContentTitle(title);
        }

        String resolvedText = this.notification.getBody();

        // bodies with an address placeholder are filled in later by resolveAddress
        if (resolvedText != null && !resolvedText.isEmpty() && !resolvedText.contains("$address")) {
            // this. is needed because the local variable of the same name shadows the field.
            this.resolvedText = resolvedText;
            builder.setContentText(resolvedText);
        }

        return this;
    }

    public final Bitmap getProfileImage() {
        return getProfileBitmap(profile);
    }

    /**
     * Returns null only when no device is known; otherwise it loads the device image at the normal
     * large-icon size.
     */
    public final Bitmap getDeviceImage() {
        return device != null ? loadImage(device.getImageUrl(), false) : null;
    }

    /**
     * Returns null unless both profile and viewer are set. An image URL wins over the name. The
     * badge is colored as the viewer's own when the profile id equals the viewer id, and null is
     * returned when both URL and name are empty.
     */
    public final Bitmap getProfileBitmap(Profile profile) {
        if (profile != null && viewer != null) {
            if (!TextUtils.isEmpty(profile.getImageUrl())) {
                return loadImage(profile.getImageUrl(), false);
            } else if (!TextUtils.isEmpty(profile.getName())) {
                return createAvatarBitmap(profile.getName(), Objects.equals(profile.getId(), viewer.getId()), false);
            }
        }
        return null;
    }

    /**
     * get() blocks the calling thread until Glide finishes, so builds that load images belong on a
     * background thread.
     */
    public final Bitmap loadImage(String url, boolean useWearHeight) {
        final Bitmap bitmap;
        try {
            bitmap = requestManager
                    .asBitmap()
                    .load(url)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .submit(getLargeIconWidth(useWearHeight), getLargeIconHeight(useWearHeight))
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            timber.log.Timber.e(e, "failed to get device image");
            // The fallback draws the badge from the profile field, not from the url's owner, so
            // profile and viewer must both be set even when a device image was requested.
            return createAvatarBitmap(profile.getName(), Objects.equals(profile.getId(), viewer.getId()), useWearHeight);
        }
        return bitmap;
    }

    public final int getLargeIconHeight(boolean useWearHeight) {
        // getDimension gives pixels as a float; the cast truncates it.
        return (int) (useWearHeight ? context.getResources().getDimension(AppDimenIds.wearable_notification_background_height) : context.getResources().getDimension(android.R.dimen.notification_large_icon_height));
    }

    /**
     * The badge radius is half the shorter side: for a 64 x 48 icon, minSize is 48 and the radius
     * is 24.
     */
    public final Bitmap createAvatarBitmap(String name, boolean isOwn, boolean useWearMetric) {
        int bitmapWidth = getLargeIconWidth(useWearMetric);
        int bitmapHeight = getLargeIconHeight(useWearMetric);
        int minSize = Math.min(bitmapWidth, bitmapHeight);
        return AvatarBadgeKt.createInitialBadge(context,
                bitmapWidth,
                bitmapHeight,
                minSize / 2,
                0,
                AvatarUtils.surfaceColor(isOwn),
                AvatarUtils.contrastColor(isOwn),
                Color.WHITE,
                name
        ).getBitmap();
    }

    /**
     * Needs viewer and profile set. The first flag of addMainActivity is true only for a non-child
     * viewer looking at a hidden profile. Adult viewers of a visible profile also get its details
     * screen on the stack.
     */
    public final NotificationIntentBuilder createBuilder() {
        NotificationIntentBuilder builder = new NotificationIntentBuilder(context);

        builder.addMainActivity(viewer.getType() != ProfileType.Child && !profile.isVisible(), false);


        if (profile.isVisible() && viewer.getType().isAdult()) {
            builder.addProfileDetails(profile.getId());
        }

        return builder;
    }

    /**
     * Together with createBuilder this splits visible profiles by viewer: adults get profile
     * details, non-adults get ChildFamilyMapActivity on top.
     */
    public final NotificationIntentBuilder createBuilderWithBackStack() {
        NotificationIntentBuilder builder = createBuilder();
        if (profile.isVisible() && !viewer.getType().isAdult()) {
            Intent childFamily = new Intent(builder.context, ChildFamilyMapActivity.class);
            builder.taskStackBuilder.addNextIntent(childFamily);
        }
        return builder;
    }

    /** The static map of location, as createStaticMapUrl builds it. */
    public final String getLocationUrl(Location location) {
        return createStaticMapUrl(location);
    }

    public final NotificationIntentBuilder getIntentBuilder() {
        return createBuilder();
    }

    /** The signed-in user's profile (viewer). */
    public final Profile getCurrentProfile() {
        return viewer;
    }

    /**
     * Returns null when there is no factory or no location; otherwise a 500 x 500 map at zoom 15.5
     * centred on the location, with one marker on the same point.
     */
    public final String createStaticMapUrl(Location location) {
        if (mapUrlFactory != null && location != null) {
            MapBuilder mapBuilder = mapUrlFactory.newStaticMapUrlBuilder()
                    .setCenter(location.getLatitude(), location.getLongitude())
                    .setSize(500, 500)
                    .setZoom(15.5);

            timber.log.Timber.i("Using default marker");
            mapBuilder.addMarker(
                    location.getLatitude(),
                    location.getLongitude(),
                    255, 0, 0);

            return mapBuilder.build();
        } else {
            return null;
        }
    }

    public final int getLargeIconWidth(boolean useWearHeight) {
        return (int) (useWearHeight ? context.getResources().getDimension(AppDimenIds.wearable_notification_background_width) : context.getResources().getDimension(android.R.dimen.notification_large_icon_width));
    }

    /**
     * With empty text no style is set, so any earlier style stays.
     */
    public final void addResolvedText() {
        if (resolvedText != null && !resolvedText.isEmpty()) {
            androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
            style.bigText(resolvedText);
            builder.setStyle(style);
        }
    }

    /**
     * Puts the location's address into the notification text (resolveAddress) and shows that text
     * expanded (addResolvedText).
     */
    public final void addLocation(Location location) {
        resolveAddress(location);
        addResolvedText();
    }

    /**
     * Needs notification set. The address lookup runs synchronously through the geocoder. A null
     * location substitutes an empty string, so "Arrived at $address" becomes "Arrived at ".
     * String.replace swaps every occurrence.
     */
    public final void resolveAddress(Location location) {
        if (notification.getBody().contains("$address")) {
            String addressString = location == null ? "" : AddressFormatter.format(component.geocoderProvider.get().getAddress(location.getLatitude(), location.getLongitude()));
            resolvedText = notification.getBody().replace("$address", addressString);
            builder.setContentText(resolvedText);
        }
    }
}
