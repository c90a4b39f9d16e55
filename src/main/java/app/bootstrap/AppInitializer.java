/*
 * Starts the app's background work and third-party SDKs at launch. onApplicationStarted goes
 * straight to the session setup when a client configuration is already stored; otherwise it only
 * schedules ClientConfigurationWorker to fetch one. onClientConfigurationAvailable separately
 * starts periodic configuration and localization refresh and sets up Apptentive. The session path
 * enqueues network-bound periodic and one-time WorkManager jobs under fixed unique names and
 * schedules the push-token worker; monitorServiceState then turns the VPN and its receivers on or
 * off, loads the current profile and configures Adjust from it. Every enqueue uses the KEEP
 * policy, so repeated calls leave work that is already queued in place.
 */
package app.bootstrap;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.compose.ui.platform.SystemServices;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.notifications.BaseNotification;
import app.notifications.ParentalControlNotification;
import app.overlay.DispatchHolder;
import app.resources4.BaseApplication;
import session.SessionManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.dallenia.safepath.family.core.data.model.AdjustConfiguration;
import com.dallenia.safepath.family.core.data.model.AdjustCredential;
import com.dallenia.safepath.family.core.data.model.ApptentiveCredential;
import com.dallenia.safepath.family.core.data.model.ApptentiveSettings;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.ParentalControlPingAlarmReceiver;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.workers.AccountWorker;
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker;
import com.dallenia.safepath.family.core.workers.DataWorker;
import com.dallenia.safepath.family.core.workers.DriveWorker;
import com.dallenia.safepath.family.core.workers.LocalizationWorker;
import com.dallenia.safepath.family.core.workers.ParentalControlCategoryListWorker;
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker;
import com.dallenia.safepath.family.core.workers.apptentive.ApptentivePushTokenRegisterWorker;
import com.dallenia.safepath.family.core.workers.homebase.DownloadFirmwareWorker;
import com.dallenia.safepath.family.core.workers.localvpn.DownloadPlatformsWorker;
import com.dallenia.safepath.family.core.workers.localvpn.DownloadWhitelistWorker;
import com.dallenia.safepath.family.core.workers.location.GeofenceSendEventsWorker;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import feedback.ApptentiveSdk;

import timber.log.Timber;

/**
 * Schedules workers and sets up receivers and third-party SDKs once the application
 * and its client configuration are available.
 */
public final class AppInitializer {
	
    public final Application application;
    public final AppSettings configService;
    public final VpnManager vpnManager;
    public final ServiceStatusMonitor serviceStatusMonitor;
    public final ProfileService profileService;
    /**
     * Receives the profile loaded in monitorServiceState through onProfileChanged, but only when
     * that load yields a non-null profile.
     */
    public final SessionManager profileStore;

    public AppInitializer(
            Application application,
            AppSettings configService,
            VpnManager vpnManager,
            ServiceStatusMonitor serviceStatusMonitor,
            ProfileService profileService,
            SessionManager profileStore) {
		
        this.application = application;
        this.configService = configService;
        this.vpnManager = vpnManager;
        this.serviceStatusMonitor = serviceStatusMonitor;
        this.profileService = profileService;
        this.profileStore = profileStore;
    }

    /**
     * The virtual-device report is scheduled on both branches, every 720 minutes (12 hours). The
     * session workers start here only when a client configuration already exists.
     */
    public void onApplicationStarted() {
        Timber.i("onApplicationStartedWithSession");
        if (this.configService.hasClientConfiguration()) {
            this.onClientConfigurationAvailableWithSession();
        } else {
            ClientConfigurationWorker.scheduleWork(this.application);
        }
        this.schedulePeriodicWork(ReportVirtualDeviceWorker.class, "periodic_report_virtual_device_worker_tag", 720L);
    }

    /**
     * Reads both refresh intervals and the Apptentive settings from configService at call time.
     * Unlike the session path, it starts none of the data, account, download or VPN work.
     */
    public void onClientConfigurationAvailable() {
        Timber.i("onClientConfigurationAvailable");
        ClientConfigurationWorker.Companion.schedulePeriodic(this.application, this.configService.getClientConfigurationInterval());
        LocalizationWorker.Companion.schedulePeriodic(this.application, this.configService.getLocalizationInterval());
        initializeApptentive(this.configService.getApptentiveSettings());
    }

    /**
     * The three periodic intervals are read from the client configuration at call time. Because of
     * KEEP, a changed interval does not replace a job already enqueued under the same tag.
     */
    public void onClientConfigurationAvailableWithSession() {
        Timber.i("onClientConfigurationAvailableWithSession");
		
        this.schedulePeriodicWork(DataWorker.class, "periodic_data_worker_tag", this.configService.getDataIntervalMinutes());
        this.schedulePeriodicWork(GeofenceSendEventsWorker.class, "geofence_send_events_periodic_worker_tag",
                this.configService.getGeofenceSendEventsIntervalMinutes());
        this.schedulePeriodicWork(AccountWorker.class, "periodic_account_worker_tag", this.configService.getAccountIntervalMinutes());
        this.scheduleUniqueWork(DownloadFirmwareWorker.class, "download_firmware_worker_tag");
		
        this.scheduleUniqueWork(ParentalControlCategoryListWorker.class, "parental_control_category_list_worker_tag");
        this.scheduleUniqueWork(DownloadPlatformsWorker.class, "download_platforms_worker_tag");
        this.scheduleUniqueWork(DownloadWhitelistWorker.class, "download_whitelist_worker_tag");
        this.scheduleUniqueWork(DriveWorker.class, "drive_worker_tag");

        this.scheduleForegroundWorkers();
        // monitorServiceState blocks on the profile load, so it runs only after all the work above
        // has been enqueued.
        this.monitorServiceState();
    }

    /**
     * Enqueues a unique periodic request, repeated every {@code intervalMinutes}, that needs a connected network.
     */
    private void schedulePeriodicWork(Class<? extends ListenableWorker> workerClass, String tag, long intervalMinutes) {
        Timber.i("worker " + tag + " schedulePeriodic");
        WorkManager workManager = WorkManager.getInstance(this.application);
        // Exponential backoff starts at 10000 ms (10 seconds) and doubles on each retry a worker
        // requests, for example 10 s, then 20 s, then 40 s.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, intervalMinutes, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS);
        builder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build());
        // Hands the interval to the worker as input under WORKER_TIME_INTERVAL_MINUTES, for
        // example 720 for the virtual-device report.
        builder.setInputData(new Data.Builder()
                .putLong("WORKER_TIME_INTERVAL_MINUTES", intervalMinutes)
                .build());
        // KEEP leaves an existing job with the same unique name untouched and drops this request,
        // so the tag, not the worker class, identifies the job.
        workManager.enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, builder.build());
    }

    /**
     * Enqueues a unique one-time request that needs a connected network.
     */
    private void scheduleUniqueWork(Class<? extends ListenableWorker> workerClass, String tag) {
        Timber.i("worker " + tag + " schedule");
        WorkManager workManager = WorkManager.getInstance(this.application);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS);
        // Marks each run as WORKER_TYPE_UNIQUE in its input data under WORKER_TYPE_KEY.
        builder.setInputData(new Data.Builder()
                .putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE")
                .build());
        builder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build());
        // With KEEP, a pending or running job of the same name wins. Once that job has finished, a
        // later call enqueues a fresh run.
        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, builder.build());
    }

    /**
     * Passes the stored push registration token to the Apptentive token worker. The token is null
     * when nothing has been saved under that key.
     */
    private void scheduleForegroundWorkers() {
        SharedPreferences preferences = BaseApplication.instance.appComponent.sharedPreferences();
        String pushToken = preferences.getString("X-phonenear-gcm-registration-id", null);
        ApptentivePushTokenRegisterWorker.scheduler.schedule(this.application, pushToken);
    }

    private void monitorServiceState() {
        // Wraps a parental-control notification only to reach its context and channel, so that the
        // channel exists up front. Creating a channel that already exists does not duplicate it.
        DispatchHolder holder = DispatchHolder.forPayload(new ParentalControlNotification(this.application));
        BaseNotification notification = (BaseNotification) holder.payload;
        SystemServices.notificationManager(notification.context).createNotificationChannel(notification.channel);
        // When the VPN is enabled, its receivers are registered before the ping alarm and the VPN
        // start. When it is disabled, the VPN is stopped before its receivers are removed.
        if (this.vpnManager.isVpnEnabled()) {
            this.serviceStatusMonitor.registerVpnReceivers();
            // Takes the receiver class lock, then the scheduler's own lock, around scheduling the
            // ping alarm. Any other code that holds both locks should take them in this same order
            // to avoid deadlock.
            synchronized (ParentalControlPingAlarmReceiver.class) {
                synchronized (ParentalControlPingAlarmReceiver.alarmScheduler) {
                    ParentalControlPingAlarmReceiver.alarmScheduler
                        .scheduleAlarm(ParentalControlPingAlarmReceiver.pingIntervalMillis);
                }
            }
            this.vpnManager.startVpn();
        } else {
            this.vpnManager.stopVpn();
            this.serviceStatusMonitor.unregisterVpnReceivers();
        }

        Profile profile = null;
        // blockingGet holds the calling thread until the profile source yields. A failure is only
        // logged and leaves profile null, which skips the profile update and switches Adjust off
        // below.
        try {
            profile = this.profileService.getCurrentProfile().blockingGet();
        } catch (Exception e) {
            Timber.e(e, "Not able to return profile");
        }
        if (profile != null) {
            this.profileStore.onProfileChanged(profile);
        }
        AdjustConfiguration configuration = this.configService.getAdjustConfiguration();
        if (configuration != null && profile != null) {
            AdjustCredential credential = configuration.getAndroid();
            // The credential's production flag picks Adjust's production environment, otherwise
            // sandbox.
            String environment = credential.getProduction() ?
                    AdjustConfig.ENVIRONMENT_PRODUCTION :
                    AdjustConfig.ENVIRONMENT_SANDBOX;
            AdjustConfig config = new AdjustConfig(this.application, credential.getAppToken(), environment);
            config.setLogLevel(LogLevel.VERBOSE);

            // Adult profiles set neither flag, and the two flags are never both true. For example,
            // a child profile with SIM "us" gives isResident true, so COPPA mode is on and
            // kids-app mode is off. The same child with SIM "gb" gets the kids-app flag instead.
            boolean isChild = !profile.getType().isAdult();
            boolean isResident = isResident();
            boolean isCoppaCompliant = isChild && isResident;
            boolean isKidApp = isChild && !isResident;
            
            Timber.d("Adjust CoppaCompliantEnabled: " + isCoppaCompliant +
                    " isPlayStoreKidsAppEnabled: " + isKidApp);

            config.setCoppaCompliantEnabled(isCoppaCompliant);
            config.setPlayStoreKidsAppEnabled(isKidApp);

            Adjust.onCreate(config);
        } else {
            // Adjust is disabled whenever the configuration or the profile is missing.
            Adjust.setEnabled(false);
            Timber.i("Adjust Configuration parameter is not set");
        }
    }

    /**
     * Registers only when the rate-app provider is Apptentive and the Android credential has a
     * non-empty key and signature. Every other case is only logged.
     */
    private void initializeApptentive(ApptentiveSettings settings) {
        if (this.configService.getRateAppProvider() == RateAppProvider.Apptentive &&
                settings != null && settings.getAndroid() != null) {
			
            Timber.i("initializing Apptentive");
			
            ApptentiveCredential credential = settings.getAndroid();
            String key = credential.getKey();
            String signature = credential.getSignature();

            if (key != null && !key.isEmpty() &&
                    signature != null && !signature.isEmpty()) {
				
                ApptentiveSdk.ApptentiveConfiguration credentials = new ApptentiveSdk.ApptentiveConfiguration(key, signature);
                // Registers the Apptentive SDK with the key and signature
                synchronized (ApptentiveSdk.class) {
                    // Holding the ApptentiveSdk class lock keeps this registration from
                    // overlapping other code that locks the same class.
                    ApptentiveSdk.register(this.application, credentials);
                }
            } else {
                Timber.i("rateAppProvider parameters are invalid");
            }
        } else {
            Timber.i("rateAppProvider parameter is set to default or not set at all");
        }
    }
	
    /**
     * Compares the SIM country with Locale.US's country code "US", ignoring case, and falls back
     * to the default locale's country when no SIM country is available. A null TelephonyManager
     * counts as having no SIM country. For example, SIM "us" gives true, while no SIM with locale
     * country "CA" gives false.
     */
    private boolean isResident() {
        TelephonyManager telephonyManager = SystemServices.telephonyManager(this.application);
        String mcc = Locale.US.getCountry();
        String simCountry = null;
        String defaultCountry = null;
		
        if (telephonyManager != null) {
            simCountry = telephonyManager.getSimCountryIso();
            Timber.d("isResident: SIM country - %s", simCountry);
        }
		
        if (simCountry == null || simCountry.isEmpty()) {
            defaultCountry  = java.util.Locale.getDefault().getCountry();
            Timber.d("isResident: Locale " + defaultCountry + "-%s", mcc);
        }

        // defaultCountry is always set when simCountry is null or empty, so the fallback branch
        // always has a value to compare.
        return simCountry != null && !simCountry.isEmpty() ? simCountry.equalsIgnoreCase(mcc) : defaultCountry.equalsIgnoreCase(mcc);
    }
}
