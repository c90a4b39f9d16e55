package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.AdjustConfiguration;
import com.dallenia.safepath.family.core.data.model.ApptentiveSettings;
import com.dallenia.safepath.family.core.data.model.ChildDashboardConfiguration;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.DriveConfiguration;
import com.dallenia.safepath.family.core.data.model.HomeView;
import com.dallenia.safepath.family.core.data.model.LocateConfiguration;
import com.dallenia.safepath.family.core.data.model.WeldeNorConfiguration;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration;
import com.dallenia.safepath.family.core.data.repository.Repository;
import app.map2.MapStyle;
import io.reactivex.rxjava3.core.Completable;
import java.util.List;

/**
 * The client configuration the back end sends (intervals, URLs, limits, feature switches and
 * third-party settings), read through the app's settings names. AppConfigService implements it
 * over the stored ClientConfiguration; refresh() fetches a new one.
 */
public interface AppSettings {

    String getApiKey();

    String getToken();

    String getTimeZoneOffset();

    String getLanguage();

    String getLocale();

    String getRegion();

    String getAccountId();

    String getName();

    String getPhoneNumber();

    String getAddress();

    String getEmail();

    String getFormattedName(MapStyle mapStyle);

    String getLocalizedName(MapStyle mapStyle);

    String getCountry();

    String getFirstName();

    String getAccountIdValue();

    String getPreference(String preference);

    int getTimeoutMillis();

    int getRetryCount();

    int getPollIntervalSeconds();

    /** Minutes between the periodic jobs, as the back end's configuration sets them. */
    long getClientConfigurationInterval();

    long getLocalizationInterval();

    long getDataIntervalMinutes();

    long getGeofenceSendEventsIntervalMinutes();

    long getAccountIntervalMinutes();

    /** How long a ring command plays the alert sound, in seconds. */
    int getRingDurationSeconds();

    int getBatteryThreshold();

    String getUserAgent();

    int getUpdateInterval();

    int getSosTimeout();

    int getSessionTimeout();

    int getGeofenceRadius();

    int getFailureCount();

    int getPageSize();

    int getRefreshRate();

    int getMaxRetries();

    int getPort();

    int getLimitCountValue();

    int getSlot();

    int getMinAge();

    int getPriority();

    int getVersionCode();

    int getDeviceLimit(DeviceType deviceType);

    int getDeviceIndex(DeviceType deviceType);

    int getDeviceQuota(DeviceType deviceType);

    int getDeviceTimeout(DeviceType deviceType);

    int getDeviceCount();

    int getMaxDevices();

    int getSize();

    int getMaxPhotos();

    int getOnboardingCheckInterval();

    int getHistoryDays();

    int getLimitCount(DeviceType deviceType);

    int getTimeZoneOffsetValue();

    int getCacheSize();

    int getMaxChildren();

    String getServerUrl();

    String getSecret();

    String getAvatarUrl();

    List<Integer> getAlertIds();

    List<Integer> getBlockedHours();

    List<ProfileType> getProfileTypes();

    DriveConfiguration.Provider getDriveProvider();

    WeldeNorConfiguration getDefaultWeldeNor();

    WeldeNorConfiguration getWeldeNor();

    boolean isAlertsEnabled();

    boolean isTrackingEnabled();

    boolean isDriveModeEnabled();

    boolean isLocationEnabled();

    boolean isCheckInEnabled();

    boolean isSyncEnabled();

    /** Whether user properties may be sent to analytics (client configuration). */
    boolean isAnalyticsEnabled();

    /** The emergency number the collision notification offers to call (client configuration). */
    String getEmergencyPhoneNumber();

    /** Ratings at or below this ask for written feedback (client configuration; 0 or less: unset). */
    int getFeedbackRatingThreshold();

    /** How many trusted contacts a child may have (client configuration, 20 when unset). */
    int getMaxContacts();

    boolean isNotificationsEnabled();

    boolean isAdmin();

    boolean isPremiumUser();

    boolean isOnboarded();

    boolean isOfflineMode();

    boolean isLoggedIn();

    boolean isPhotoSyncEnabled();

    boolean isVerified();

    Completable refresh();

    boolean hasClientConfiguration();

    /**
     * Whether this install has received its client configuration, which the start screens need
     * before they carry on with a sync.
     */
    default boolean isProvisioned() {
        return hasClientConfiguration();
    }

    // The names other screens read these settings by.

    /** The default country (region) code for phone numbers (getUserAgent reads it). */
    default String getDefaultRegion() {
        return getUserAgent();
    }

    /** Whether registration asks for a password (isLocationEnabled reads it). */
    default boolean isPasswordRequired() {
        return isLocationEnabled();
    }

    /** The per-type locate and polling interval in seconds (getLimitCount). */
    default int getDeviceCount(DeviceType deviceType) {
        return getLimitCount(deviceType);
    }

    /** The collision pin's URL on trip maps (getLocale reads the configuration's collision marker). */
    default String getCollisionMarker() {
        return getLocale();
    }

    /** The drive provider's SDK key (null without a drive provider); drive needs one. */
    default String getAuthToken() {
        DriveConfiguration.Provider provider = getDriveProvider();
        return provider != null ? provider.getKey() : null;
    }

    /** The child dashboard is offered when the configuration shows its family map or its devices map (isLoggedIn / isTrackingEnabled read them). */
    default boolean showChildDashboard() {
        return isLoggedIn() || isTrackingEnabled();
    }

    /** The adult profile types the account supports (getProfileTypes reads them). */
    default List<ProfileType> getSupportedProfileTypes() {
        return getProfileTypes();
    }

    /** The hybrid-map end marker URL of trip maps (getAccountId reads it), one of the markers MarkerIconLoader preloads. */
    default String getDeviceName() {
        return getAccountId();
    }

    /** The standard-map collision marker URL of trip maps (getTimeZoneOffset reads it), one of the markers MarkerIconLoader preloads. */
    default String getDisplayName() {
        return getTimeZoneOffset();
    }

    /** The parental-control icon base URL (getEmail reads it), under the name the icon lists take it by. */
    default String getUserId() {
        return getEmail();
    }

    /** The parental-control icon refresh interval (getDeviceCount reads it), the icon request's cache key. */
    default int getPlaceholderResId() {
        return getDeviceCount();
    }

    /** The parental-control icon refresh interval (getDeviceCount reads it), the icon request's cache key. */
    default int getIconCacheKey() {
        return getDeviceCount();
    }

    /** The tenant's resources base URL (getSecret reads the configuration's tenantResourcesBaseUrl); a VPN whitelist host. */
    default String getTenantUrl() {
        return getSecret();
    }

    /** The API root URL (base URL + API path), which the avatar service is built on. */
    default String getApiBaseUrl() {
        return api.client.ApiUrls.getApiRootUrl();
    }

    /** The auth root URL (base URL + auth API path), which the refresh-token service is built on. */
    default String getAuthBaseUrl() {
        return api.client.ApiUrls.getAuthRootUrl();
    }

    ParentalControlConfiguration getParentalControlConfiguration();

    <T extends DeviceConfiguration> T getDeviceConfiguration(Class<T> aClass);

    UsernameType getUsernameType();

    ApptentiveSettings getApptentiveSettings();

    AdjustConfiguration getAdjustConfiguration();

    RateAppProvider getRateAppProvider();

    HomeView getHomeView();

    double getScore();

    double getDistance();

    /** The ring screen's wait between rings, in seconds (getLimitCountValue). */
    default int getLimitCount() {
        return getLimitCountValue();
    }

    /** The parental control configuration, under the name the device help screen reads it by. */
    default ParentalControlConfiguration getParentalControlConfiguration2() {
        return getParentalControlConfiguration();
    }

    /** Whether adding a child needs a parent's consent (the configuration flag isAlertsEnabled reads). */
    default boolean isParentalConsentEnabled() {
        return isAlertsEnabled();
    }

    /** The help page about MAC address randomization (the configuration value getCountry reads). */
    default String getPageMacRandomizationUrl() {
        return getCountry();
    }

    /** The collision marker's image URL for a collision's static map (null when none is set). */
    default String getSelphiId() {
        return getCollisionMarker();
    }

    /** The battery level (percent) at or below which a device counts as low (General.batteryLevelThresholdLow). */
    default int lowBatteryThreshold() {
        return getMinAge();
    }

    /** Static maps are shown when the configuration gives a static map marker URL. */
    default boolean isStaticMapEnabled() {
        String markerUrl = getRegion();
        return markerUrl != null && !markerUrl.isEmpty();
    }

    /** Whether the account settings offer the change-password row (General.changePasswordEnabled). */
    default boolean migraineResetEnabled() {
        return isCheckInEnabled();
    }

    /** Whether the account settings offer the privacy row (General.accountPrivacyEnabled). */
    default boolean homeBaseQuicklinkEnabled() {
        return isPremiumUser();
    }

    /** The seconds after a collision during which its alert still shows (driveConfiguration.collisionAlertTimeout). */
    default int getCollisionTimeoutSeconds() {
        return getMaxDevices();
    }

    /** The avatars' base URL (the tenant's assets URL, ending in "/"). */
    default String getBaseUrl() {
        return getAvatarUrl();
    }

    /** The support page the main screen opens for a "supporturl" extra: the FAQ page (General.pageFaqUrl). */
    default String getSupportUrl() {
        return getName();
    }

    /** The map's default location when no other is known (General.mapDefaultLocationLatitude/Longitude). */
    default double getDefaultLatitude() {
        return getScore();
    }

    default double getDefaultLongitude() {
        return getDistance();
    }

    /** Minutes after install before the rate-app prompt may show (General.rateAppDelayIntervalMinutes). */
    default int getCampaignInterval() {
        return getUpdateInterval();
    }

    /** Seconds a collision alert stays active (driveConfiguration.collisionAlertTimeout). */
    default int getCollisionIntervalSeconds() {
        return getCollisionTimeoutSeconds();
    }

    /** Seconds between VPN setup prompts (General.onboardingCheckInterval, a week when not configured). */
    default int getVpnSetupReminderInterval() {
        return getOnboardingCheckInterval();
    }

    /** Seconds between location permission prompts (General.runtimePermissionsInterval, an hour when not configured). */
    default int getLocationPermissionReminderInterval() {
        return getMaxPhotos();
    }
}
