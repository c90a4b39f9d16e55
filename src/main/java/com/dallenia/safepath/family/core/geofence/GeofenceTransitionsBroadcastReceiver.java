/*
 * Handles geofence transition broadcasts from Play services while a user session is logged in.
 * Each broadcast first resolves its services from the app component. It then requires the device
 * to share its location and its plan to allow the feature; otherwise the event is dropped with a
 * log line. An error event is logged, and code 1000 also queues a forced refresh through
 * GeofenceJobIntentService. A normal event is matched to a stored geofence by request id, logged
 * with network diagnostics and wrapped in a GeofenceEvent. An ordered chain of checks then either
 * discards the event or starts GeofenceRefineLocationForegroundService, so no path here sends an
 * event directly.
 */
package com.dallenia.safepath.family.core.geofence;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.compose.ui.platform.SystemServices;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin;
import com.dallenia.safepath.family.core.data.model.GeofenceEventType;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService;

import app.common2.DeviceLocationRules;

import app.di.ActivityComponentBuilderImpl;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.location.LocationRepository;
import app.location.LocationServicesChecker;

import app.receiver.LoggedInReceiver;

import app.resources4.StringIds;

import com.google.android.gms.location.GeofencingEvent;

import utils.ActivityUtils;

public class GeofenceTransitionsBroadcastReceiver extends LoggedInReceiver {

    public AppSettings locationRepository;
    public GeofenceService geofenceRepository;
    public DeviceService deviceRepository;
    public DeviceLocationRules geofenceSettings;
    public DevicePlanLimits pricePlanService;

    @Override
    public final void onLoggedInReceive(Context context, Intent intent) {
        // Services are looked up again on every broadcast and overwrite the fields, so no value
        // carries over between receives.
        ActivityComponentBuilderImpl session = (ActivityComponentBuilderImpl) getSession();
        locationRepository = (AppSettings) session.appComponent.appSettingsProvider.get();
        geofenceRepository = session.appComponent.geofenceServiceProvider.get();
        LocationRepository processHandler = session.appComponent.locationRepositoryProvider.get();
        deviceRepository = (DeviceService) session.appComponent.deviceServiceProvider.get();
        geofenceSettings = session.appComponent.deviceLocationRulesProvider.get();
        pricePlanService = (DevicePlanLimits) session.appComponent.devicePlanLimitsProvider.get();

        Device device = deviceRepository.get();
        // Only isLocationShared and the plan feature are checked here, not the local or reported
        // background permission that GeofenceRequester also requires; blockingGet waits on the
        // broadcast thread.
        if (geofenceSettings.isLocationShared(device) &&
                (Boolean) pricePlanService.hasCallFeature(device.getType()).blockingGet()) {

            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

            // fromIntent returns null when the intent carries no geofencing data.
            if (geofencingEvent == null) {
                timber.log.Timber.w("geofence event is null");
                return;
            }

            // -1 means the event carries no error
            if (geofencingEvent.getErrorCode() != -1) {

                String s;
                // 1000, 1001 and 1002 are the Play services codes for geofencing not available,
                // too many geofences and too many pending intents; other codes get the generic
                // message.
                switch (geofencingEvent.getErrorCode()) {
                    case 1000:
                        s = context.getString(StringIds.geofence_not_available);
                        break;
                    case 1001:
                        s = context.getString(StringIds.geofence_too_many_geofences);
                        break;
                    case 1002:
                        s = context.getString(StringIds.geofence_too_many_pending_intents);
                        break;
                    default:
                        s = context.getString(StringIds.geofence_unknown_error);
                }
                timber.log.Timber.w("geofence transition error: %s", s);

                // Only code 1000 starts a refresh. force = true bypasses the snapshot comparison
                // in GeofenceRequester.updateGeofences, which would otherwise skip because the
                // stored list looks unchanged.
                switch (geofencingEvent.getErrorCode()) {
                    case 1000:
                        GeofenceJobIntentService.enqueueRefresh(context, true);
                }
                return;
            }

            List<com.google.android.gms.location.Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            Geofence geofence = null;

            // Only the first triggering fence is used; any others reported in the same event are
            // ignored.
            if (triggeringGeofences != null && triggeringGeofences.size() > 0) {
                com.google.android.gms.location.Geofence geofenceImpl = triggeringGeofences.get(0);
                geofence = geofenceRepository.getGeofence(geofenceImpl.getRequestId());
            }

            Location triggeringLocation = geofencingEvent.getTriggeringLocation();
            LocationServicesChecker.logLocation(triggeringLocation);

            // The location is logged before this check, so an event whose request id matches no
            // stored geofence still leaves its location in the log.
            if (geofence == null || triggeringLocation == null) {
                return;
            }

            String called;
            // 1 is ENTER and 2 is EXIT; any other value, such as dwell, is logged as unknown.
            switch (geofencingEvent.getGeofenceTransition()) {
                case 1:
                    called = context.getString(StringIds.geofence_transition_entered);
                    break;
                case 2:
                    called = context.getString(StringIds.geofence_transition_exited);
                    break;
                default:
                    called = context.getString(StringIds.geofence_transition_unknown);
            }

            timber.log.Timber.w("%s %s | %s", called, geofence.getName(), LocationServicesChecker.formatLocation(triggeringLocation));

            WifiManager wifiManager = SystemServices.wifiManager(context);
            // Both capability variables come from the same call; the Wi-Fi and cellular flags
            // below differ only in the transport they test.
            NetworkCapabilities wifiCapabilities = ActivityUtils.getNetworkCapabilities(context);
            NetworkCapabilities cellularCapabilities = ActivityUtils.getNetworkCapabilities(context);
            TelephonyManager telephonyManager = SystemServices.telephonyManager(context);
            timber.log.Timber.w("LocationMode: %s | Speed: %s | WifiEnabled:%s | WifiConnect:%s | WifiLevel:%s | WifiSSID:%s | CellularConnected:%s | CellularOperatorName:%s | MobileDataEnabled:%s",
                    LocationServicesChecker.getLocationMode(context),
                    triggeringLocation.getSpeed(),
                    wifiManager != null && wifiManager.isWifiEnabled(),
                    wifiCapabilities != null && wifiCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                    ActivityUtils.getWifiLevel(context),
                    ActivityUtils.getWifiSsid(context),
                    cellularCapabilities != null && cellularCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
                    telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null,
                    ActivityUtils.getMobileDataEnabled(context));


            // A new random id is made for each event, so two transitions of the same fence never
            // share an id.
            String refinedGeofenceId = UUID.randomUUID().toString();
            String geofenceId = geofence.getId();
            String geofenceName = geofence.getName();
            GeofenceEventType geofenceEventType;
            switch (geofencingEvent.getGeofenceTransition()) {
                case 1:
                    geofenceEventType = GeofenceEventType.IN;
                    break;
                case 2:
                    geofenceEventType = GeofenceEventType.OUT;
                    break;

                default:
                    // A transition other than 1 or 2 gets a null type; if it passes the first
                    // three checks below, no branch matches and the event is dropped without
                    // refinement.
                    geofenceEventType = null;
                    break;
            }
            GeofenceEventOrigin geofenceEventOrigin = GeofenceEventOrigin.API;
            // The timestamp is the time of the location fix, not the time the broadcast arrived.
            Date geofenceTimestamp = new Date(triggeringLocation.getTime());
            GeofenceEvent event = new GeofenceEvent(refinedGeofenceId,
                    geofenceId,
                    geofenceName,
                    geofenceEventType,
                    geofenceEventOrigin,
                    triggeringLocation,
                    geofenceTimestamp,
                    false);

            int geofenceTransition = geofencingEvent.getGeofenceTransition();
            // Order matters: a rejected sequence is discarded before any refinement, and a poor
            // fix is refined before its bounds are checked against the fence.
            if (GeofenceUtils.isRejectedByValidation(event)) {
                timber.log.Timber.i("%s | failed to validate sequence | event discarded", event.toString());
            } else if (GeofenceUtils.isPoorLocation(triggeringLocation)) {
                timber.log.Timber.w("%s | location is not good enough | requesting a fresh location | location: %s", event.toString(), LocationServicesChecker.formatLocation(triggeringLocation));
                GeofenceRefineLocationForegroundService.startRefine(context, event);
            } else if (GeofenceUtils.isInconsistent(event, geofence)) {
                timber.log.Timber.w("%s | failed to validate bounds | requesting a fresh location | location: %s", event.toString(), LocationServicesChecker.formatLocation(triggeringLocation));
                GeofenceRefineLocationForegroundService.startRefine(context, event);
            } else if (geofenceTransition == 1) {
                timber.log.Timber.i("%s | IN transition detected | location: %s | requesting a fresh location", event.toString(), LocationServicesChecker.formatLocation(triggeringLocation));
                // A refine event still held by GeofenceRefiner, if any, may be flushed before the
                // new refinement starts.
                GeofenceEvent refineEvent = GeofenceRefiner.getRefineEvent();
                if (refineEvent != null) {
                    String refineEventGeofenceId = refineEvent.getGeofenceId();
                    GeofenceEventType refineEventType = refineEvent.getType();
                    String eventGeofenceId = event.getGeofenceId();
                    GeofenceEventType eventType = event.getType();
                    boolean flush = false;
                    // Flush cases, for example: a pending OUT of fence A with a new IN of fence B
                    // flushes, and a pending IN of A with a new IN of A flushes; a pending OUT of
                    // A with a new IN of A does not.
                    if (GeofenceEventType.IN == eventType
                            && GeofenceEventType.OUT == refineEventType
                            && !Objects.equals(eventGeofenceId, refineEventGeofenceId)) {
                        flush = true;
                    } else if (GeofenceEventType.IN == eventType
                            && GeofenceEventType.IN == refineEventType
                            && Objects.equals(eventGeofenceId, refineEventGeofenceId)) {
                        flush = true;
                    }
                    if (flush
                            && GeofenceUtils.isRefineSequenceValid(refineEvent, GeofenceUtils.getLastSentEvent())) {
                        timber.log.Timber.i("%s | event is being flushed.", refineEvent.toString());
                        // The delete runs on the io scheduler and is not awaited, so the
                        // refinement below starts without waiting for it.
                        geofenceRepository.deleteGeofenceEvent(refineEvent)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .subscribe();
                    }
                }
                // Refinement of the new IN event starts whether or not anything was flushed.
                GeofenceRefineLocationForegroundService.startRefine(context, event);
            } else if (geofenceTransition == 2) {
                timber.log.Timber.i("%s | OUT transition detected | location: %s | requesting a fresh location", event.toString(), LocationServicesChecker.formatLocation(triggeringLocation));
                // OUT transitions skip the flush logic and go straight to refinement.
                GeofenceRefineLocationForegroundService.startRefine(context, event);
            }
        } else {
            timber.log.Timber.i("Geofence event discarded. PricePlan or Location features not allowed.");
        }
    }
}
