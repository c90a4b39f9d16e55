/*
 * Answers the app's settings questions from the client configuration held in a repository, read
 * synchronously on every call with no caching here, so each getter blocks its thread and sees
 * whatever was stored last. When nothing is stored, reads fall back to one shared empty
 * ClientConfiguration, whose identity hasClientConfiguration checks. URL templates go through
 * getPreference, which puts the API base URL's host in place of the {domain} placeholder. refresh
 * reloads the repository and then tells the lazily resolved ConfigListener, depending on whether a
 * configuration existed before and whether the tenant resources base URL changed. Several
 * interface methods have no source in this configuration and throw UnsupportedOperationException.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.AdjustConfiguration;
import com.dallenia.safepath.family.core.data.model.ApptentiveSettings;
import com.dallenia.safepath.family.core.data.model.ChildDashboardConfiguration;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.DriveConfiguration;
import com.dallenia.safepath.family.core.data.model.General;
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
import io.reactivex.rxjava3.core.Single;
import api.client.ApiUrls;
import timber.log.Timber;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class AppConfigService implements AppConfig {
    /**
     * Fallback returned by getClientConfiguration when the repository holds nothing; it is the
     * same instance every time, which lets hasClientConfiguration tell it apart by reference.
     */
    public final ClientConfiguration defaultConfig = new ClientConfiguration();

    /**
     * Source of every read: get(null) supplies the stored configuration and refresh() reloads it.
     */
    public final Repository<Object, ClientConfiguration> configRepository;
    /**
     * Resolved through get() only inside refresh, so the listener is not created until a refresh
     * chain reaches the point of notifying it.
     */
    public final dagger.Lazy<ConfigListener> listenerProvider;

    public AppConfigService(Repository<Object, ClientConfiguration> configRepository,
                            dagger.Lazy<ConfigListener> listenerProvider) {
        this.configRepository = configRepository;
        this.listenerProvider = listenerProvider;
    }

    // Falls back to an empty configuration when none is stored yet.
    public ClientConfiguration getClientConfiguration() {
        // Blocks until the repository answers. In RxJava 3, firstOrError turns an empty answer
        // into a NoSuchElementException, which blockingGet rethrows unchanged and this catch turns
        // into the default; any other error from the repository propagates to the caller.
        try {
            return (ClientConfiguration) configRepository.get(null).firstOrError().blockingGet();
        } catch (NoSuchElementException e) {
            Timber.e(e);
            return defaultConfig;
        }
    }

    /** Whether a configuration from the back end is stored (not the empty default). */
    @Override
    public boolean hasClientConfiguration() {
        // Compares by reference, so a stored configuration counts as present even when its
        // contents equal the default; each call is a fresh blocking read.
        return getClientConfiguration() != defaultConfig;
    }

    @Override
    public String getApiKey() {
        // Null when no drive configuration is stored; otherwise the hybrid map start marker
        // template with {domain} filled in, the same value getFormattedName returns for
        // MapStyle.Hybrid.
        DriveConfiguration config = getDriveConfiguration();
        return config != null ? getPreference(config.getHybridMapStartMarkerUrl()) : null;
    }

    @Override
    public String getToken() {
        // Same value getFormattedName returns for any style other than Hybrid: the standard map
        // start marker template, or null without a drive configuration.
        DriveConfiguration config = getDriveConfiguration();
        return config != null ? getPreference(config.getStandardMapStartMarkerUrl()) : null;
    }

    @Override
    public String getTimeZoneOffset() {
        DriveConfiguration config = getDriveConfiguration();
        // Standard map collision marker template after {domain} substitution; null without a drive
        // configuration.
        return config != null ? getPreference(config.getStandardMapCollisionMarkerUrl()) : null;
    }

    @Override
    public String getLanguage() {
        DriveConfiguration config = getDriveConfiguration();
        // Same value as getLocalizedName for a non-Hybrid style.
        return config != null ? getPreference(config.getStandardMapEndMarkerUrl()) : null;
    }

    @Override
    public String getLocale() {
        DriveConfiguration config = getDriveConfiguration();
        // Reads the collision marker template, a separate field from the standard map collision
        // one getTimeZoneOffset uses, with {domain} filled in; null without a drive configuration.
        return config != null ? getPreference(config.getCollisionMarkerUrl()) : null;
    }

    @Override
    public String getRegion() {
        // Reads General rather than the drive configuration, so it does not need a drive
        // configuration to be present; the static map marker template still goes through
        // getPreference.
        return getPreference(getClientConfiguration().getGeneral().getStaticMapMarkerUrl());
    }

    @Override
    public String getAccountId() {
        DriveConfiguration config = getDriveConfiguration();
        // Same value as getLocalizedName(MapStyle.Hybrid) and, through getDeviceName, the device
        // name.
        return config != null ? getPreference(config.getHybridMapEndMarkerUrl()) : null;
    }

    @Override
    public String getName() {
        // Returned as stored, with no {domain} substitution, unlike the marker-URL getters;
        // getFaqUrl reads the same field.
        return getClientConfiguration().getGeneral().getPageFaqUrl();
    }

    @Override
    public String getPhoneNumber() {
        return getPreference(getClientConfiguration().getGeneral().getStaticMapAlternativeMarkerUrl());
    }

    @Override
    public String getAddress() {
        // Same field getHelpUrl returns.
        return getClientConfiguration().getGeneral().getPageSecurityUrl();
    }

    @Override
    public String getEmail() {
        // getParentalControlConfiguration substitutes an empty instance when none is configured,
        // so this dereference does not fail on a missing parental control section; the icon base
        // URL is returned without substitution.
        return getParentalControlConfiguration().getIconBaseUrl();
    }

    @Override
    public String getFormattedName(final MapStyle mapStyle) {
        // Only MapStyle.Hybrid is matched, by identity, so every other style and null take the
        // standard start marker branch.
        if (mapStyle == MapStyle.Hybrid) {
            DriveConfiguration config = getDriveConfiguration();
            return config != null ? getPreference(config.getHybridMapStartMarkerUrl()) : null;
        } else {
            DriveConfiguration config = getDriveConfiguration();
            return config != null ? getPreference(config.getStandardMapStartMarkerUrl()) : null;
        }
    }

    @Override
    public String getLocalizedName(final MapStyle mapStyle) {
        // As in getFormattedName, anything other than Hybrid, null included, selects the standard
        // end marker.
        if (mapStyle == MapStyle.Hybrid) {
            DriveConfiguration config = getDriveConfiguration();
            return config != null ? getPreference(config.getHybridMapEndMarkerUrl()) : null;
        } else {
            DriveConfiguration config = getDriveConfiguration();
            return config != null ? getPreference(config.getStandardMapEndMarkerUrl()) : null;
        }
    }

    @Override
    public String getCountry() {
        return getClientConfiguration().getGeneral().getPageMacRandomizationUrl();
    }

    @Override
    public String getFirstName() {
        // Same field as getEmergencyPhoneNumber.
        return getClientConfiguration().getGeneral().getDefaultEmergencyNumber();
    }

    @Override
    public String getAccountIdValue() {
        return getClientConfiguration().getGeneral().getRingRefreshTokenUrl();
    }

    // Replaces the "{domain}" placeholder with the host of the API base URL.
    @Override
    public String getPreference(String preference) {
        // The base URL is parsed on every call. For a template of the form prefix{domain}suffix
        // and a base URL whose host is h, the result is prefix + h + suffix; every occurrence is
        // replaced, and a template without the placeholder comes back unchanged. A null template
        // gives null, and a malformed base URL logs a warning and gives null even for a template
        // that has no placeholder.
        try {
            URL url = new URL(ApiUrls.getBaseUrl());
            String uri = preference != null ? preference.replace("{domain}", url.getHost()) : null;
            return uri;
        } catch (MalformedURLException e) {
            Timber.w(e);
            return null;
        }
    }

    @Override
    public int getTimeoutMillis() {
        return getClientConfiguration().getGeneral().getMapViewLocateCommandMaximumDistance();
    }

    @Override
    public int getRetryCount() {
        // Reads the same settings job interval as getClientConfigurationInterval, which widens it
        // to long.
        return getClientConfiguration().getGeneral().getAndroidJobSettingsIntervalMinutes();
    }

    @Override
    public long getClientConfigurationInterval() {
        return getClientConfiguration().getGeneral().getAndroidJobSettingsIntervalMinutes();
    }

    @Override
    public long getLocalizationInterval() {
        return getClientConfiguration().getGeneral().getAndroidJobLocalizationIntervalMinutes();
    }

    @Override
    public long getDataIntervalMinutes() {
        return getClientConfiguration().getGeneral().getAndroidJobStatusIntervalMinutes();
    }

    @Override
    public long getGeofenceSendEventsIntervalMinutes() {
        return getClientConfiguration().getGeneral().getAndroidJobGeofencingIntervalMinutes();
    }

    @Override
    public long getAccountIntervalMinutes() {
        return getClientConfiguration().getGeneral().getAndroidJobAccountIntervalMinutes();
    }

    @Override
    public int getRingDurationSeconds() {
        return getClientConfiguration().getGeneral().getRingTimeout();
    }

    @Override
    public int getPollIntervalSeconds() {
        return getClientConfiguration().getGeneral().getSosTimeout();
    }

    @Override
    public int getBatteryThreshold() {
        return getClientConfiguration().getGeneral().getCheckInLocationTimeout();
    }

    @Override
    public String getUserAgent() {
        return getClientConfiguration().getGeneral().getDefaultCountryCode();
    }

    @Override
    public int getUpdateInterval() {
        return getClientConfiguration().getGeneral().getRateAppDelayIntervalMinutes();
    }

    @Override
    public int getSosTimeout() {
        // Same field as getFeedbackRatingThreshold.
        return getClientConfiguration().getGeneral().getRateAppThreshold();
    }

    @Override
    public int getSessionTimeout() {
        // Same field as getLocalizationInterval, returned as int.
        return getClientConfiguration().getGeneral().getAndroidJobLocalizationIntervalMinutes();
    }

    @Override
    public int getGeofenceRadius() {
        return getClientConfiguration().getGeneral().getSosCountdownInterval();
    }

    @Override
    public int getFailureCount() {
        // Same field as getDataIntervalMinutes.
        return getClientConfiguration().getGeneral().getAndroidJobStatusIntervalMinutes();
    }

    @Override
    public int getPageSize() {
        return getClientConfiguration().getGeneral().getDeviceEventsDefaultPeriod();
    }

    @Override
    public int getRefreshRate() {
        // Same field as getRingDurationSeconds.
        return getClientConfiguration().getGeneral().getRingTimeout();
    }

    @Override
    public int getMaxRetries() {
        // Only exactly 0 selects the fallback: a stored 0 gives 20, a stored 7 gives 7, and a
        // negative value is returned as is. When the value is nonzero the configuration is read
        // twice. getMaxContacts returns this same result.
        return getClientConfiguration().getGeneral().getMaxNumberOfBlockedTrustedContacts() != 0 ?
                getClientConfiguration().getGeneral().getMaxNumberOfBlockedTrustedContacts() :
                20;
    }

    @Override
    public int getPort() {
        // Same field getGeofenceRadius(DeviceType) returns for every device type.
        return getClientConfiguration().getGeneral().getGeofenceDefaultRadius();
    }

    @Override
    public int getLimitCountValue() {
        return getClientConfiguration().getGeneral().getRingMinimumIntervalBetweenRetries();
    }

    @Override
    public int getSlot() {
        return getClientConfiguration().getGeneral().getCheckInTimeout();
    }

    @Override
    public int getMinAge() {
        return getClientConfiguration().getGeneral().getBatteryLevelThresholdLow();
    }

    @Override
    public int getPriority() {
        return getClientConfiguration().getGeneral().getTamperedPermissionsReminderInterval();
    }

    @Override
    public int getVersionCode() {
        return getClientConfiguration().getGeneral().getRateAppReminderIntervalMinutes();
    }

    @Override
    public int getDeviceLimit(final DeviceType deviceType) {
        // Looks the device configuration up by type; a missing configuration or a null
        // not-responding timeout gives 3600, and otherwise the stored value is unboxed, so 120
        // gives 120.
        DeviceConfiguration config = getClientConfiguration().getDeviceConfiguration(deviceType);
        Integer limit = config != null ? config.getNotRespondingTimeout() : null;
        return limit != null ? limit.intValue() : 3600;
    }

    @Override
    public int getDeviceIndex(final DeviceType deviceType) {
        // Same lookup on locationValidity with a fallback of 600; getLocationInterval reads the
        // same field but falls back to 0, so the two differ only when it is missing.
        DeviceConfiguration config = getClientConfiguration().getDeviceConfiguration(deviceType);
        Integer index = config != null ? config.getLocationValidity() : null;
        return index != null ? index.intValue() : 600;
    }

    @Override
    public int getDeviceQuota(final DeviceType deviceType) {
        // findLocateConfiguration yields null when the first configuration of this type is not a
        // LocateConfiguration; that, or a retry count of 0 or below, gives 6, so a stored -1 also
        // becomes 6.
        LocateConfiguration config = (LocateConfiguration) findLocateConfiguration(deviceType);
        return config != null && config.getLocateCommandTimeoutRetries() > 0 ?
                config.getLocateCommandTimeoutRetries() : 6;
    }

    @Override
    public int getDeviceTimeout(final DeviceType deviceType) {
        LocateConfiguration config = (LocateConfiguration) findLocateConfiguration(deviceType);
        // Same rule as getDeviceQuota, applied to the process timeout with a fallback of 30.
        return config != null && config.getLocateCommandProcessTimeout() > 0 ?
                config.getLocateCommandProcessTimeout() : 30;
    }

    @Override
    public int getDeviceCount() {
        return getParentalControlConfiguration().getIconRefreshInterval();
    }

    @Override
    public int getMaxDevices() {
        DriveConfiguration config = getDriveConfiguration();
        // 0 when no drive configuration is stored.
        return config != null ? config.getCollisionAlertTimeout() : 0;
    }

    @Override
    public int getSize() {
        return getClientConfiguration().getGeneral().getAndroidJobAccountIntervalMinutes();
    }

    @Override
    public int getMaxPhotos() {
        // Values of 0 or below fall back to 3600; 1 and above are returned unchanged.
        int interval = getClientConfiguration().getGeneral().getRuntimePermissionsInterval();
        return interval > 0 ? interval : 3600;
    }

    @Override
    public int getOnboardingCheckInterval() {
        // Unlike getMaxPhotos, only exactly 0 falls back (to 604800); a negative value is returned
        // as is.
        return getClientConfiguration().getGeneral().getOnboardingCheckInterval() == 0 ? 604800
                : getClientConfiguration().getGeneral().getOnboardingCheckInterval();
    }

    @Override
    public int getHistoryDays() {
        return getClientConfiguration().getGeneral().getAndroidJobGeofencingIntervalMinutes();
    }

    @Override
    public int getLimitCount(final DeviceType deviceType) {
        LocateConfiguration config = (LocateConfiguration) findLocateConfiguration(deviceType);
        // Same rule as getDeviceQuota, applied to the locate command interval with a fallback of
        // 5.
        return config != null && config.getLocateCommandInterval() > 0 ?
                config.getLocateCommandInterval() : 5;
    }

    @Override
    public int getTimeZoneOffsetValue() {
        return getClientConfiguration().getGeneral().getGeofenceMaximumRadius();
    }

    @Override
    public int getCacheSize() {
        return getClientConfiguration().getGeneral().getGeofenceMinimumRadius();
    }

    @Override
    public int getMaxChildren() {
        return getClientConfiguration().getGeneral().getPasswordMinimumLength();
    }

    @Override
    public String getServerUrl() {
        return this.getClientConfiguration().getGeneral().getPagePricePlanFaqUrl();
    }

    @Override
    public String getSecret() {
        // Tenant resources base URL as stored; refresh compares this value before and after
        // reloading to decide whether to notify the listener, and getAvatarUrl builds on it.
        return getClientConfiguration().getGeneral().getTenantResourcesBaseUrl();
    }

    @Override
    public String getAvatarUrl() {
        try {
            URL url = new URL(ApiUrls.getBaseUrl());
            // Joins the tenant resources base URL, the API host and /assets/ with no separator
            // added, so a base of R and a host of h give Rh/assets/. A malformed API base URL logs
            // a warning and gives null.
            return getSecret() + url.getHost() + "/assets/";
        } catch (MalformedURLException e) {
            Timber.w(e);
            return null;
        }
    }

    @Override
    public List<Integer> getAlertIds() {
        // Returned as stored, so it is null when absent, unlike getBlockedHours.
        return getClientConfiguration().getGeneral().getLocationUpdatePeriodRange();
    }

    @Override
    public List<Integer> getBlockedHours() {
        List<Integer> codes = getClientConfiguration().getGeneral().getRingRefreshErrorCodes();
        // A missing error-code list becomes an empty immutable list, so callers can iterate
        // without a null check but cannot add to the result.
        return codes != null ? codes : Collections.emptyList();
    }

    @Override
    public List<ProfileType> getProfileTypes() {
        return getClientConfiguration().getGeneral().getAdultProfileTypes();
    }

    @Override
    public DriveConfiguration.Provider getDriveProvider() {
        DriveConfiguration config = getDriveConfiguration();
        // Null when no drive configuration is stored.
        return config != null ? config.getProvider() : null;
    }

    @Override
    public WeldeNorConfiguration getDefaultWeldeNor() {
        // School-time schedule; getDefaultWeldeNorConfiguration returns it.
        return getClientConfiguration().getGeneral().getWeldeNorSchoolTime();
    }

    @Override
    public WeldeNorConfiguration getWeldeNor() {
        // Bedtime schedule; getWeldeNorConfiguration and the default hour and minute getters read
        // it.
        return getClientConfiguration().getGeneral().getWeldeNorBedtime();
    }

    @Override
    public boolean isAlertsEnabled() {
        return getClientConfiguration().getGeneral().isParentalConsentEnabled();
    }

    @Override
    public boolean isTrackingEnabled() {
        // A missing child dashboard section means false; otherwise the devices-map flag decides.
        ChildDashboardConfiguration dashboardConfiguration = getClientConfiguration().getGeneral().getChildDashboard();
        return dashboardConfiguration != null && dashboardConfiguration.getDevicesMapVisible();
    }

    @Override
    public boolean isDriveModeEnabled() {
        return getClientConfiguration().getGeneral().isDeepLinksEnabled();
    }

    @Override
    public boolean isLocationEnabled() {
        return getClientConfiguration().getGeneral().isRegistrationPasswordEnabled();
    }

    @Override
    public boolean isCheckInEnabled() {
        return getClientConfiguration().getGeneral().isChangePasswordEnabled();
    }

    @Override
    public boolean isSyncEnabled() {
        return getClientConfiguration().getGeneral().isFirebaseAnalyticsPageViewsEnabled();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return getClientConfiguration().getGeneral().isPhoneNumberValidationEnabled();
    }

    @Override
    public String getEmergencyPhoneNumber() {
        return getClientConfiguration().getGeneral().getDefaultEmergencyNumber();
    }

    @Override
    public int getFeedbackRatingThreshold() {
        return getClientConfiguration().getGeneral().getRateAppThreshold();
    }

    @Override
    public int getMaxContacts() {
        // Inherits the rule of getMaxRetries, including the fallback of 20 for a stored 0.
        return getMaxRetries();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return getClientConfiguration().getGeneral().isFirebaseAnalyticsUserPropertiesEnabled();
    }

    @Override
    public boolean isAdmin() {
        // Same flag as isAnalyticsEnabled.
        return getClientConfiguration().getGeneral().isFirebaseAnalyticsUserPropertiesEnabled();
    }

    @Override
    public boolean isPremiumUser() {
        return getClientConfiguration().getGeneral().isAccountPrivacyEnabled();
    }

    @Override
    public boolean isOnboarded() {
        return getClientConfiguration().getGeneral().isRegistrationEnabled();
    }

    @Override
    public boolean isOfflineMode() {
        return getClientConfiguration().getGeneral().isFirebaseAnalyticsEventsEnabled();
    }

    @Override
    public boolean isLoggedIn() {
        ChildDashboardConfiguration dashboardConfiguration = getClientConfiguration().getGeneral().getChildDashboard();
        // As in isTrackingEnabled, a missing child dashboard gives false; here the family-map flag
        // decides.
        return dashboardConfiguration != null && dashboardConfiguration.getFamilyMapVisible();
    }

    @Override
    public boolean isPhotoSyncEnabled() {
        return getClientConfiguration().getGeneral().isInviteByEmailEnabled();
    }

    @Override
    public boolean isVerified() {
        try {
            // Unlike getClientConfiguration there is no fallback: an empty repository gives false,
            // a stored configuration gives true, and other repository errors propagate. refresh
            // uses this to pick its branch.
            return (ClientConfiguration) configRepository.get(null).firstOrError().blockingGet() != null;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public Completable refresh() {
        // isVerified and the old base URL are read when refresh() is called, not when the result
        // is subscribed. With a configuration already stored, the listener is told only if the
        // tenant resources base URL differs after the reload; Completable.defer delays reading the
        // new value until configRepository.refresh() completes. Objects.equals treats two nulls as
        // equal, so R1 before and R2 after triggers onConfigurationChanged, while R1 and R1, or
        // null and null, complete at once.
        if (isVerified()) {
            String resourcesBaseUrl = getSecret();
            return configRepository.refresh().andThen(Completable.defer(() ->
                    java.util.Objects.equals(resourcesBaseUrl, getSecret())
                            ? Completable.complete()
                            : listenerProvider.get().onConfigurationChanged()));
        }
        // With nothing stored beforehand, every successful refresh notifies the listener; the
        // listener is fetched from the lazy provider only when this chain reaches it after the
        // reload completes.
        return configRepository.refresh().andThen(Single.fromCallable(listenerProvider::get).flatMapCompletable(ConfigListener::onConfigurationChanged));
    }

    public DriveConfiguration getDriveConfiguration() {
        // Null when the configuration has no drive section; the drive-based getters above check
        // for that.
        return getClientConfiguration().getGeneral().getDriveConfiguration();
    }

    @Override
    public ParentalControlConfiguration getParentalControlConfiguration() {
        // A missing section gives a new empty ParentalControlConfiguration on each call, so
        // callers such as getEmail and getDeviceCount can dereference the result; anything set on
        // that instance is not kept.
        return getClientConfiguration().getGeneral().getParentalControlConfiguration() != null ?
                getClientConfiguration().getGeneral().getParentalControlConfiguration() : new ParentalControlConfiguration();
    }

    @Override
    public <T extends DeviceConfiguration> T getDeviceConfiguration(Class<T> aClass) {
        return getClientConfiguration().getDeviceConfiguration(aClass);
    }

    @Override
    public UsernameType getUsernameType() {
        return getClientConfiguration().getGeneral().getUsernameType();
    }

    @Override
    public ApptentiveSettings getApptentiveSettings() {
        return getClientConfiguration().getGeneral().getApptentiveSettings();
    }

    @Override
    public AdjustConfiguration getAdjustConfiguration() {
        return getClientConfiguration().getGeneral().getAdjustConfiguration();
    }

    @Override
    public RateAppProvider getRateAppProvider() {
        RateAppProvider provider = getClientConfiguration().getGeneral().getRateAppProvider();
        // A missing provider becomes RateAppProvider.Custom.
        return provider != null ? provider : RateAppProvider.Custom;
    }

    @Override
    public HomeView getHomeView() {
        return getClientConfiguration().getGeneral().getHomeView();
    }

    @Override
    public double getScore() {
        // Same field as getDefaultLatitude.
        return getClientConfiguration().getGeneral().getMapDefaultLocationLatitude();
    }

    @Override
    public double getDistance() {
        // Same field as getDefaultLongitude.
        return getClientConfiguration().getGeneral().getMapDefaultLocationLongitude();
    }

    // Returns the LocateConfiguration of the first configuration matching the device type, or null.
    public Object findLocateConfiguration(final DeviceType deviceType) {
        // A null list, or no non-null entry of this type, leaves index at -1 and yields null.
        List<DeviceConfiguration> deviceConfigurations = getClientConfiguration().getDeviceConfigurations();
        int index = -1;
        if (deviceConfigurations != null) {
            // Stops at the first entry whose type matches; later entries of the same type are
            // never looked at.
            for (int i = 0; i < deviceConfigurations.size(); i++) {
                DeviceConfiguration configuration = deviceConfigurations.get(i);
                if (configuration != null && configuration.getType() == deviceType) {
                    index = i;
                    break;
                }
            }
        }

        if (index >= 0) {
            final DeviceConfiguration config = deviceConfigurations.get(index);
            // If that first match is not a LocateConfiguration the result is null, even when a
            // later entry of the type is one; callers cast the Object back to LocateConfiguration.
            if (LocateConfiguration.class.isInstance(config)) {
                return LocateConfiguration.class.cast(config);
            }
        }
        return null;
    }

    // AppConfig: the settings under the names AppConfig gives them. Those the client configuration
    // carries read it (like the getters above); the others are not sent by this back end, so
    // asking for them fails instead of inventing a value.

    @Override
    public boolean isInviteEnabled() {
        General general = getClientConfiguration().getGeneral();
        // True if either the email invite flag or the phone-number invite flag is set.
        return general.isInviteByEmailEnabled() || general.isInviteByPhoneNumberEnabled();
    }

    /** The same value as AppSettings.getDeviceName (the account id). */
    @Override
    public String getDeviceName() {
        return getAccountId();
    }

    @Override
    public String getApiUrl() {
        // Comes from ApiUrls rather than the client configuration, so it is available before any
        // configuration is stored.
        return ApiUrls.getApiRootUrl();
    }

    /** The schedule a new bedtime starts from (General.weldeNorBedtime, as WeldeNorViewModel reads it). */
    @Override
    public WeldeNorConfiguration getWeldeNorConfiguration() {
        return getWeldeNor();
    }

    /** The schedule a new school time starts from (General.weldeNorSchoolTime). */
    @Override
    public WeldeNorConfiguration getDefaultWeldeNorConfiguration() {
        return getDefaultWeldeNor();
    }

    @Override
    public int getDefaultWeldeNorHour() {
        WeldeNorConfiguration config = getWeldeNor();
        // Reads the start of the bedtime schedule; a missing schedule or start gives 0, and
        // getDefaultWeldeNorMinute follows the same rule.
        return config != null && config.getStart() != null ? config.getStart().getHour() : 0;
    }

    @Override
    public int getDefaultWeldeNorMinute() {
        WeldeNorConfiguration config = getWeldeNor();
        return config != null && config.getStart() != null ? config.getStart().getMinute() : 0;
    }

    /**
     * How long a location of this device type stays current, in seconds (the device
     * configuration's locationValidity; LocationStalePredicate reads it so). 0 when not configured.
     */
    @Override
    public int getLocationInterval(DeviceType deviceType) {
        DeviceConfiguration config = getClientConfiguration().getDeviceConfiguration(deviceType);
        // The fallback here is 0, not the 600 that getDeviceIndex uses for the same field.
        return config != null && config.getLocationValidity() != null ? config.getLocationValidity() : 0;
    }

    @Override
    public int getLocationUpdateInterval() {
        List<Integer> range = getClientConfiguration().getGeneral().getLocationUpdatePeriodRange();
        // Uses the first element of the update period range; a null or empty range gives 0.
        return range != null && !range.isEmpty() ? range.get(0) : 0;
    }

    @Override
    public int getGeofenceRadius(DeviceType deviceType) {
        // deviceType is not consulted: every type gets the general default radius, the value
        // getPort returns.
        return getClientConfiguration().getGeneral().getGeofenceDefaultRadius();
    }

    @Override
    public double getDefaultLatitude() {
        return getClientConfiguration().getGeneral().getMapDefaultLocationLatitude();
    }

    @Override
    public double getDefaultLongitude() {
        return getClientConfiguration().getGeneral().getMapDefaultLocationLongitude();
    }

    @Override
    public boolean isParentalControlsEnabled() {
        return getClientConfiguration().getGeneral().isParentalControlsEnabled();
    }

    @Override
    public String getFaqUrl() {
        return getClientConfiguration().getGeneral().getPageFaqUrl();
    }

    @Override
    public boolean isRateAppEnabled() {
        return getRateAppProvider() != null;
    }

    @Override
    public boolean isApptentiveEnabled() {
        // True only when the configuration carries these settings; no other field is checked.
        return getApptentiveSettings() != null;
    }

    @Override
    public boolean isAdjustEnabled() {
        // True only when the configuration carries an adjust section.
        return getAdjustConfiguration() != null;
    }

    @Override
    public boolean isDriveEnabled() {
        // Same presence test the drive-based getters make before reading marker templates.
        return getClientConfiguration().getGeneral().getDriveConfiguration() != null;
    }

    @Override
    public String getString(String key) {
        com.google.gson.JsonObject extras = getClientConfiguration().getExtras();
        com.google.gson.JsonElement value = extras != null ? extras.get(key) : null;
        // Only a primitive value is returned, through getAsString, so the number 5 comes back as
        // the text 5; a missing key, missing extras, JSON null, an object or an array all give
        // null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    @Override
    public boolean isGooglePlayFree() {
        throw new UnsupportedOperationException("isGooglePlayFree: not part of the client configuration");
    }

    @Override
    public int getMinVersion() {
        throw new UnsupportedOperationException("getMinVersion: not part of the client configuration");
    }

    @Override
    public int getSchemaVersion() {
        throw new UnsupportedOperationException("getSchemaVersion: not part of the client configuration");
    }

    @Override
    public String getUrl(urls.UrlType urlType) {
        throw new UnsupportedOperationException("getUrl: not part of the client configuration");
    }

    @Override
    public int getApiCacheSize() {
        throw new UnsupportedOperationException("getApiCacheSize: not part of the client configuration");
    }

    @Override
    public int getAlertCacheSize() {
        throw new UnsupportedOperationException("getAlertCacheSize: not part of the client configuration");
    }

    @Override
    public int getBreadcrumbsDays() {
        throw new UnsupportedOperationException("getBreadcrumbsDays: not part of the client configuration");
    }

    @Override
    public String getChatChannel() {
        throw new UnsupportedOperationException("getChatChannel: not part of the client configuration");
    }

    @Override
    public boolean isChatEnabled() {
        throw new UnsupportedOperationException("isChatEnabled: not part of the client configuration");
    }

    @Override
    public int getMaxGeofences() {
        throw new UnsupportedOperationException("getMaxGeofences: not part of the client configuration");
    }

    @Override
    public int getMaxZensaLor() {
        throw new UnsupportedOperationException("getMaxZensaLor: not part of the client configuration");
    }

    @Override
    public boolean isNonGeofenceCheckInPremium() {
        throw new UnsupportedOperationException("isNonGeofenceCheckInPremium: not part of the client configuration");
    }

    /** The support page the main screen opens for a "supporturl" extra: the FAQ page. */
    @Override
    public String getSupportUrl() {
        return getFaqUrl();
    }

    @Override
    public boolean isLocationEnabledFromPlacement() {
        throw new UnsupportedOperationException("isLocationEnabledFromPlacement: not part of the client configuration");
    }

    @Override
    public boolean isHeartRateSupported() {
        throw new UnsupportedOperationException("isHeartRateSupported: not part of the client configuration");
    }

    @Override
    public String getGenericDomain() {
        throw new UnsupportedOperationException("getGenericDomain: not part of the client configuration");
    }

    @Override
    public String getHomeName() {
        throw new UnsupportedOperationException("getHomeName: not part of the client configuration");
    }

    @Override
    public String getImageUrl() {
        throw new UnsupportedOperationException("getImageUrl: not part of the client configuration");
    }

    @Override
    public int getDriveThreshold() {
        throw new UnsupportedOperationException("getDriveThreshold: not part of the client configuration");
    }

    @Override
    public int getCarrierSubKey() {
        throw new UnsupportedOperationException("getCarrierSubKey: not part of the client configuration");
    }

    @Override
    public int getMaxPlaces() {
        throw new UnsupportedOperationException("getMaxPlaces: not part of the client configuration");
    }

    @Override
    public String getChatUrl() {
        throw new UnsupportedOperationException("getChatUrl: not part of the client configuration");
    }

    @Override
    public int getBreadcrumbsInterval(DeviceType deviceType) {
        throw new UnsupportedOperationException("getBreadcrumbsInterval: not part of the client configuration");
    }

    @Override
    public int getCheckInInterval(DeviceType deviceType) {
        throw new UnsupportedOperationException("getCheckInInterval: not part of the client configuration");
    }

    @Override
    public int getMaxCheckIns() {
        throw new UnsupportedOperationException("getMaxCheckIns: not part of the client configuration");
    }

    @Override
    public int getMaxSosContacts() {
        throw new UnsupportedOperationException("getMaxSosContacts: not part of the client configuration");
    }

    @Override
    public int getLocationAccuracy(DeviceType deviceType) {
        throw new UnsupportedOperationException("getLocationAccuracy: not part of the client configuration");
    }

    @Override
    public int getMaxBlockedApps() {
        throw new UnsupportedOperationException("getMaxBlockedApps: not part of the client configuration");
    }

    @Override
    public String getPrivacyPolicyUrl() {
        throw new UnsupportedOperationException("getPrivacyPolicyUrl: not part of the client configuration");
    }

    @Override
    public boolean isSosEnabled() {
        throw new UnsupportedOperationException("isSosEnabled: not part of the client configuration");
    }

    @Override
    public String getTermsUrl() {
        throw new UnsupportedOperationException("getTermsUrl: not part of the client configuration");
    }

    @Override
    public int getMaxWebsites() {
        throw new UnsupportedOperationException("getMaxWebsites: not part of the client configuration");
    }

    @Override
    public String getImageUrlSmall() {
        throw new UnsupportedOperationException("getImageUrlSmall: not part of the client configuration");
    }

    @Override
    public int getMaxHistoryDays() {
        throw new UnsupportedOperationException("getMaxHistoryDays: not part of the client configuration");
    }

    @Override
    public boolean isPhoneSecurityEnabled() {
        throw new UnsupportedOperationException("isPhoneSecurityEnabled: not part of the client configuration");
    }

    @Override
    public String getCarrierId() {
        throw new UnsupportedOperationException("getCarrierId: not part of the client configuration");
    }

    @Override
    public int getMaxRoutines() {
        throw new UnsupportedOperationException("getMaxRoutines: not part of the client configuration");
    }

    @Override
    public int getAwsETESubject() {
        throw new UnsupportedOperationException("getAwsETESubject: not part of the client configuration");
    }

    @Override
    public String getUrlTitle(urls.UrlType urlType) {
        throw new UnsupportedOperationException("getUrlTitle: not part of the client configuration");
    }

    @Override
    public int getMaxInvites() {
        throw new UnsupportedOperationException("getMaxInvites: not part of the client configuration");
    }

    @Override
    public String getHelpUrl() {
        // The only help menu reading it is the security settings screen's: its help page is the
        // configured security page.
        return getClientConfiguration().getGeneral().getPageSecurityUrl();
    }

    @Override
    public int getDriveHistoryDays() {
        throw new UnsupportedOperationException("getDriveHistoryDays: not part of the client configuration");
    }

    @Override
    public int getMaxNotifications() {
        throw new UnsupportedOperationException("getMaxNotifications: not part of the client configuration");
    }
}
