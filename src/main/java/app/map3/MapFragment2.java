/*
 * Hosts a provider-built map view inside the fragment's coordinator layout and forwards each
 * lifecycle callback to it. Devices, safe zones, profiles and location annotations load through
 * RxJava chains that run on the io scheduler, deliver on the main thread and are handed to small
 * consumer objects that draw on the map overlays. Real-time device polling starts when an EventBus
 * device event arrives at a zoom level that has real-time enabled, and camera moves into or out of
 * such levels start or stop it. Call order matters: onAttach injects dependencies, onCreateView
 * builds the map view, and onMapReady hands the map to mapController, which the loaders check
 * before they do anything. Load subscriptions share one container that onStop clears, while the
 * polling subscription lives in its own container so it can be stopped alone.
 */
package app.map3;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.fragment.groupedmarker.ProfileMarkerDialogFragment;

import app.navigator.BaseFilterFragment;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.MapStyle;
import app.map2.LatLng;
import app.map2.LatLngBounds;
import app.map2.LatLngBoundsBuilder;
import app.map2.MapViewHost;
import app.map.AnnotationManager;
import app.map.CameraController;
import app.map.DeviceMarker;
import app.map.DeviceMarkerManager;
import app.map.MapDevice;
import app.map.GeodesicUtils;
import app.map.SafeZoneLayer;
import app.device.SchedulerProvider;
import app.device.DimensionsKt;
import dialogs.RateAppDialogPresenter;
import app.common2.TrackingStatus;
import app.common2.ToolbarHelper;
import app.ui.binding2.TimeLimitsBinding2;
import app.di.FragmentComponentImpl;
import app.location.LocationRepository;
import app.dispatch.DispatchingCallback;
import app.profile.settings.ClickHandler;
import app.dashboard4.DashboardClickListener;
import app.homebase.DispatchingListener;
import app.invite.BackgroundTask;
import app.callback.ErrorLogConsumer;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;

import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.safezone.SafeZonesDelayedTask;
import presentation.DeviceActionTask;
import activity.main.MultiActionConsumer;
import accountsettings.DispatchListener;
import app.events.DeviceHolder;
import app.messaging.MapLoadedListener;
import app.datetime.DateTimeFormatter2;
import app.apptentive.ApptentiveEventLogger;
import analytics.AnalyticsEvent2;
import jonathanfinerty.once.Once;
import listeners.CameraLocationListener;
import app.refresh.RefreshEvent;
import tasks.CallableTask;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Listens to the map (ready, style change, camera, user move), the devices layer (profile
 * selection) and the safe-zone layer (geofence taps); onCreateView and onMapReady register it with
 * each.
 */
public class MapFragment2 extends BaseFilterFragment implements MapController.MapReadyListener, ProfileMarkerDialogFragment.Host, MapController.StyleChangedListener, LocationTracker.LocationListener, DeviceMarkerManager.ProfileSelectionListener, SafeZoneLayer.GeofenceClickListener, MapController.CameraPositionListener, MapController.UserMoveListener {
	public static final int INITIAL_STATE = 0;
	
	// dependencies
	public LocationTracker model;
	public SchedulerProvider schedulers;
	public EventBus eventBus;
	public ApptentiveEventLogger analytics;
	public MapProvider2 mapProvider;
	/**
	 * Owns the devices, geofences and locations layers and the map handle; every loader below
	 * checks its isMapReady first.
	 */
	public MapOverlays mapController;
	/**
	 * Read only in startDevicesPolling, for the campaign interval and the once-shown check.
	 */
	public RateAppDialogPresenter pollingManager;
	public ViewModelProvider.Factory viewModelFactory;
	
	// devices polling
	public final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Holds only the polling timer subscription, so stopDevicesPolling can end polling without
	 * cancelling other loads; onEvent reads its size to tell whether polling is already running.
	 */
	public final CompositeDisposable pollingDisposables = new CompositeDisposable();
	/**
	 * Non-null after the first startCancellationTimer call, and that null check keeps the task
	 * from being posted again.
	 */
	public SafeZonesDelayedTask cancellationTimer;
	/**
	 * Bound to the main looper, so the delayed cancellation task runs on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * Bottom padding for the map and, added to the marker padding, for zoomToFitDevices.
	 */
	public int bottomPadding = 10;
	/**
	 * Set in onActivityCreated to the toolbar plus status bar height; used as the map's top
	 * padding.
	 */
	public int topPadding = 0;

	public ProfileMarkerDialogFragment groupedMarker;
	/** True while the grouped marker dialog is showing (ProfileListConsumer sets it, DestroyObserver clears it). */
	public boolean groupedMarkerShown = false;
	/** Whether tapping a single profile marker opens that profile's details. */
	public boolean profileClickEnabled = true;
	
	// map events
	public int lastZoomLevel = 0;
	
	/**
	 * Set in onCreateView and nulled in onDestroyView, so code that touches the buttons only works
	 * while the view exists.
	 */
	public TimeLimitsBinding2 binding;
	public MapViewHost mapView = null;
	/**
	 * Read from the EXTRA_FROM_MAIN argument; it picks the toolbar style in applyFilter and lets a
	 * single profile tap refresh devices.
	 */
	public boolean fromMain = false;
	/**
	 * While true, multi-profile selection from the devices layer is ignored.
	 */
	public boolean suppressUpdates = false;
	
	@Override
	public final void onAttach(Context context) {
		// Every dependency is taken from the component before super.onAttach, so base-class code
		// reached from there already sees them set.
		FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
		filterHelper = component.appComponent.provideFilterHelper();
		model = component.pollingProvider.get();
		mapProvider = component.appComponent.mapProviderProvider.get();
		eventBus = component.appComponent.eventBusSource.get();
		analytics = component.appComponent.apptentiveLoggerSource.get();
		mapController = (MapOverlays) component.presenterProvider.get();
		schedulers = component.appComponent.schedulersSource.get();
		pollingManager = component.activityComponent.rateAppDialogPresenter();
		viewModelFactory = component.appComponent.viewModelFactorySource.get();
		
		super.onAttach(context);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		// With no arguments, fromMain keeps its false default.
		if (getArguments() != null)
			fromMain = getArguments().getBoolean("EXTRA_FROM_MAIN");
		
		// Inflated unattached; the coordinator root is returned below as the fragment's view.
		View v = inflater.inflate(LayoutIds.fragment_map, container, false);
		
		// The three required children are looked up in turn, and i always holds the ID of the last
		// one tried, so the exception below names the one that was missing; e.g. if fade is found
		// but the recenter image is not, it reports map_recenter_image_view.
		int i = ViewIds.fade;
		View fade = ViewBindings.findChildViewById(v, i);
		if (fade != null) {
			i = ViewIds.map_recenter_image_view;
			ImageView tabsView = (ImageView) ViewBindings.findChildViewById(v, i);
			if (tabsView != null) {
				i = ViewIds.map_style_image_view;
				ImageView actionView = (ImageView) ViewBindings.findChildViewById(v, i);
				if (actionView != null) {
					// From how they are used below, timelimitsList acts as the map style switch
					// button and timelimitsTabs as the recenter button.
					binding = new TimeLimitsBinding2((CoordinatorLayout) v, fade, tabsView, actionView, 7);
					
					// create map view
					mapView = mapProvider.newMapView(true,false);
					
					((CoordinatorLayout) binding.rootView).addView(mapView.getView(), 0);
					
					// The map view must receive the saved state before loadView starts loading the
					// map.
					mapView.onCreate(state);
					
					if (getActivity() != null) {
						// This fragment is passed as the listener, and it implements
						// MapReadyListener; loadView only runs while an activity is attached.
						mapProvider.loadView(this, mapView, requireActivity());
					}
					
					((ImageView) binding.timelimitsList).setOnClickListener(new DashboardClickListener(this, 4));
					
					// Marker profile taps and geofence taps on the overlays come back to this
					// fragment.
					mapController.devicesLayer.listener = this;
					mapController.geofencesLayer.geofenceClickListener = this;
					
					((ImageView) binding.timelimitsTabs).setVisibility(View.GONE);
					
					((ImageView) binding.timelimitsTabs).setOnClickListener(new ClickHandler(this, 22));
					
					return (CoordinatorLayout) binding.rootView;
				}
			}
		}
		// Reached only when one of the lookups above returned null.
		String missingId = v.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
	
	@Override
	public final void onDestroy() {
		// dispose is final, unlike the clear in onStop: any later add to either container is
		// disposed at once.
		super.onDestroy();
		
		disposables.dispose();
		pollingDisposables.dispose();
	}
	
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		
		// The locations are refreshed and device annotations removed while the map view still
		// exists, then the view is destroyed.
		if (mapView != null) {
			mapController.refreshLocations();
			mapController.devicesLayer.clearAnnotations();
			mapView.onDestroy();
		}
		
		// The binding belongs to the view, so it is released with it; onCreateView makes a new
		// one.
		binding = null;
	}
	
	/**
	 * Delivered on the main thread, and only between onResume (register) and onPause (unregister).
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceHolder event) {
		// Polling is started only when the map is ready, the device is trackable and real-time is
		// on for the current zoom level; in any other case, including a map that is not ready, the
		// status becomes ConnectionLost once the tracking helper says the device cannot be
		// retried.
		Device device = event.device;
		
		Object[] args = new Object[]{device.getName()};
		Timber.d("LocationResponseEvent received|device:%s", args);
		
		// if the map is initialized, the device is trackable
		// and realtime is enabled for current zoom level
		if (mapController.isMapReady() && model.isTrackable(device) && model.isRealtimeEnabled(getZoomLevel())) {
			// show tracking status to user
			model.showTrackingStatus(getContext(), TrackingStatus.Live, device);
			
			// and devices polling is disabled
			boolean isPollingStopped = pollingDisposables.size() <= 0;
			
			// start devices polling
			if (isPollingStopped) {
				// Runs only when pollingDisposables is empty, so repeated device events never
				// start a second polling timer.
				startDevicesPolling();
			}
		}
		else if (!model.realtimeTrackingHelper.canRetry(device)) {
			model.showTrackingStatus(getContext(), TrackingStatus.ConnectionLost, device);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
		// Only the two kinds below are handled; any other kind is ignored.
		switch (event.kind) {
			case "DEVICES_REFRESHED":
				// A null callback is passed because nothing waits on the result of this reload.
				loadDevices(null);
				break;
			case "SAFEZONES_REFRESHED":
				loadGeofences(null);
				break;
		}
	}
	
	@Override
	public final String getFilterText() {
		// The same name is logged as the analytics event in onResume.
		return "MapPgView";
	}
	
	@Override
	public void applyFilter() {
		// Picks a toolbar colour and status-bar background from two inputs, fromMain and whether
		// the map shows the Hybrid style; the style is read only when the map is ready, because
		// mapController.map is set in onMapReady. For example, fromMain with Hybrid gives
		// gradient_c with the white centred-logo toolbar, while not fromMain without Hybrid gives
		// gradient_h with the transparent toolbar.
		boolean isMapReady = mapController.isMapReady();
		
		int statusBarBackgroundRes;
		int toolbarColorAlias;
		
		if (fromMain) {
			toolbarColorAlias = StyleResources.SafePath_Toolbar_CenteredLogo_ColorC;
			statusBarBackgroundRes = DrawableRes.shape_rectangle_gradient_h;
			
			if (isMapReady && mapController.map.getStyle() == MapStyle.Hybrid) {
				statusBarBackgroundRes = DrawableRes.shape_rectangle_gradient_c;
				toolbarColorAlias = StyleResources.SafePath_Toolbar_CenteredLogoWhite_ColorH;
			}
			
			binding.contentView.setBackgroundResource(statusBarBackgroundRes);
			
			ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
			toolbar.color = toolbarColorAlias;
			// The toolbar is locked while there are unread items.
			boolean locked = analytics.getUnreadCount() > 0;
			toolbar.drawerEnabled = true;
			toolbar.locked = locked;
			toolbar.applyToolbar();
		} else {
			statusBarBackgroundRes = DrawableRes.shape_rectangle_gradient_h;
			toolbarColorAlias = StyleResources.SafePath_Toolbar_Transparent_ColorC;
			
			if (isMapReady && mapController.map.getStyle() == MapStyle.Hybrid) {
				statusBarBackgroundRes = DrawableRes.shape_rectangle_gradient_c;
				toolbarColorAlias = StyleResources.SafePath_Toolbar_Transparent_ColorH;
			}
			
			binding.contentView.setBackgroundResource(statusBarBackgroundRes);
			
			ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
			toolbar.logoEnabled = true;
			toolbar.color = toolbarColorAlias;
			toolbar.setTitleRes(StringIds.map_dashboard_title);
			toolbar.applyToolbar();
		}
	}
	
	/**
	 * The button shows the style it will switch to, so Streets gets the satellite icon while the
	 * event logs Default. This also re-enables the button that onResume disables when it resets
	 * the style.
	 */
	@Override
	public final void onStyleChanged(MapStyle style) {
		AnalyticsEvent2 eventData = new AnalyticsEvent2(13);
		if (style == MapStyle.Streets) {
			((ImageView) binding.timelimitsList).setImageResource(DrawableRes.ic_map_satellite);
			((ImageView) binding.timelimitsList).setContentDescription(getString(StringIds.map_satellite));
			eventData.put("Type", "Default");
		} else {
			((ImageView) binding.timelimitsList).setImageResource(DrawableRes.ic_map_default);
			((ImageView) binding.timelimitsList).setContentDescription(getString(StringIds.map_default));
			eventData.put("Type", "Satellite");
			
		}
		// Logged through the filter helper with the style type, and to the analytics logger only
		// while an activity is attached.
		filterHelper.logEvent("MapChangeSuccess", eventData);
		if(getActivity() != null){
			analytics.logEvent("MapChangeSuccess");
		}
		// The toolbar colours depend on the new style.
		applyFilter();

        // The sharing flag goes to MapConsumer mode 1, and errors are only logged.
        disposables.add(model.isLocationSharingEnabled()
		 .subscribeOn(schedulers.ioScheduler())
		 .observeOn(schedulers.mainThreadScheduler())
		 .subscribe(new MapConsumer(this,1), ErrorLogConsumer.logErrorOnSafeZone));

		((ImageView) binding.timelimitsList).setEnabled(true);
	}


	/**
	 * Added to disposables, not pollingDisposables, so stopDevicesPolling does not cancel it but
	 * onStop does.
	 */
	public final void subscribeToPolling(boolean lastUserAction) {
		disposables.add(Single.just(lastUserAction)
						.flatMap(new RefreshFunction(this, 0))
						.subscribeOn(schedulers.ioScheduler())
						.observeOn(schedulers.mainThreadScheduler())
						.subscribe(new MapConsumer(this, 0), ErrorLogConsumer.logErrorOnReward));
	}
	
	/**
	 * Does nothing until the map is ready; callback may be null, as the RefreshEvent path passes.
	 */
	public final void loadDevices(final AnnotationManager.Callback2 callback) {
		if (mapController.isMapReady()) {
			disposables.add(fetchDevices()
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new DeviceListConsumer(this, callback, 0), new ErrorLogConsumer("devices")));
		}
	}
	
	/**
	 * SafeZonesOrEmpty maps the service result before LocationConsumer draws it; the call is
	 * skipped while the map is not ready.
	 */
	public final void loadGeofences(final AnnotationManager.Callback2 callback) {
		if (mapController.isMapReady()) {
			disposables.add(model.geofenceService.getAllAsync()
							.map(new SafeZonesOrEmpty(model)::apply)
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new LocationConsumer(this, callback, 0), ErrorLogConsumer.logErrorOnProfile));
		}
	}
	
	/**
	 * Shared source for loadDevices and loadDeviceMarkers.
	 */
	public Single<List<Device>> fetchDevices() {
		return model.deviceService.getDevices();
	}
	
	@Override
	public void onProfilesSelected(List<String> udids) {
		// check if devices list should be updated
		if (!suppressUpdates) {
			// Only the selected profiles are passed on, and the ProfileLookup in refreshDevices
			// narrows the list to them.
			refreshDevices(udids);
		}
	}
	
	@Override
	public void onProfileSelected(String udid) {
		// A single marker selection only triggers a refresh when the fragment was opened from
		// main.
		if (fromMain) {
			refreshDevices(Collections.singletonList(udid));
		}
	}
	
	/**
	 * Returns null while there is no map view.
	 */
	public final PointF getCenterPoint() {
		PointF point = null;
		
		if (mapView != null) {
			int viewWidth = mapView.getView().getWidth();
			int viewHeight = mapView.getView().getHeight();
			
			// x is the full view width and y half the height; a 1080×1920 view gives (1080, 960).
			point = new PointF(viewWidth, viewHeight / 2.0f);
		}
		
		return point;
	}
	
	/**
	 * The distance reported for the centre point is rounded and clamped to at least 1: 12.6 gives
	 * 13, and 0.4 rounds to 0 and is raised to 1.
	 */
	public final int getZoomLevel() {
		PointF center = getCenterPoint();
		float nominalZoom = mapController.getCenterDistance(center);
		
		return Math.max(Math.round(nominalZoom), 1);
	}
	
	/**
	 * The filtered profiles go to ProfileListConsumer mode 1.
	 */
	public final void refreshDevices(List<String> udids) {
		// getProfiles gives the profile list once; a failure ends in
		// the "profiles" error log.
		disposables.add(model.profileService.getProfiles()
							.flatMap(new ProfileLookup<>(model, udids))
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new ProfileListConsumer(this, 1), new ErrorLogConsumer("profiles")));
	}
	
	/**
	 * Success goes to DeviceActionTask and failure to MultiActionConsumer mode 5, which both get
	 * the device.
	 */
	public final void requestDeviceLocation(final Device device) {
		disposables.add(model.realtimeTrackingHelper.sendLocateCommand(device)
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new DeviceActionTask(device, 1), new MultiActionConsumer(this, device, 5)));
	}
	
	/**
	 * Maybe.fromCallable completes empty when the task returns null, and then neither handler
	 * runs, so the callback is not called in that case.
	 */
	public final void addLocationAnnotations(AnnotationManager.Callback2 callback) {
		Object[] args = new Object[]{};
		Timber.d("addLocationAnnotation", args);
		
		disposables.add(Maybe.fromCallable(new CallableTask(model, 15))
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new LocationConsumer(this, callback, 1), new DispatchingCallback(callback, 13)));
	}
	
	/**
	 * Before the timer starts, it checks the rate-app timing: once the app install has been
	 * recorded for at least the campaign interval and the presenter's once check passes, it marks
	 * ONCE_LOCATE_SUCCESS.
	 */
	public final void startDevicesPolling() {
		Object[] args = new Object[]{};
		Timber.d("start devices polling", args);
		
		RateAppDialogPresenter rateAppPresenter = this.pollingManager;
		int campaignInterval = rateAppPresenter.config.getCampaignInterval();
		// interval in minutes, 7200 when not configured
		int intervalMinutes = campaignInterval <= 0 ? 7200 : campaignInterval;
		// Null when the install was never recorded; the check below then skips the marking.
		Date installDate = Once.lastDone("ONCE_IS_APP_INSTALL");
		
		if (installDate != null && DateTimeFormatter2.millisAgo(installDate) >= TimeUnit.MINUTES.toMillis(intervalMinutes) && rateAppPresenter.isLastOnceShow(0)) {
			Once.markDone("ONCE_LOCATE_SUCCESS");
		}
		
		// Each tick of the helper's timer runs RefreshFunction mode 1 as a completable; the
		// subscription lives in pollingDisposables, so stopDevicesPolling or onDestroy ends it.
		pollingDisposables.add(model.realtimeTrackingHelper.createPollingTimer()
								   .flatMapCompletable(new RefreshFunction(this, 1))
								   .subscribeOn(schedulers.ioScheduler())
								   .observeOn(schedulers.mainThreadScheduler())
								   .subscribe(BackgroundTask.TASK_9, ErrorLogConsumer.logErrorOnAlert));
	}
	
	@Override
	public void onGeofenceClick(Geofence safeZone) {
		if (safeZone != null && getActivity() != null) {
			// A missing radius is passed as 0.
			long entered = (safeZone.getRadius() != null) ? safeZone.getRadius().longValue() : 0L;
			
			queryWithTransform(new GeofenceDialogFunction(this, safeZone, entered));
		}
	}

	/**
	 * The delay is the smartphone device timeout from the client configuration, in seconds, so a
	 * timeout of 30 posts the task 30,000 ms later.
	 */
	public final void startCancellationTimer() {
		// schedule the polling cancellation only once
		if (cancellationTimer == null) {
			Object[] args = new Object[]{};
			Timber.d("startPollingCancellationTimer", args);
			
			cancellationTimer = new SafeZonesDelayedTask(this, 7);
			
			handler.postDelayed(cancellationTimer, TimeUnit.SECONDS.toMillis(model.realtimeTrackingHelper.getClientConfigurationService().getDeviceTimeout(DeviceType.SmartPhone)));
		}
	}
	
	public final void startRetryTimer(Device device, boolean limited) {
		Object[] args = new Object[]{device.getName()};
		Timber.d("start retry timer|device:%s", args);
		
		// DeviceListener receives the helper's retry callbacks for this fragment.
		model.realtimeTrackingHelper.startRetryTimer(device, limited, new DeviceListener(this));
	}
	
	public final void stopDevicesPolling() {
		Object[] args = new Object[]{};
		Timber.d("stop devices polling", args);
		
		// clear rather than dispose, so startDevicesPolling can add a new timer later.
		pollingDisposables.clear();
	}
	
	public final void stopRetryTimer(Device device) {
		// A null device is ignored.
		if (device != null) {
			Object[] args = new Object[]{device.getName()};
			Timber.d("stop retry timer|device:%s", args);
			
			model.realtimeTrackingHelper.clearState(device);
		}
	}
	
	/**
	 * A failed refresh while polling starts the polling cancellation timer (once), as the device
	 * screens do.
	 */
	public final void handlePollingError() {
		startCancellationTimer();
	}
	
	/**
	 * The point whose distance from the camera centre gives the zoom level (see getZoomLevel); the
	 * devices layer derives each marker's zoom check from it.
	 */
	public final PointF getMarkerOffset() {
		return getCenterPoint();
	}
	
	/**
	 * Moves the device's marker, if it has one, to the device's latest location; the marker keeps
	 * the rest of its state.
	 */
	public final void updateDevicePosition(Device device) {
		// Device annotations are keyed by UDID; a missing entry, a non-marker entry or a marker
		// without data leaves the map as it was.
		Object annotation = mapController.devicesLayer.annotations.get(device.getUdid());
		if (annotation instanceof DeviceMarker) {
			DeviceMarker marker = (DeviceMarker) annotation;
			MapDevice item = (MapDevice) marker.data;
			if (item != null) {
				// Every field of the old item is copied except the device, so only the position
				// and device fields change.
				marker.bind(new MapDevice(device, item.ownDevice, item.profile, item.canRequestRealtimeTracking,
						item.isBatteryLevelBelowThreshold, item.stoppedSendingLocationUpdates, item.hasLocationObservers,
						item.isLocationValid, item.isZoomedEnough, item.ownProfileType, item.shouldShowWarningBadge,
						item.hasMissingLocationPermissions, item.hasCollision));
			}
		}
	}
	
	/** Moves the device's marker to its latest location (updateDevicePosition, the polling mapper's name). */
	public final void refreshDeviceMarker(Device device) {
		updateDevicePosition(device);
	}
	
	/** Asks the device for a fresh location (requestDeviceLocation, the polling mapper's name). */
	public final void requestRealtimeLocation(Device device) {
		requestDeviceLocation(device);
	}
	
	/** Real-time tracking of a device runs while its retry timer runs: true starts it, false stops it. */
	public final void setRealtimeActive(Device device, boolean active) {
		if (active) {
			startRetryTimer(device, true);
		} else {
			stopRetryTimer(device);
		}
	}
	
	/**
	 * Unlike loadDevices this does not check whether the map is ready; its result goes to
	 * ProfileListConsumer mode 0. Because it shares disposables, a call from onPause that has not
	 * finished is cancelled by the clear in onStop.
	 */
	public final void loadDeviceMarkers() {
		disposables.add(fetchDevices()
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(new ProfileListConsumer(this, 0), new ErrorLogConsumer("markers")));
	}
	
	/**
	 * Chooses the camera target in this order: device markers (plus own-location markers), else
	 * safe-zone bounds, else the user's own location if foreground location is granted, else the
	 * default location. The recenter button is hidden, and onUserMove shows it again.
	 */
	public void zoomToFitDevices() {
		((ImageView) binding.timelimitsTabs).setVisibility(View.GONE);
		
		// if the map is ready
		if (mapController.isMapReady()) {
			if (mapController.devicesLayer.hasAnnotations()) {
				MapOverlays overlays = mapController;
				int top = topPadding;
				int bottom = bottomPadding;
				// padding around the markers, derived from the marker size
				int padding = (int) Math.round(overlays.devicesLayer.markerSize * 2.5 / 2.0);
				// Own-location markers are added to the bounds so that both stay in view.
				LatLngBoundsBuilder builder = overlays.mapFactory.newLatLngBoundsBuilder().include(overlays.devicesLayer.markers.getLatLngs());
				if (overlays.locationsLayer.hasAnnotations()) {
					builder.include(overlays.locationsLayer.markers.getLatLngs());
				}
				overlays.zoomToBounds(builder, padding, top + padding, padding, bottom + padding);
			} else if (mapController.geofencesLayer.hasAnnotations()) {
				// The safe-zone bounds are widened by 500 and the camera move waits for the
				// map-loaded callback in MapLoadedListener.
				SafeZoneLayer layer = mapController.geofencesLayer;
				if (layer.hasAnnotations()) {
					LatLngBoundsBuilder builder = layer.bounds;
					if (builder != null && layer.isMapReady()) {
						Object[] args = new Object[]{};
						Timber.i("zoomToBounds", args);
						LatLngBounds bounds = GeodesicUtils.expandBounds(builder, layer.mapFactory, 500);
						layer.map.setOnMapLoadedListener(new MapLoadedListener(layer, bounds, 0));
						bounds.getCenter();
					}
				}
			} else if (model.runtimePermissionsManager.getLocationPermission().isForegroundLocationGranted()) {
				// if foreground location permission is granted
				if (mapController.locationsLayer.hasAnnotations()) {
					MapOverlays overlays = mapController;
					// The own-location marker is zoomed to a normalized level of 16.
					overlays.locationsLayer.zoomToLocation(overlays.mapFactory.getNormalizedZoom(16.0F));
				} else {
					// With no own-location marker, the last known fused location is requested and
					// CameraLocationListener mode 2 gets it on success.
					CameraController overlays = mapController;
					LocationRepository repository = overlays.resources;
					CameraLocationListener listener = new CameraLocationListener(overlays, 2);
					if (repository.permissions.getLocationPermission().isForegroundLocationGranted()) {
						Context context = repository.context;
						new FusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(listener);
					}
				}
			} else {
				// Reached only when there are no markers or safe zones and location permission is
				// not granted.
				mapController.zoomToDefaultLocation();
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (getActivity() != null) {
			// The top margin of the style button is pushed below the toolbar and status bar; e.g.
			// 56 + 24 gives a topPadding of 80.
			int actionBarHeight = DimensionsKt.getActionBarHeight(getActivity());
			int statusBarHeight = DimensionsKt.getStatusBarHeight(getActivity());
			
			// total top padding (toolbar + statusBar heights)
			topPadding = actionBarHeight + statusBarHeight;

			((ViewGroup.MarginLayoutParams) ((ImageView) this.binding.timelimitsList).getLayoutParams()).topMargin += topPadding;
		}
	}
	
	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}
	
	@Override
	public final void onPause() {
		// Events stop, device markers are reloaded once more and polling stops whenever the screen
		// is left.
		super.onPause();
		
		if (mapView != null) {
			mapView.onPause();
		}
		
		eventBus.unregister(this);
		
		// update device markers
		loadDeviceMarkers();
		
		// stop polling when user moves away from current screen
		stopDevicesPolling();
	}
	
	@Override
	public void onResume() {
		// On each resume it asks for a location from every device in the loaded list;
		// flatMapCompletable runs the locate calls together, and the first error ends the whole
		// chain.
		super.onResume();
		
		if (mapView != null) {
			mapView.onResume();
		}

		// locate every device of the loaded list
		disposables.add(model.deviceService.getDevices()
							.toObservable()
							.flatMapIterable(devices -> devices)
							.flatMapCompletable(new LocateDeviceMapper(model))
							.subscribeOn(schedulers.ioScheduler())
							.observeOn(schedulers.mainThreadScheduler())
							.subscribe(BackgroundTask.TASK_10, ErrorLogConsumer.logErrorOnSettings));
		
		if (getActivity() != null) {
			analytics.logEvent("MapPgView");
		}
		
		// register for devices update events
		eventBus.register(this);
		
		// if the map is ready
		if (mapController.isMapReady()) {
			// check if the map style has been changed
			if (mapProvider.getDefaultStyle() != mapController.map.getStyle()) {
				// A style that differs from the provider default is reset, and the switch button
				// stays disabled until onStyleChanged enables it again.
				mapController.map.setStyle(mapProvider.getDefaultStyle());
				
				// disable the switch style button
				(binding.timelimitsList).setEnabled(false);
			}
			
			// Safe zones are reloaded here if the map was already ready; otherwise onMapReady
			// loads them.
			loadGeofences(new MapCallbackTask(this, new DispatchingListener(this, 26)::onDone, 0));
		}
		
		// The recenter button is raised above the visible bottom navigation and the outer right
		// action button.
		if (getActivity() != null && getActivity() instanceof MainActivity) {
			// if the bottom navigation is visible...
			if (((MainActivity) getActivity()).binding.contentView.getVisibility() == View.VISIBLE) {
				Context context = getActivity().getApplicationContext();
				View bottomNavigationView = ((MainActivity) getActivity()).getBottomNavigation();
				
				View actionButton = ((MainActivity) getActivity()).getOuterRightImage();
				int actionMarginBottom = ((ViewGroup.MarginLayoutParams) actionButton.getLayoutParams()).bottomMargin;
				
				// applying some space
				float sp = 16;
				// 16 dp becomes pixels for the gap, e.g. 48 px at 3× density.
				float px = DimensionsKt.dpToPx(context, sp);
				
				// E.g. a 168 px navigation bar, a 48 px action margin, a 48 px gap and a 168 px
				// button give a bottom margin of 432.
				int totalMarginBottom = (int) (bottomNavigationView.getHeight() + actionMarginBottom + px + actionButton.getHeight());
				
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((ImageView) binding.timelimitsTabs).getLayoutParams();
				// The 16 here is a raw pixel right margin, not converted like the gap above.
				params.setMargins(0, 0, 16, totalMarginBottom);
				((ImageView) binding.timelimitsTabs).setLayoutParams(params);
			}
		}
		
		// Runs after the style reset so the toolbar matches the restored style.
		applyFilter();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		
		if (mapView != null) {
			mapView.onStart();
		}
	}
	
	@Override
	public final void onStop() {
		// onStop clears disposables (pending loads, location sharing, subscribeToPolling); polling
		// itself was stopped in onPause.
		super.onStop();
		
		if (mapView != null) {
			mapView.onStop();
		}
		
		// clearing disposables
		disposables.clear();
	}
	
	@Override
	public final void onMapReady(MapController map) {
		Object[] args = new Object[]{};
		Timber.d("onMapReady", args);
		
		// The map is handed to the controller first, so isMapReady and the loaders that check it
		// work from here on.
		mapController.setMap(map);
		
		// The fragment receives camera-idle, user-move and style-change callbacks from this map.
		mapController.map.setOnCameraIdleListener(this);
		
		map.addOnUserMoveListener(this);
		map.addOnStyleChangedListener(this);
		
		// The padding keeps map content clear of the toolbar at the top.
		map.setPadding(0, topPadding, 0, bottomPadding);
		
		(binding.timelimitsList).setVisibility(View.VISIBLE);
		
		// Sets the style button icon the same way as onStyleChanged: Streets shows satellite.
		MapStyle style = map.getStyle();
		if (style == MapStyle.Streets) {
			((ImageView) binding.timelimitsList).setImageResource(DrawableRes.ic_map_satellite);
			((ImageView) binding.timelimitsList).setContentDescription(getString(StringIds.map_satellite));
		} else {
			((ImageView) binding.timelimitsList).setImageResource(DrawableRes.ic_map_default);
			((ImageView) binding.timelimitsList).setContentDescription(getString(StringIds.map_default));
		}
		applyFilter();
		
		// show fences
		if (isResumed()) {
			// Only loaded when resumed; otherwise the next onResume loads them, since the map is
			// ready by then.
			loadGeofences(new MapCallbackTask(this, new DispatchListener(this, 13), 0));
		}
	}
	
	@Override
	public final void onUserMove() {
		// The recenter button appears only if there are device or own-location markers to recentre
		// on.
		boolean hasDevices = mapController.devicesLayer.hasAnnotations();
		boolean hasLocations = mapController.locationsLayer.hasAnnotations();
		if (hasDevices || hasLocations) {
			((View) binding.timelimitsTabs).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final void onCameraPosition(LatLng target, double zoom) {
		// The level is derived from getZoomLevel, not from the zoom argument.
		int currentZoomLevel = getZoomLevel();
		
		// dragging stopped
		if (isResumed()) {
			// detect if the realtime mode is enabled / disabled
			// and resubscribe to polling job
			
			if (model.isRealtimeEnabled(currentZoomLevel) && !model.isRealtimeEnabled(lastZoomLevel)) {
				// dragging to realtime level
				subscribeToPolling(model.isRealtimeEnabled(currentZoomLevel));
			} else if (!model.isRealtimeEnabled(currentZoomLevel) && model.isRealtimeEnabled(lastZoomLevel)) {
				// leaving realtime level
				// start the polling cancellation timer
				startCancellationTimer();
				
				loadDeviceMarkers();
				stopDevicesPolling();
			}
		}
		
		// Updated even when not resumed, so the next comparison starts from the current level;
		// since it starts at 0, the first camera event is compared against level 0.
		lastZoomLevel = currentZoomLevel;
	}
}
