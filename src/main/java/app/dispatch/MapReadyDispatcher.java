/*
 * When the map reports it is ready, onDone runs the branch its kind selects, using the target and
 * payload captured at construction. Kinds 13 and 14 read the profile's device list once, on the
 * screen's background scheduler, and hand the result or the error to load consumers built with the
 * screen and the payload callback. Their observers go into the screen's CompositeDisposable, so
 * disposing that set cancels a load still running. Any other kind only moves the dashboard map's
 * camera to fit its markers.
 */
package app.dispatch;

import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.data.repository.MatrixUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import app.profile.DeviceLocationManager;
import app.resources4.BaseApplication;
import app.profile.DrawDevicesConsumer;
import app.profile.LoadFailureHandler;

import app.map.AnnotationManager;
import app.map2.LatLngBoundsBuilder;
import app.dashboard2.ChildDashboardFragment;
import dashboard.MapController;

import childprofile.map.DevicesErrorConsumer;
import childprofile.map.DevicesLoadedConsumer;

import java.util.List;

/**
 * The map-ready kinds of {@link TaskDispatcher} (13: the child map screen, 14: the profile details
 * screen, any other kind: the dashboard map), moved out of it because the rest of TaskDispatcher
 * needs Firebase In-App Messaging internals and stays out of the build. {@code kind} selects the
 * branch, {@code target} and {@code payload} hold the values captured for it.
 */
public final class MapReadyDispatcher implements AnnotationManager.Callback2 {
    /**
     * Cast to ChildProfileMapActivity for kind 13, ProfileDetailsActivity for kind 14 and
     * ChildDashboardFragment otherwise; any other type throws ClassCastException when onDone runs.
     */
    public final Object target;
    /**
     * The Callback2 given to the load consumers for kinds 13 and 14, a List of locations for every
     * other kind.
     */
    public final Object payload;
    public final int kind;

    public MapReadyDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onDone() {
        switch (kind) {
            case 13:
                {
                    ChildProfileMapActivity activity = (ChildProfileMapActivity) target;
                    AnnotationManager.Callback2 callback = (AnnotationManager.Callback2) payload;
                    // Without foreground location permission the branch loads nothing and never
                    // passes the callback on, so it is not called from here.
                    if (BaseApplication.getInstance().appPermissions.getLocationPermission().isForegroundLocationGranted()) {
                        CompositeDisposable disposables = activity.getDisposables4();
                        DeviceLocationManager locationManager = activity.getProfileLocationViewModel();
                        long profileId = activity.profileId;
                        // firstOrError ends the Single after the first device list, or fails with
                        // NoSuchElementException if the stream completes without one.
                        Single devices = locationManager.getDeviceService().observeAllByProfile(profileId).firstOrError()
                                .subscribeOn(activity.getSchedulerProvider().background()).observeOn(activity.getSchedulerProvider().main());
                        DevicesLoadedConsumer onLoaded = new DevicesLoadedConsumer<>(activity, callback);
                        DevicesErrorConsumer onError = new DevicesErrorConsumer<>(activity, callback);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, onError);
                        devices.subscribeWith(observer);
                        // Registering the observer ties the pending load to the activity's
                        // disposables, so disposing them stops the consumers touching the screen.
                        disposables.add(observer);
                    }
                    return;
                }
            case 14:
                {
                    ProfileDetailsActivity activity = (ProfileDetailsActivity) target;
                    AnnotationManager.Callback2 callback = (AnnotationManager.Callback2) payload;
                    if (BaseApplication.getInstance().appPermissions.getLocationPermission().isForegroundLocationGranted()) {
                        CompositeDisposable disposables = activity.disposables;
                        DeviceLocationManager locationManager = activity.getProfileLocationViewModel();
                        long profileId = activity.profileId;
                        // Same one-shot device load as kind 13, but on this screen's disposables
                        // and with its own success and failure consumers.
                        Single devices = locationManager.getDeviceService().observeAllByProfile(profileId).firstOrError()
                                .subscribeOn(activity.getSchedulerProvider().background()).observeOn(activity.getSchedulerProvider().main());
                        DrawDevicesConsumer onLoaded = new DrawDevicesConsumer(activity, callback);
                        LoadFailureHandler onError = new LoadFailureHandler(activity, callback);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, onError);
                        devices.subscribeWith(observer);
                        disposables.add(observer);
                    }
                    return;
                }
            default:
                {
                    ChildDashboardFragment fragment = (ChildDashboardFragment) target;
                    List locations = (List) payload;
                    // An empty list leaves the camera where it is.
                    if (!locations.isEmpty()) {
                        MapController controller = fragment.mapLayers;
                        // Padding is one and a quarter marker sizes, the same on every side: a
                        // markerSize of 40 gives 40 * 2.5 / 2 = 50.0, which rounds to 50.
                        int padding = MatrixUtils.roundToInt(controller.getMapDeviceAnnotationManager().markerSize * 2.5 / 2);
                        // The bounds always hold the device markers; the location markers join
                        // them only while that manager has annotations.
                        LatLngBoundsBuilder bounds = controller.mapFactory.newLatLngBoundsBuilder().include(controller.getMapDeviceAnnotationManager().markers.getLatLngs());
                        if (controller.getLocationAnnotationManager().hasAnnotations()) {
                            bounds.include(controller.getLocationAnnotationManager().markers.getLatLngs());
                        }
                        controller.zoomToBounds(bounds, padding, padding, padding, padding);
                    }
                    return;
                }
        }
    }
}
