/*
 * Keeps one device's map marker in step with fresh MapDevice snapshots. bind compares the stored
 * snapshot with the new one. A change in avatar URL, SOS or emergency-call state, zoom, battery,
 * location validity, observers or collision forces a full rebuild through inflateCard. Any other
 * update only swaps the data and, if the position moved, restarts the move animation. inflateCard
 * lays out a detached profile card and, in a one-shot layout listener, draws it into the bitmap
 * that feeds the marker icon and sonar. setDevice stores each snapshot and replaces locations with
 * a single point, which bind and setMarkerIcon read at index 0.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import card.CardViewHolder;
import app.binding.ProfileBinding;
import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceStateType;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import app.common2.AvatarUtils;
import app.common2.LiveTrackingManager;
import app.datetime.DateTimeFormatter2;
import app.location.LocationServicesChecker;
import app.map2.LatLng;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.MarkerBitmapLoader;
import app.resources4.AppDimenIds;
import app.resources4.ColorIds;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.family.ui.TaskRunner;

import java.util.Collections;
import java.util.Date;
import java.util.Objects;

public final class DeviceMarker extends MarkerAnnotation {
    /**
     * Exact-size spec built from measuredSize; the card is measured with it for both width and
     * height, so the card bitmap is measuredSize by measuredSize pixels.
     */
    public final int measureSpec;
    public final AppSettings timeProvider;
    public final ProfileService sessionService;
    /**
     * Created on the first inflateCard and reused by every later rebuild; it holds the card views,
     * the handler and the pending refresh task.
     */
    public CardViewHolder viewHolder;
    public final RequestManager requestManager;
    /**
     * Records that an invalid location has already forced one rebuild, so later snapshots that are
     * still invalid don't rebuild again; it is cleared when the location becomes valid.
     */
    public boolean sonarToggled;

    public DeviceMarker(
        Context context,
        RequestManager requestManager,
        MapProvider2 mapFactory2,
        MapController map,
        LiveTrackingManager viewFilter2,
        int measuredSize,
        int sonarDurationMillis,
        AppSettings timeProvider,
        ProfileService sessionService
    ) {
        super(context, requestManager, mapFactory2, map, measuredSize, sonarDurationMillis);
        this.timeProvider = timeProvider;
        this.sessionService = sessionService;
        this.requestManager = requestManager;
        this.measureSpec = View.MeasureSpec.makeMeasureSpec(measuredSize, View.MeasureSpec.EXACTLY);
    }

    @Override
    public final void bind(Object item) {
        MapDevice mapDevice = (MapDevice) item;
        // With no previous data or no sonar marker there is nothing to compare against, so the
        // first bind always takes the rebuild path.
        boolean modified = this.data == null || sonarMarker == null;
        Device device1, device2;
        // Breaking out of this labelled block skips the remaining comparisons once a rebuild is
        // known to be needed.
        should_update_data:
        {
            if (!modified) {

                // SOS counts as active while millisUntilTimeout stays above zero within the poll
                // interval. Only smartphones, trackers and wearables are checked here.
                long sosDuration1 = 0;
                Date lastEmergency1 = null;
                device1 = ((MapDevice) data).device;
                // Other device types keep a duration of 0 and a null emergency time, so for them
                // only the image URL can trigger a rebuild here.
                if (device1.getType() == DeviceType.SmartPhone || device1.getType() == DeviceType.Tracker
                    || device1.getType() == DeviceType.Wearable) {
                    Date lastSos = null;
                    if (device1.getType() == DeviceType.SmartPhone) {
                        lastSos = device1.getData(SmartPhoneData.class).getLastSosAt();
                        lastEmergency1 = device1.getData(SmartPhoneData.class).getLastEmergencyCallAt();
                    } else if (device1.getType() == DeviceType.Tracker) {
                        lastSos = ((TrackerSubDevice) device1.getData(SingleDeviceData.class).getDevice()).getLastSosAt();
                        lastEmergency1 = ((TrackerSubDevice) device1.getData(SingleDeviceData.class).getDevice()).getLastEmergencyCallAt();
                    } else if (device1.getType() == DeviceType.Wearable) {
                        lastSos = ((WearableSubDevice) device1.getData(SingleDeviceData.class).getDevice()).getLastSosAt();
                        lastEmergency1 = ((WearableSubDevice) device1.getData(SingleDeviceData.class).getDevice()).getLastEmergencyCallAt();
                    }
                    if (lastSos != null) {
                        sosDuration1 = DateTimeFormatter2.millisUntilTimeout(lastSos, timeProvider.getPollIntervalSeconds());
                    }
                }

                // Same extraction for the incoming snapshot; the two results are compared pairwise
                // below.
                long sosDuration2 = 0;
                Date lastEmergency2 = null;
                device2 = mapDevice.device;
                if (device2.getType() == DeviceType.SmartPhone || device2.getType() == DeviceType.Tracker
                    || device2.getType() == DeviceType.Wearable) {
                    Date lastSos = null;
                    if (device2.getType() == DeviceType.SmartPhone) {
                        lastSos = device2.getData(SmartPhoneData.class).getLastSosAt();
                        lastEmergency2 = device2.getData(SmartPhoneData.class).getLastEmergencyCallAt();
                    } else if (device2.getType() == DeviceType.Tracker) {
                        lastSos = ((TrackerSubDevice) device2.getData(SingleDeviceData.class).getDevice()).getLastSosAt();
                        lastEmergency2 = ((TrackerSubDevice) device2.getData(SingleDeviceData.class).getDevice()).getLastEmergencyCallAt();
                    } else if (device2.getType() == DeviceType.Wearable) {
                        lastSos = ((WearableSubDevice) device2.getData(SingleDeviceData.class).getDevice()).getLastSosAt();
                        lastEmergency2 = ((WearableSubDevice) device2.getData(SingleDeviceData.class).getDevice()).getLastEmergencyCallAt();
                    }
                    if (lastSos != null) {
                        sosDuration2 = DateTimeFormatter2.millisUntilTimeout(lastSos, timeProvider.getPollIntervalSeconds());
                    }
                }

                // Rebuild when the avatar URL differs or when SOS or emergency state flips in
                // either direction. For example, an old duration of 0 and a new one of 12000 ms
                // means an SOS has just started. Two different non-null emergency times count as
                // no change, because only presence is compared.
                if (
                    !Objects.equals(((MapDevice) data).profile.getImageUrl(), mapDevice.profile.getImageUrl())
                        || (sosDuration1 <= 0 && sosDuration2 > 0)
                        || (sosDuration1 > 0 && sosDuration2 <= 0)
                        || (lastEmergency1 == null && lastEmergency2 != null)
                        || (lastEmergency1 != null && lastEmergency2 == null)
                ) {
                    modified = true;
                    break should_update_data;
                }

                // The zoom, battery, location and observer checks run only when the new snapshot
                // can request realtime tracking; otherwise modified stays false and the update
                // takes the light path.
                if (mapDevice.canRequestRealtimeTracking) {
                    MapDevice mapDevice1 = (MapDevice) this.data;

                    modified = (mapDevice1.isZoomedEnough != mapDevice.isZoomedEnough
                        || mapDevice1.isBatteryLevelBelowThreshold != mapDevice.isBatteryLevelBelowThreshold);

                    if (!modified) {
                        // A location that has just become valid rebuilds and re-arms sonarToggled.
                        // An invalid location rebuilds only the first time; after that the else
                        // branch keeps modified false until the location is valid again.
                        if (mapDevice.isLocationValid && !mapDevice1.isLocationValid) {
                            modified = true;
                            sonarToggled = false;
                        } else if (!mapDevice.isLocationValid && !sonarToggled) {
                            modified = true;
                            sonarToggled = true;
                        } else {
                            modified = false;
                        }

                        // Observer or collision changes still force a rebuild even when the
                        // location checks said no.
                        modified = modified || mapDevice1.hasLocationObservers != mapDevice.hasLocationObservers ||
                            mapDevice1.hasCollision != mapDevice.hasCollision;
                    }
                }
            }
        }

        // Light path: the card bitmap is kept and only the data and animations are refreshed.
        if (!modified) {
            Location location1 = ((LocationData) ((MapDevice) data).device.getData()).getLocation();
            Location location2 = ((LocationData) mapDevice.device.getData()).getLocation();

            // cancelAnimation runs before setDevice and startAnimation runs after it, so the
            // animation restarts for the new location; an unchanged location only swaps the data.
            if (!LocationServicesChecker.isSameLocation(location1, location2)) {
                cancelAnimation();
                setDevice(mapDevice);
                startAnimation();
            } else {
                setDevice(mapDevice);
            }

            updateSonarAnimation(mapDevice.device);
        } else {
            // Heavy path: stop any animation, store the new snapshot, then redraw the card; the
            // bitmap itself is applied later by the layout listener in inflateCard.
            cancelAnimation();
            setDevice(mapDevice);
            inflateCard();
        }

        // Reads the first entry of locations. setDevice replaces it only when the device has a
        // location, so otherwise the previous point is reused.
        LatLng lastPosition = (LatLng) locations.get(0);
        this.lastLocation = mapFactory.newLatLng(lastPosition.getLatitude(), lastPosition.getLongitude());
    }

    @Override
    public final boolean isSonarActive() {
        MapDevice mapDevice = (MapDevice) data;
        return mapDevice.canRequestRealtimeTracking &&
            mapDevice.hasLocationObservers &&
            mapDevice.isLocationValid &&
            mapDevice.isZoomedEnough;
    }

    @Override
    public final void setMarkerIcon(MarkerBitmapLoader markerBitmap, String udid) {
        // Places the marker at the first stored location, passing 2 and true to the map factory as
        // given, then attaches the bitmap loader and the sonar options for this udid.
        markerOptions = mapFactory.newMarkerOptions(udid, (LatLng) locations.get(0), 2, true);
        markerOptions.setMarkerBitmap(markerBitmap);
        markerOptions.setSonarOptions(createSonarOptions(udid));
    }

    public final void inflateCard() {
        // Filled only for smartphones, trackers and wearables; it stays null for other types and
        // when the collision flag already marks an alert.
        Date lastEmergency = null;
        create_holder:
        {
            // The card is inflated once. Each nested lookup updates viewId, so the exception below
            // names the first required child that was not found.
            if (viewHolder == null) {
                View view = LayoutInflater.from(context).inflate(LayoutIds.cell_profile_map, null, false);
                int viewId = ViewIds.avatar_image_view;
                CircularImageView avatarView = (CircularImageView) ViewBindings.findChildViewById(view, viewId);
                if (avatarView != null) {
                    viewId = ViewIds.border_image_view;
                    ImageView borderView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (borderView != null) {
                        viewId = ViewIds.bottom_left_badge;
                        ImageView bottomLeftBadge = (ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (bottomLeftBadge != null) {
                            viewId = ViewIds.bottom_right_badge;
                            ImageView bottomRightBadge = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (bottomRightBadge != null) {
                                viewId = ViewIds.top_left_badge;
                                ImageView topLeftBadge = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (topLeftBadge != null) {
                                    viewId = ViewIds.top_right_badge;
                                    ImageView topRightBadge = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (topRightBadge != null) {
                                        ProfileBinding binding = new ProfileBinding((ConstraintLayout) view, avatarView, borderView,
                                            bottomLeftBadge, bottomRightBadge, topLeftBadge, topRightBadge, 7);
                                        viewHolder = new CardViewHolder(binding, timeProvider, requestManager);
                                        break create_holder;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required child lookups returned null.
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId))
                );
            }
        }

        View root = viewHolder.binding.getConstraintRoot();

        // The previous refresh task is unposted before being replaced, so only the new task can be
        // pending after a rebuild.
        if (viewHolder.refreshTask != null) {
            viewHolder.handler.removeCallbacks(viewHolder.refreshTask);
        }
        // Posted further down whenever an SOS or collision alert has a positive remaining time.
        viewHolder.refreshTask = new TaskRunner(this, 8);
        viewHolder.dispatcher = root::requestLayout;

        // Once measured, the card view is rendered into the marker bitmap
        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the bitmap is drawn once per inflateCard; each rebuild
                // registers its own listener.
                view.removeOnLayoutChangeListener(this);

                // Without a map nothing is drawn, and because the listener is already removed,
                // this layout pass produces no bitmap.
                if (map != null) {
                    Bitmap bitmap = Bitmap.createBitmap(
                        view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888
                    );
                    view.draw(new Canvas(bitmap));
                    markerBitmap.load(bitmap);
                    // Sonar and its animation are refreshed from the current data after the new
                    // bitmap is loaded.
                    updateSonar(((MapDevice) data).device.getUdid(), ((MapDevice) data).hasCollision);
                    updateSonarAnimation(((MapDevice) data).device);
                }
            }
        });

        // Measuring with the exact spec fixes the card size before the manual layout at the end of
        // this method.
        root.measure(measureSpec, measureSpec);

        CardViewHolder holder = viewHolder;
        MapDevice mapDevice = (MapDevice) data;
        Device ownDevice = mapDevice.ownDevice;
        Device device = mapDevice.device;
        Profile profile = mapDevice.profile;

        // An active alert (collision, emergency call or SOS) switches the border and schedules a refresh
        boolean alertActive = mapDevice.hasCollision;
        // Precedence: first the collision flag, then any recorded emergency call (no timeout is
        // applied), then an SOS still inside the poll interval, then a collision timestamp inside
        // the collision timeout. For example, an SOS with 4000 ms left posts the refresh task to
        // run 4000 ms later, when that window ends.
        if (!alertActive) {
            if (device.getType() == DeviceType.SmartPhone || device.getType() == DeviceType.Tracker
                || device.getType() == DeviceType.Wearable) {
                Date lastSos;
                if (device.getType() == DeviceType.SmartPhone) {
                    SmartPhoneData phoneData = device.getData(SmartPhoneData.class);
                    lastSos = phoneData.getLastSosAt();
                    lastEmergency = phoneData.getLastEmergencyCallAt();
                } else if (device.getType() == DeviceType.Tracker) {
                    TrackerSubDevice tracker = (TrackerSubDevice) device.getData(SingleDeviceData.class).getDevice();
                    lastSos = tracker.getLastSosAt();
                    lastEmergency = tracker.getLastEmergencyCallAt();
                } else if (device.getType() == DeviceType.Wearable) {
                    WearableSubDevice wearable = (WearableSubDevice) device.getData(SingleDeviceData.class).getDevice();
                    lastSos = wearable.getLastSosAt();
                    lastEmergency = wearable.getLastEmergencyCallAt();
                } else {
                    lastSos = null;
                }
                // Any recorded emergency call time marks the alert without scheduling a refresh.
                if (lastEmergency == null) {
                    if (lastSos != null) {
                        long delay = DateTimeFormatter2.millisUntilTimeout(lastSos, holder.settings.getPollIntervalSeconds());
                        if (delay > 0L) {
                            // Removing before posting keeps at most one pending copy of the task.
                            holder.handler.removeCallbacks(holder.refreshTask);
                            holder.handler.postDelayed(holder.refreshTask, delay);
                            alertActive = true;
                        }
                    }
                } else {
                    alertActive = true;
                }
            }
        }
        if (!alertActive) {
            // The collision timestamp is checked against its own timeout setting; a missing
            // timestamp gives -1, so the test below fails.
            Date lastCollisionAt = profile.getData().getLastCollisionAt();
            long delay;
            if (lastCollisionAt != null) {
                delay = DateTimeFormatter2.millisUntilTimeout(lastCollisionAt, holder.settings.getCollisionTimeoutSeconds());
            } else {
                delay = -1L;
            }
            if (delay > 0L) {
                holder.handler.removeCallbacks(holder.refreshTask);
                holder.handler.postDelayed(holder.refreshTask, delay);
                alertActive = true;
            }
        }
        // Any active alert gets the alert border. Otherwise the border drawable depends on whether
        // the device has the same profile as the own device.
        if (!alertActive) {
            if (Objects.equals(ownDevice.getProfile(), device.getProfile())) {
                ((ImageView) holder.binding.borderImageView).setImageResource(DrawableRes.shape_circle_solid_c);
            } else {
                ((ImageView) holder.binding.borderImageView).setImageResource(DrawableRes.shape_circle_solid_a);
            }
        } else {
            ((ImageView) holder.binding.borderImageView).setImageResource(DrawableRes.shape_circle_solid_l);
        }

        int primaryColor;
        int secondaryColor;
        // The own profile's devices get primary and secondary colours in the reverse order from
        // other devices. Both colours go to the avatar loader together with the avatar size and
        // the title text size from resources.
        if (Objects.equals(ownDevice.getProfile(), device.getProfile())) {
            primaryColor = ColorIds.primary;
            secondaryColor = ColorIds.secondary;
        } else {
            primaryColor = ColorIds.secondary;
            secondaryColor = ColorIds.primary;
        }
        CircularImageView avatarView = (CircularImageView) holder.binding.avatarImageView;
        AvatarUtils.loadProfileInto(
            avatarView.getContext(),
            holder.requestManager,
            holder.imageListener,
            avatarView,
            profile,
            primaryColor,
            secondaryColor,
            avatarView.getContext().getResources().getDimension(AppDimenIds.device_marker_avatar_size),
            avatarView.getContext().getResources().getDimension(AppDimenIds.text_title)
        );
        // The detached card is laid out once by hand (as TripMarker does), which fires the listener above.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    public final boolean isNotResponding() {
        // Reads the state of the stored snapshot's device, so it needs bind or setDevice to have
        // run first.
        return ((MapDevice) data).device.getDeviceState().getState() == DeviceStateType.NotResponding;
    }

    public final void setDevice(MapDevice mapDevice) {
        // The snapshot is stored even when the device has no location; in that case locations is
        // left unchanged.
        this.data = mapDevice;

        Location location = getLocation2(((MapDevice) data).device);
        if (location != null) {
            this.locations = Collections.singletonList(mapFactory.newLatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}
