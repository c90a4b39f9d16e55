package com.gallevo.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.services.GallevoService;
import com.gallevo.sdk.services.TripService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import base.sdk.core.service.TripServiceManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import shared.sdk.core.geofence.GeofenceManager;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TripDetectionEvent;
import shared.sdk.core.service.TripEventType2;

/**
 * The collision SDK's running instance: its settings and record store, trip state, geofence
 * manager and, while a trip is suspected or under way, its trip component and trip detector.
 * Plain stand-in for the vendor SDK's core (its native trip detector is not here): a reported
 * detection starts the SDK's trip service in the foreground and opens a trip component; tearDown
 * stops it and forgets the instance.
 */
public final class SdkManager {

    /** Waited on by callers until TripService has handled a start command. */
    public static final Object lock = new Object();
    /** Waited on by callers until GallevoService was created. */
    public static final Object serviceLock = new Object();

    private static SdkManager instance;

    private final Context context;
    private final SdkSettings settings;
    private final CentralDataStore dataStore;
    private final TripState tripState;
    private final GeofenceManager geofenceManager;
    private final ComponentManager componentManager = new ComponentManager();
    private final ExecutionManager executionManager = new ExecutionManager();
    private TripComponent tripComponent;
    private TripDetector tripDetector;
    private final List<Integer> wakeups = new ArrayList<>();

    private SdkManager(Context context) {
        this.context = context.getApplicationContext();
        SdkSettings.initialize(this.context);
        this.settings = SdkSettings.instance;
        this.dataStore = CentralDataStore.instance;
        this.tripState = new TripState(settings);
        this.geofenceManager = new GeofenceManager(this.context);
    }

    /** The instance, created when the SDK is set up (auto detection on); null otherwise. */
    public static synchronized SdkManager getInstance(Context context) {
        if (instance == null && context != null) {
            SdkSettings.initialize(context);
            if (SdkSettings.instance.getDriveDetectionMode() == GallevoDriveDetectionMode.AUTO_ON) {
                instance = new SdkManager(context);
            }
        }
        return instance;
    }

    public static SdkManager from(Context context) {
        return getInstance(context);
    }

    public static synchronized SdkManager getInstance() {
        return instance;
    }

    /** The instance, created if there is none yet. */
    public static synchronized SdkManager getOrCreate(Context context) {
        if (instance == null) {
            instance = new SdkManager(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SdkSettings getSettings() {
        return settings;
    }

    public CentralDataStore getDataStore() {
        return dataStore;
    }

    public TripState getTripState() {
        return tripState;
    }

    public GeofenceManager getGeofenceManager() {
        return geofenceManager;
    }

    public ComponentManager getComponentManager() {
        return componentManager;
    }

    public ExecutionManager getExecutionManager() {
        return executionManager;
    }

    public TripServiceManager getTripServiceManager() {
        return TripServiceManager.getInstance();
    }

    public synchronized TripComponent getTripComponent() {
        return tripComponent;
    }

    public synchronized TripDetector getTripDetector() {
        return tripDetector;
    }

    public boolean isSdkEnabled() {
        return settings.getDriveDetectionMode() == GallevoDriveDetectionMode.AUTO_ON;
    }

    /**
     * A possible or certain trip: the trip service is started in the foreground (calledFrom is its
     * start reason) and a trip component and detector are opened if none is.
     */
    public void reportDetection(int calledFrom, TripEventType2 eventType, Object extra,
                                TripDetectionEvent event) {
        synchronized (this) {
            if (tripComponent == null) {
                tripComponent = new TripComponent(eventType, event);
            }
            if (tripDetector == null) {
                tripDetector = new TripDetector();
            }
            tripState.setLastTimestamp(System.currentTimeMillis());
        }
        startTripService(calledFrom);
    }

    public void sendTripEvent(int calledFrom, TripEventType2 eventType, Object extra,
                              TripDetectionEvent event) {
        reportDetection(calledFrom, eventType, extra, event);
    }

    void startTripService(int calledFrom) {
        Intent intent = new Intent(context, TripService.class)
                .putExtra("calledFrom", calledFrom)
                .putExtra("notificationProviderClassName",
                        settings.get(SdkSettings.Key.NOTIFICATION_PROVIDER_CLASS));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Remembers why the SDK was woken up (a start reason code). */
    public synchronized void recordWakeup(Context context, int reason) {
        wakeups.add(reason);
    }

    public synchronized List<Integer> getWakeups() {
        return new ArrayList<>(wakeups);
    }

    /** Starts the SDK's background service; calledFrom 1 has it wake those waiting on serviceLock. */
    public void startService() {
        context.startService(new Intent(context, GallevoService.class).putExtra("calledFrom", 1));
    }

    /** Stops the SDK: ends any trip, stops its services and forgets this instance. */
    public void tearDown(Context context) {
        synchronized (this) {
            tripComponent = null;
            tripDetector = null;
        }
        settings.setDriveDetectionMode(GallevoDriveDetectionMode.AUTO_OFF);
        this.context.stopService(new Intent(this.context, TripService.class));
        this.context.stopService(new Intent(this.context, GallevoService.class));
        synchronized (SdkManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** The user the SDK records for and when it last saw trip activity (-1: none pending). */
    public static final class TripState {
        private final SdkSettings settings;
        private long lastTimestamp = -1L;

        TripState(SdkSettings settings) {
            this.settings = settings;
        }

        public synchronized void setLastTimestamp(long lastTimestamp) {
            this.lastTimestamp = lastTimestamp;
        }

        public synchronized long getLastTimestamp() {
            return lastTimestamp;
        }

        public String getUserId() {
            return settings.get(SdkSettings.Key.USER_ID);
        }
    }

    /** The parts of a suspected or running trip. */
    public static final class TripComponent {
        public final TripEventType2 state;
        public final TripDetectionEvent detection;
        public final BluetoothModule bluetoothModule = new BluetoothModule();

        TripComponent(TripEventType2 state, TripDetectionEvent detection) {
            this.state = state;
            this.detection = detection;
        }
    }

    public static final class BluetoothModule {
        public final ConnectionTracker connectionTracker = new ConnectionTracker();
    }

    /** Names of the paired vehicle devices that connected during the trip. */
    public static final class ConnectionTracker {
        private final Set<String> connected = new LinkedHashSet<>();

        public synchronized void onDeviceConnected(String name) {
            if (name != null) {
                connected.add(name);
            }
        }

        public synchronized Set<String> getConnectedDevices() {
            return Collections.unmodifiableSet(new LinkedHashSet<>(connected));
        }
    }

    /** When the last trip was detected. */
    public static final class TripDetector {
        public long lastTripTimestamp = -1L;
    }

    /** Which of the SDK's components were initialised, and with what. */
    public static final class ComponentManager {
        private boolean initialized;
        private Object config;

        public synchronized void initialize(Context context, Object config) {
            this.initialized = true;
            this.config = config;
        }

        public synchronized boolean isInitialized() {
            return initialized;
        }
    }

    /** The coroutine scope the SDK's jobs run in. */
    public static final class ExecutionManager {
        public final CoroutineScope scope =
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }
}
