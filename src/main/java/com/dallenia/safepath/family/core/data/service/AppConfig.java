/*
 * Declares the read side of the app's configuration on top of AppSettings: numeric limits, feature
 * flags, service URLs, per-device-type timings, and nested configuration objects. Most getters
 * take no argument. A few take a key: a UrlType, a DeviceType, a string key or a configuration
 * class. refresh() is the only member that reports its outcome through a reactive type instead of
 * a value. Callers can mix plain reads and refresh() freely, because the interface imposes no call
 * order.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.AdjustConfiguration;
import com.dallenia.safepath.family.core.data.model.ApptentiveSettings;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.DriveConfiguration;
import com.dallenia.safepath.family.core.data.model.HomeView;
import com.dallenia.safepath.family.core.data.model.WeldeNorConfiguration;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration;

import urls.UrlType;

import java.util.List;

/**
 * Every member returns its setting directly except refresh(), which returns a io.reactivex.rxjava3.core.Completable instead.
 */
public interface AppConfig extends AppSettings {
    int getMaxDevices();

    int getMaxChildren();

    boolean isInviteEnabled();

    /**
     * A list of integers rather than a single value, so callers must handle an empty list as well
     * as several entries.
     */
    List<Integer> getAlertIds();

    boolean isGooglePlayFree();

    int getMinVersion();

    int getSchemaVersion();

    String getAccountId();

    /**
     * Keyed by the same UrlType as getUrlTitle, so a caller can fetch a link and its display title
     * as a pair.
     */
    String getUrl(UrlType urlType);

    int getApiCacheSize();

    String getApiUrl();

    int getAlertCacheSize();

    int getBreadcrumbsDays();

    String getChatChannel();

    boolean isChatEnabled();

    /**
     * Hour and minute are returned separately. Callers combine getDefaultWeldeNorHour and
     * getDefaultWeldeNorMinute themselves to form one time of day.
     */
    int getDefaultWeldeNorHour();

    int getDefaultWeldeNorMinute();

    int getMaxGeofences();

    ParentalControlConfiguration getParentalControlConfiguration();

    int getMaxZensaLor();

    boolean isNonGeofenceCheckInPremium();

    int getLocationUpdateInterval();

    String getSupportUrl();

    boolean isLocationEnabledFromPlacement();

    boolean isHeartRateSupported();

    String getGenericDomain();

    /**
     * One of five members keyed by DeviceType, together with the breadcrumbs, check-in, accuracy
     * and geofence-radius getters. Each can return a different value per device type.
     */
    int getLocationInterval(DeviceType deviceType);

    String getHomeName();

    boolean isRateAppEnabled();

    String getImageUrl();

    boolean isDriveEnabled();

    int getDriveThreshold();

    int getCarrierSubKey();

    int getMaxPlaces();

    int getMaxContacts();

    String getChatUrl();

    String getDeviceName();

    int getBreadcrumbsInterval(DeviceType deviceType);

    int getCheckInInterval(DeviceType deviceType);

    int getSessionTimeout();

    WeldeNorConfiguration getWeldeNorConfiguration();

    int getMaxCheckIns();

    /**
     * A lookup by an arbitrary string key, for settings that have no dedicated getter.
     */
    String getString(String key);

    <T extends DeviceConfiguration> T getDeviceConfiguration(Class<T> type);

    RateAppProvider getRateAppProvider();

    int getMaxSosContacts();

    /**
     * Pairs with getDefaultLongitude to give a default map position as two doubles.
     */
    double getDefaultLatitude();

    String getApiKey();

    String getAvatarUrl();

    int getLocationAccuracy(DeviceType deviceType);

    int getMaxBlockedApps();

    String getPrivacyPolicyUrl();

    HomeView getHomeView();

    boolean isSosEnabled();

    List<ProfileType> getProfileTypes();

    String getTermsUrl();

    boolean isAdjustEnabled();

    int getMaxWebsites();

    String getImageUrlSmall();

    double getDefaultLongitude();

    int getMaxHistoryDays();

    boolean isPhoneSecurityEnabled();

    /**
     * Declared beside getWeldeNorConfiguration with the same return type, so a caller can hold a
     * current and a default configuration at once.
     */
    WeldeNorConfiguration getDefaultWeldeNorConfiguration();

    String getSecret();

    boolean isApptentiveEnabled();

    boolean isParentalControlsEnabled();

    /**
     * The Completable carries no value, only completion or an error, so callers must re-read the
     * getters afterwards to see any refreshed settings.
     */
    io.reactivex.rxjava3.core.Completable refresh();

    String getCarrierId();

    int getMaxRoutines();

    List<Integer> getBlockedHours();

    int getGeofenceRadius(DeviceType deviceType);

    String getFaqUrl();

    int getAwsETESubject();

    ApptentiveSettings getApptentiveSettings();

    String getUrlTitle(UrlType urlType);

    int getMaxInvites();

    DriveConfiguration.Provider getDriveProvider();

    AdjustConfiguration getAdjustConfiguration();

    UsernameType getUsernameType();

    String getHelpUrl();

    int getDriveHistoryDays();

    int getMaxNotifications();

    boolean isCheckInEnabled();
}
