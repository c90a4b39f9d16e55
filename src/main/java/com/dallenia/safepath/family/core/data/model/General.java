/*
 * Holds one flat set of general app settings as mutable fields, read and written through plain
 * getters and setters that store and return values with no validation, copying or conversion. The
 * Gson annotation on the parental-control field ties that field to a different JSON key than its
 * own name, which only matters when Gson reads or writes this class. Nested settings objects and
 * lists are held by reference, so their own equals, hashCode and toString decide how a General
 * compares, hashes and prints. The equals and hashCode methods work from the same list of fields,
 * and toString renders the fields as one line of text. No method depends on another having been
 * called first.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.annotations.SerializedName;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration;

import java.util.List;
import java.util.Objects;

/**
 * The class declares no constructor, so Java's implicit no-argument constructor is the only one.
 * No field has an initializer, so every field starts at its type's default (0, 0.0, false or null)
 * until a setter or a reflection-based reader such as Gson assigns it.
 */
public class General {

    /**
     * Boolean flags like this one default to false. A flag that was never assigned therefore reads
     * as disabled through its is-getter, and nothing here can tell "unset" apart from "explicitly
     * false".
     */
    private boolean accountPrivacyEnabled;
    /**
     * Int settings like this one default to 0 when never assigned. Code that divides by one of
     * these values, or schedules work with it, must handle 0 itself, because this class never
     * rejects it.
     */
    private int sosCountdownInterval;
    private int alertTimerWarningTimeSeconds;
    private String androidForceFirstRunMinimumVersion;
    private int androidJobAccountIntervalMinutes;
    private int androidJobGeofencingIntervalMinutes;
    private int androidJobLocalizationIntervalMinutes;
    private int androidJobSettingsIntervalMinutes;
    private int androidJobStatusIntervalMinutes;
    private String androidStoreUrl;
    /**
     * This is a nested object compared through its own equals. toString prints it between single
     * quotes, the same way it prints the String fields.
     */
    private ApptentiveSettings apptentiveSettings;
    private AdjustConfiguration adjustConfiguration;
    private int batteryLevelThresholdLow;
    private boolean changePasswordEnabled;
    private int checkInLocationTimeout;
    private ChildDashboardConfiguration childDashboard;
    private String defaultCountryCode;
    private String defaultEmergencyNumber;
    private int deviceEventsDefaultPeriod;
    private int deviceEventsMinimumEvents;
    private DriveConfiguration driveConfiguration;
    private boolean firebaseAnalyticsEventsEnabled;
    private boolean firebaseAnalyticsPageViewsEnabled;
    private boolean firebaseAnalyticsUserPropertiesEnabled;
    /**
     * equals compares this field with == rather than Objects.equals. Two General objects match
     * here only when both hold the very same HomeView instance, or both hold null.
     */
    private HomeView homeView;
    private boolean inviteByEmailEnabled;
    private boolean inviteByPhoneNumberEnabled;
    private String iosForceFirstRunMinimumVersion;
    private String iosStoreRatingUrl;
    private String iosStoreUrl;
    private int checkInTimeout;
    private int sosTimeout;
    /**
     * This is a list, so equals delegates to List.equals. Element order and length both count: [5,
     * 60] does not equal [60, 5], and an empty list does not equal null.
     */
    private List<Integer> locationUpdatePeriodRange;
    /**
     * The latitude and longitude are compared with Double.compare, not ==. Under that comparison
     * NaN equals NaN, while 0.0 and -0.0 count as different. A field left unset holds 0.0.
     */
    private double mapDefaultLocationLatitude;
    private double mapDefaultLocationLongitude;
    private String mapProvider;
    private String mapProviderKey;
    private int mapViewLocateCommandMaximumDistance;
    private int geofenceDefaultRadius;
    private int geofenceMaximumRadius;
    private int geofenceMinimumRadius;
    private String staticMapAlternativeMarkerUrl;
    private String staticMapMarkerUrl;
    private int onboardingCheckInterval;
    private String pageFaqUrl;
    private String pageMacRandomizationUrl;
    private String pagePricePlanFaqUrl;
    private boolean pagePricePlansEnabled;
    private String pageSecurityUrl;
    private boolean parentalControlsEnabled;
    /**
     * Under Gson this annotation maps the JSON key "parentalControl" to this field. Renaming the
     * Java field is then harmless, but renaming the key in the annotation changes which JSON is
     * read and written. Other fields use their own names, unless Gson is set up with a naming
     * policy.
     */
    @SerializedName("parentalControl")
    private ParentalControlConfiguration parentalControlConfiguration;
    private boolean parentalConsentEnabled;
    private boolean passwordConfirmationEnabled;
    private int passwordMinimumLength;
    private boolean phoneNumberValidationEnabled;
    /**
     * Like homeView and usernameType, this field is compared with == in equals, so matching
     * depends on instance identity.
     */
    private RateAppProvider rateAppProvider;
    private int rateAppDelayIntervalMinutes;
    private int rateAppReminderIntervalMinutes;
    private int rateAppThreshold;
    private boolean registrationEnabled;
    private boolean registrationPasswordEnabled;
    private int ringMinimumIntervalBetweenRetries;
    private int ringTimeout;
    private int runtimePermissionsInterval;
    private String tenantResourcesBaseUrl;
    private UsernameType usernameType;
    /**
     * This is the only boxed number field, so it can be null. equals and hashCode handle null
     * through Objects, and toString prints "null" between quotes. Once its setter has been called
     * it cannot go back to null, because the setter takes a primitive int.
     */
    private Integer conversationHistoryLength;
    /**
     * This list is compared element by element and in order. getAdultProfileTypes returns the
     * stored list itself, so adding to it from outside changes this object's equality and hash.
     */
    private List<ProfileType> adultProfileTypes;
    private WeldeNorConfiguration weldeNorBedtime;
    private WeldeNorConfiguration weldeNorSchoolTime;
    private String ringRefreshTokenUrl;
    /**
     * This list is stored and returned as the same reference. equals treats two lists with the
     * same codes in a different order as different.
     */
    private List<Integer> ringRefreshErrorCodes;
    private int tamperedPermissionsReminderInterval;
    /**
     * This is a primitive int, but equals compares it with Objects.equals. Both values are
     * autoboxed to Integer and compared by value, which gives the same result as ==.
     */
    private int maxNumberOfBlockedTrustedContacts;
    /**
     * New fields have to be added to equals, hashCode and toString by hand. Keeping the equals and
     * hashCode lists the same is what preserves the rule that equal objects have equal hashes.
     */
    private boolean deepLinksEnabled;

    /**
     * The field comparisons are joined with &&, so evaluation stops at the first field that
     * differs. For example, two objects whose accountPrivacyEnabled flags differ return false
     * before any later field is read.
     */
    @Override
    public boolean equals(Object o) {
        // This identity check returns true at once when an object is compared with itself,
        // skipping the long chain of field comparisons.
        if (this == o) return true;
        // getClass() is used instead of instanceof, so an instance of any subclass never equals a
        // plain General and symmetry holds in both directions. A null argument returns false here,
        // before the cast.
        if (o == null || getClass() != o.getClass()) return false;
        // This cast cannot fail, because the line above has already proved that o has exactly this
        // class.
        General general = (General) o;
        // Primitive fields are compared with ==, and references with Objects.equals, where null
        // equals only null. Doubles go through Double.compare and lists through List.equals. For
        // example, two instances differing only in mapProvider, "a" versus null, are unequal.
        return accountPrivacyEnabled == general.accountPrivacyEnabled &&
                sosCountdownInterval == general.sosCountdownInterval && alertTimerWarningTimeSeconds == general.alertTimerWarningTimeSeconds && Objects.equals(androidForceFirstRunMinimumVersion, general.androidForceFirstRunMinimumVersion) && androidJobAccountIntervalMinutes == general.androidJobAccountIntervalMinutes &&
                androidJobGeofencingIntervalMinutes == general.androidJobGeofencingIntervalMinutes && androidJobLocalizationIntervalMinutes == general.androidJobLocalizationIntervalMinutes && androidJobSettingsIntervalMinutes == general.androidJobSettingsIntervalMinutes && androidJobStatusIntervalMinutes == general.androidJobStatusIntervalMinutes && Objects.equals(androidStoreUrl, general.androidStoreUrl) && Objects.equals(apptentiveSettings, general.apptentiveSettings) && Objects.equals(adjustConfiguration, general.adjustConfiguration) &&
                batteryLevelThresholdLow == general.batteryLevelThresholdLow && changePasswordEnabled == general.changePasswordEnabled && checkInLocationTimeout == general.checkInLocationTimeout && Objects.equals(childDashboard, general.childDashboard) && Objects.equals(defaultCountryCode, general.defaultCountryCode) && Objects.equals(defaultEmergencyNumber, general.defaultEmergencyNumber) &&
                deviceEventsDefaultPeriod == general.deviceEventsDefaultPeriod && deviceEventsMinimumEvents == general.deviceEventsMinimumEvents && Objects.equals(driveConfiguration, general.driveConfiguration) && firebaseAnalyticsEventsEnabled == general.firebaseAnalyticsEventsEnabled && firebaseAnalyticsPageViewsEnabled == general.firebaseAnalyticsPageViewsEnabled && firebaseAnalyticsUserPropertiesEnabled == general.firebaseAnalyticsUserPropertiesEnabled &&
                homeView == general.homeView && inviteByEmailEnabled == general.inviteByEmailEnabled && inviteByPhoneNumberEnabled == general.inviteByPhoneNumberEnabled && Objects.equals(iosForceFirstRunMinimumVersion, general.iosForceFirstRunMinimumVersion) && Objects.equals(iosStoreRatingUrl, general.iosStoreRatingUrl) && Objects.equals(iosStoreUrl, general.iosStoreUrl) &&
                checkInTimeout == general.checkInTimeout &&
                sosTimeout == general.sosTimeout && Objects.equals(locationUpdatePeriodRange, general.locationUpdatePeriodRange) &&
                Double.compare(general.mapDefaultLocationLatitude, mapDefaultLocationLatitude) == 0 &&
                Double.compare(general.mapDefaultLocationLongitude, mapDefaultLocationLongitude) == 0 &&
                Objects.equals(mapProvider, general.mapProvider) && Objects.equals(mapProviderKey, general.mapProviderKey) && mapViewLocateCommandMaximumDistance == general.mapViewLocateCommandMaximumDistance &&
                Objects.equals(pageFaqUrl, general.pageFaqUrl) && Objects.equals(pageMacRandomizationUrl, general.pageMacRandomizationUrl) && Objects.equals(pagePricePlanFaqUrl, general.pagePricePlanFaqUrl) && pagePricePlansEnabled == general.pagePricePlansEnabled && Objects.equals(pageSecurityUrl, general.pageSecurityUrl) && parentalControlsEnabled == general.parentalControlsEnabled && Objects.equals(parentalControlConfiguration, general.parentalControlConfiguration) && parentalConsentEnabled == general.parentalConsentEnabled &&
                passwordConfirmationEnabled == general.passwordConfirmationEnabled && passwordMinimumLength == general.passwordMinimumLength && phoneNumberValidationEnabled == general.phoneNumberValidationEnabled && rateAppProvider == general.rateAppProvider && rateAppDelayIntervalMinutes == general.rateAppDelayIntervalMinutes && rateAppReminderIntervalMinutes == general.rateAppReminderIntervalMinutes && rateAppThreshold == general.rateAppThreshold && registrationEnabled == general.registrationEnabled &&
                registrationPasswordEnabled == general.registrationPasswordEnabled && ringMinimumIntervalBetweenRetries == general.ringMinimumIntervalBetweenRetries && ringTimeout == general.ringTimeout && runtimePermissionsInterval == general.runtimePermissionsInterval && geofenceDefaultRadius == general.geofenceDefaultRadius && geofenceMaximumRadius == general.geofenceMaximumRadius && geofenceMinimumRadius == general.geofenceMinimumRadius && Objects.equals(staticMapAlternativeMarkerUrl, general.staticMapAlternativeMarkerUrl) && Objects.equals(staticMapMarkerUrl, general.staticMapMarkerUrl) && Objects.equals(tenantResourcesBaseUrl, general.tenantResourcesBaseUrl) && usernameType == general.usernameType &&
                Objects.equals(conversationHistoryLength, general.conversationHistoryLength) &&
                Objects.equals(adultProfileTypes, general.adultProfileTypes) &&
                Objects.equals(weldeNorBedtime, general.weldeNorBedtime) &&
                Objects.equals(weldeNorSchoolTime, general.weldeNorSchoolTime) &&
                Objects.equals(ringRefreshTokenUrl, general.ringRefreshTokenUrl) &&
                Objects.equals(ringRefreshErrorCodes, general.ringRefreshErrorCodes) &&
                tamperedPermissionsReminderInterval == general.tamperedPermissionsReminderInterval &&
                Objects.equals(maxNumberOfBlockedTrustedContacts, general.maxNumberOfBlockedTrustedContacts) &&
                deepLinksEnabled == general.deepLinksEnabled;
    }

    /**
     * The hash is built from the same fields equals compares, so objects that are equal hash the
     * same. The class is mutable, so calling a setter on an instance already used as a HashMap key
     * or stored in a HashSet moves it to another hash bucket, and later lookups can miss it.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes every primitive into a new varargs array on each call, so the cost
        // grows with the field count. Boxed doubles hash through Double.hashCode, which agrees
        // with the Double.compare test in equals: NaN hashes the same as NaN, and 0.0 hashes
        // differently from -0.0.
        return Objects.hash(accountPrivacyEnabled, sosCountdownInterval, alertTimerWarningTimeSeconds, androidForceFirstRunMinimumVersion, androidJobAccountIntervalMinutes, androidJobGeofencingIntervalMinutes, androidJobLocalizationIntervalMinutes, androidJobSettingsIntervalMinutes, androidJobStatusIntervalMinutes, androidStoreUrl, apptentiveSettings, adjustConfiguration, batteryLevelThresholdLow, changePasswordEnabled, checkInLocationTimeout, childDashboard, defaultCountryCode, defaultEmergencyNumber, deviceEventsDefaultPeriod, deviceEventsMinimumEvents, driveConfiguration, firebaseAnalyticsEventsEnabled, firebaseAnalyticsPageViewsEnabled, firebaseAnalyticsUserPropertiesEnabled, homeView, inviteByEmailEnabled, inviteByPhoneNumberEnabled, iosForceFirstRunMinimumVersion, iosStoreRatingUrl, iosStoreUrl, checkInTimeout, sosTimeout, locationUpdatePeriodRange, mapDefaultLocationLatitude, mapDefaultLocationLongitude, mapProvider, mapProviderKey, mapViewLocateCommandMaximumDistance, pageFaqUrl, pageMacRandomizationUrl, pagePricePlanFaqUrl, pagePricePlansEnabled, pageSecurityUrl, parentalControlsEnabled, parentalControlConfiguration, parentalConsentEnabled, passwordConfirmationEnabled, passwordMinimumLength, phoneNumberValidationEnabled, rateAppProvider, rateAppDelayIntervalMinutes, rateAppReminderIntervalMinutes, rateAppThreshold, registrationEnabled, registrationPasswordEnabled, ringMinimumIntervalBetweenRetries, ringTimeout, runtimePermissionsInterval, geofenceDefaultRadius, geofenceMaximumRadius, geofenceMinimumRadius, staticMapAlternativeMarkerUrl, staticMapMarkerUrl, tenantResourcesBaseUrl, usernameType, conversationHistoryLength, adultProfileTypes, weldeNorBedtime, weldeNorSchoolTime, ringRefreshTokenUrl, ringRefreshErrorCodes, tamperedPermissionsReminderInterval, maxNumberOfBlockedTrustedContacts, deepLinksEnabled);
    }

    /**
     * The string is built by concatenation each time it is called. Nested objects appear through
     * their own toString, and lists through List.toString, for example [5, 60].
     */
    @Override
    public String toString() {
        // A null String field prints as 'null' between the quotes, which looks the same as a field
        // holding the literal text null. The labels are fixed text, and nothing in this class
        // parses them back.
        return "General{" +
                "accountPrivacyEnabled=" + accountPrivacyEnabled +
                ", alertTimerTotalTimeSeconds=" + sosCountdownInterval +
                ", alertTimerWarningTimeSeconds=" + alertTimerWarningTimeSeconds +
                ", androidForceFirstRunMinimumVersion='" + androidForceFirstRunMinimumVersion + '\'' +
                ", androidJobAccountIntervalMinutes=" + androidJobAccountIntervalMinutes +
                ", androidJobGeofencingIntervalMinutes=" + androidJobGeofencingIntervalMinutes +
                ", androidJobLocalizationIntervalMinutes=" + androidJobLocalizationIntervalMinutes +
                ", androidJobSettingsIntervalMinutes=" + androidJobSettingsIntervalMinutes +
                ", androidJobStatusIntervalMinutes=" + androidJobStatusIntervalMinutes +
                ", androidStoreUrl='" + androidStoreUrl + '\'' +
                ", apptentiveSettings='" + apptentiveSettings + '\'' +
                ", adjustConfiguration='" + adjustConfiguration + '\'' +
                ", batteryLevelThresholdLow=" + batteryLevelThresholdLow +
                ", changePasswordEnabled=" + changePasswordEnabled +
                ", checkInLocationTimeout=" + checkInLocationTimeout +
                ", childDashboard=" + childDashboard +
                ", defaultCountryCode='" + defaultCountryCode + '\'' +
                ", defaultEmergencyNumber='" + defaultEmergencyNumber + '\'' +
                ", deviceEventsDefaultPeriod=" + deviceEventsDefaultPeriod +
                ", deviceEventsMinimumEvents=" + deviceEventsMinimumEvents +
                ", driveConfiguration=" + driveConfiguration +
                ", firebaseAnalyticsEventsEnabled=" + firebaseAnalyticsEventsEnabled +
                ", firebaseAnalyticsPageViewsEnabled=" + firebaseAnalyticsPageViewsEnabled +
                ", firebaseAnalyticsUserPropertiesEnabled=" + firebaseAnalyticsUserPropertiesEnabled +
                ", homeView" + homeView +
                ", inviteByEmailEnabled=" + inviteByEmailEnabled +
                ", inviteByPhoneNumberEnabled=" + inviteByPhoneNumberEnabled +
                ", iosForceFirstRunMinimumVersion='" + iosForceFirstRunMinimumVersion + '\'' +
                ", iosStoreRatingUrl='" + iosStoreRatingUrl + '\'' +
                ", iosStoreUrl='" + iosStoreUrl + '\'' +
                ", checkInTimeout=" + checkInTimeout +
                ", sosTimeout=" + sosTimeout +
                ", locationUpdatePeriodRange=" + locationUpdatePeriodRange +
                ", mapDefaultLocationLatitude=" + mapDefaultLocationLatitude +
                ", mapDefaultLocationLongitude=" + mapDefaultLocationLongitude +
                ", mapProvider='" + mapProvider + '\'' +
                ", mapProviderKey='" + mapProviderKey + '\'' +
                ", mapViewLocateCommandMaximumDistance=" + mapViewLocateCommandMaximumDistance +
                ", onboardingCheckInterval" + onboardingCheckInterval +
                ", pageFaqUrl='" + pageFaqUrl + '\'' +
                ", pageMacRandomizationUrl='" + pageMacRandomizationUrl + '\'' +
                ", pagePricePlanFaqUrl='" + pagePricePlanFaqUrl + '\'' +
                ", pagePricePlansEnabled=" + pagePricePlansEnabled +
                ", pageSecurityUrl='" + pageSecurityUrl + '\'' +
                ", parentalControlsEnabled=" + parentalControlsEnabled +
                ", parentalControlConfiguration=" + parentalControlConfiguration +
                ", parentalConsentEnabled=" + parentalConsentEnabled +
                ", passwordConfirmationEnabled=" + passwordConfirmationEnabled +
                ", passwordMinimumLength=" + passwordMinimumLength +
                ", phoneNumberValidationEnabled=" + phoneNumberValidationEnabled +
                ", rateAppProvider=" + rateAppProvider +
                ", rateAppDelayIntervalMinutes=" + rateAppDelayIntervalMinutes +
                ", rateAppReminderIntervalMinutes=" + rateAppReminderIntervalMinutes +
                ", rateAppThreshold=" + rateAppThreshold +
                ", registrationEnabled=" + registrationEnabled +
                ", registrationPasswordEnabled=" + registrationPasswordEnabled +
                ", ringMinimumIntervalBetweenRetriesMinutes=" + ringMinimumIntervalBetweenRetries +
                ", ringTimeoutMinutes=" + ringTimeout +
                ", runtimePermissionsIntervalMinutes=" + runtimePermissionsInterval +
                ", geofenceDefaultRadius=" + geofenceDefaultRadius +
                ", geofenceMaximumRadius=" + geofenceMaximumRadius +
                ", geofenceMinimumRadius=" + geofenceMinimumRadius +
                ", staticMapAlternativeMarkerUrl='" + staticMapAlternativeMarkerUrl + '\'' +
                ", staticMapMarkerUrl='" + staticMapMarkerUrl + '\'' +
                ", tenantResourcesBaseUrl='" + tenantResourcesBaseUrl + '\'' +
                ", usernameType=" + usernameType +
                ", conversationHistoryLength='" + conversationHistoryLength + '\'' +
                ", adultProfileTypes=" + adultProfileTypes +
                ", weldeNorBedtime=" + weldeNorBedtime +
                ", weldeNorSchoolTime=" + weldeNorSchoolTime +
                ", ringRefreshTokenUrl='" + ringRefreshTokenUrl + '\'' +
                ", ringRefreshErrorCodes=" + ringRefreshErrorCodes +
                ", tamperedPermissionsReminderInterval='" + tamperedPermissionsReminderInterval + '\'' +
                ", maxNumberOfBlockedTrustedContacts='" + maxNumberOfBlockedTrustedContacts + '\'' +
                ", deepLinksEnabled=" + deepLinksEnabled +
                '}';
    }

    /**
     * Returns the stored object itself, not a copy. Changes a caller makes to it also change what
     * this General's equals and hashCode see.
     */
    public AdjustConfiguration getAdjustConfiguration() {
        return adjustConfiguration;
    }

    /**
     * Returns the live list or null. Callers that iterate it should check for null, since the
     * field stays null until it is set.
     */
    public List<ProfileType> getAdultProfileTypes() {
        return adultProfileTypes;
    }

    public int getAlertTimerWarningTimeSeconds() {
        return alertTimerWarningTimeSeconds;
    }

    public String getAndroidForceFirstRunMinimumVersion() {
        return androidForceFirstRunMinimumVersion;
    }

    public int getAndroidJobAccountIntervalMinutes() {
        return androidJobAccountIntervalMinutes;
    }

    public int getAndroidJobGeofencingIntervalMinutes() {
        return androidJobGeofencingIntervalMinutes;
    }

    public int getAndroidJobLocalizationIntervalMinutes() {
        return androidJobLocalizationIntervalMinutes;
    }

    public int getAndroidJobSettingsIntervalMinutes() {
        return androidJobSettingsIntervalMinutes;
    }

    public int getAndroidJobStatusIntervalMinutes() {
        return androidJobStatusIntervalMinutes;
    }

    public String getAndroidStoreUrl() {
        return androidStoreUrl;
    }

    public ApptentiveSettings getApptentiveSettings() {
        return apptentiveSettings;
    }

    public int getBatteryLevelThresholdLow() {
        return batteryLevelThresholdLow;
    }

    public int getCheckInLocationTimeout() {
        return checkInLocationTimeout;
    }

    public int getCheckInTimeout() {
        return checkInTimeout;
    }

    public ChildDashboardConfiguration getChildDashboard() {
        return childDashboard;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public String getDefaultEmergencyNumber() {
        return defaultEmergencyNumber;
    }

    public int getDeviceEventsDefaultPeriod() {
        return deviceEventsDefaultPeriod;
    }

    public int getDeviceEventsMinimumEvents() {
        return deviceEventsMinimumEvents;
    }

    public DriveConfiguration getDriveConfiguration() {
        return driveConfiguration;
    }

    public int getGeofenceDefaultRadius() {
        return geofenceDefaultRadius;
    }

    public int getGeofenceMaximumRadius() {
        return geofenceMaximumRadius;
    }

    public int getGeofenceMinimumRadius() {
        return geofenceMinimumRadius;
    }

    public HomeView getHomeView() {
        return homeView;
    }

    public String getIosForceFirstRunMinimumVersion() {
        return iosForceFirstRunMinimumVersion;
    }

    public String getIosStoreRatingUrl() {
        return iosStoreRatingUrl;
    }

    public String getIosStoreUrl() {
        return iosStoreUrl;
    }

    /**
     * Returns the stored list directly, and it is null if never set. This class does not fix how
     * many elements it holds or in what order, so callers that read particular indexes must check
     * the size first.
     */
    public List<Integer> getLocationUpdatePeriodRange() {
        return locationUpdatePeriodRange;
    }

    /**
     * Returns the stored double unchanged. Nothing here checks that it lies in any coordinate
     * range, and it is 0.0 when never set.
     */
    public double getMapDefaultLocationLatitude() {
        return mapDefaultLocationLatitude;
    }

    /**
     * Like the latitude getter, this returns the raw double with no range check. A value of 0.0
     * can mean either "never set" or an actual value of zero.
     */
    public double getMapDefaultLocationLongitude() {
        return mapDefaultLocationLongitude;
    }

    public String getMapProvider() {
        return mapProvider;
    }

    public String getMapProviderKey() {
        return mapProviderKey;
    }

    public int getMapViewLocateCommandMaximumDistance() {
        return mapViewLocateCommandMaximumDistance;
    }

    /**
     * Returns the primitive value, which is 0 when it was never assigned.
     */
    public int getMaxNumberOfBlockedTrustedContacts() {
        return maxNumberOfBlockedTrustedContacts;
    }

    /**
     * Returns the shared configuration object or null. This getter and the school-time getter read
     * separate fields, even though both fields have the same type.
     */
    public WeldeNorConfiguration getWeldeNorBedtime() {
        return weldeNorBedtime;
    }

    public WeldeNorConfiguration getWeldeNorSchoolTime() {
        return weldeNorSchoolTime;
    }

    /**
     * Returns the stored int, which is 0 unless setOnboardingCheckInterval has been called or a
     * reader has filled the field.
     */
    public int getOnboardingCheckInterval() {
        return onboardingCheckInterval;
    }

    public String getPageFaqUrl() {
        return pageFaqUrl;
    }

    public String getPageMacRandomizationUrl() {
        return pageMacRandomizationUrl;
    }

    public String getPagePricePlanFaqUrl() {
        return pagePricePlanFaqUrl;
    }

    public String getPageSecurityUrl() {
        return pageSecurityUrl;
    }

    /**
     * Returns the object held in the field that the "parentalControl" key maps to. It is separate
     * from the parentalControlsEnabled flag, and this class never relates the two values to each
     * other.
     */
    public ParentalControlConfiguration getParentalControlConfiguration() {
        return parentalControlConfiguration;
    }

    /**
     * Returns the configured minimum as stored. A value of 0 or below is kept as given, because
     * the setter never checks it.
     */
    public int getPasswordMinimumLength() {
        return passwordMinimumLength;
    }

    public int getRateAppDelayIntervalMinutes() {
        return rateAppDelayIntervalMinutes;
    }

    public RateAppProvider getRateAppProvider() {
        return rateAppProvider;
    }

    public int getRateAppReminderIntervalMinutes() {
        return rateAppReminderIntervalMinutes;
    }

    public int getRateAppThreshold() {
        return rateAppThreshold;
    }

    public int getRingMinimumIntervalBetweenRetries() {
        return ringMinimumIntervalBetweenRetries;
    }

    /**
     * Returns the stored list reference or null. Checking whether a code is in the list with
     * contains compares boxed Integers by value.
     */
    public List<Integer> getRingRefreshErrorCodes() {
        return ringRefreshErrorCodes;
    }

    /**
     * Returns the text exactly as stored, with no trimming or URL parsing.
     */
    public String getRingRefreshTokenUrl() {
        return ringRefreshTokenUrl;
    }

    public int getRingTimeout() {
        return ringTimeout;
    }

    public int getRuntimePermissionsInterval() {
        return runtimePermissionsInterval;
    }

    /**
     * Returns the value of sosCountdownInterval. This field is separate from sosTimeout, and the
     * two values are not checked against each other.
     */
    public int getSosCountdownInterval() {
        return sosCountdownInterval;
    }

    public int getSosTimeout() {
        return sosTimeout;
    }

    public String getStaticMapAlternativeMarkerUrl() {
        return staticMapAlternativeMarkerUrl;
    }

    public String getStaticMapMarkerUrl() {
        return staticMapMarkerUrl;
    }

    public int getTamperedPermissionsReminderInterval() {
        return tamperedPermissionsReminderInterval;
    }

    /**
     * Returns the base text exactly as stored. A trailing slash is kept or missing exactly as it
     * was given, so callers that append paths to it must handle both cases.
     */
    public String getTenantResourcesBaseUrl() {
        return tenantResourcesBaseUrl;
    }

    public UsernameType getUsernameType() {
        return usernameType;
    }

    /**
     * Reads the primitive flag, which is false when never set.
     */
    public boolean isAccountPrivacyEnabled() {
        return accountPrivacyEnabled;
    }

    public boolean isChangePasswordEnabled() {
        return changePasswordEnabled;
    }

    /**
     * Returns deepLinksEnabled. equals compares this flag last, so it only decides the result when
     * every earlier field already matches.
     */
    public boolean isDeepLinksEnabled() {
        return deepLinksEnabled;
    }

    public boolean isFirebaseAnalyticsEventsEnabled() {
        return firebaseAnalyticsEventsEnabled;
    }

    public boolean isFirebaseAnalyticsPageViewsEnabled() {
        return firebaseAnalyticsPageViewsEnabled;
    }

    public boolean isFirebaseAnalyticsUserPropertiesEnabled() {
        return firebaseAnalyticsUserPropertiesEnabled;
    }

    public boolean isInviteByEmailEnabled() {
        return inviteByEmailEnabled;
    }

    public boolean isInviteByPhoneNumberEnabled() {
        return inviteByPhoneNumberEnabled;
    }

    public boolean isPagePricePlansEnabled() {
        return pagePricePlansEnabled;
    }

    public boolean isParentalConsentEnabled() {
        return parentalConsentEnabled;
    }

    public boolean isParentalControlsEnabled() {
        return parentalControlsEnabled;
    }

    public boolean isPasswordConfirmationEnabled() {
        return passwordConfirmationEnabled;
    }

    public boolean isPhoneNumberValidationEnabled() {
        return phoneNumberValidationEnabled;
    }

    public boolean isRegistrationEnabled() {
        return registrationEnabled;
    }

    public boolean isRegistrationPasswordEnabled() {
        return registrationPasswordEnabled;
    }

    /**
     * Setters like this one assign the argument directly. They do not validate it, notify anyone,
     * or synchronize, so concurrent writers need outside locking.
     */
    public void setAccountPrivacyEnabled(boolean accountPrivacyEnabled) {
        this.accountPrivacyEnabled = accountPrivacyEnabled;
    }

    /**
     * Stores the caller's object by reference. Later changes the caller makes to that object show
     * up here.
     */
    public void setAdjustConfiguration(AdjustConfiguration adjustConfiguration) {
        this.adjustConfiguration = adjustConfiguration;
    }

    /**
     * Keeps the caller's list itself, not a copy. Passing null is accepted and makes
     * getAdultProfileTypes return null.
     */
    public void setAdultProfileTypes(List<ProfileType> adultProfileTypes) {
        this.adultProfileTypes = adultProfileTypes;
    }

    /**
     * Stores the value alone. Nothing compares it with sosCountdownInterval or any other timer
     * field.
     */
    public void setAlertTimerWarningTimeSeconds(int alertTimerWarningTimeSeconds) {
        this.alertTimerWarningTimeSeconds = alertTimerWarningTimeSeconds;
    }

    public void setAndroidForceFirstRunMinimumVersion(String androidForceFirstRunMinimumVersion) {
        this.androidForceFirstRunMinimumVersion = androidForceFirstRunMinimumVersion;
    }

    public void setAndroidJobAccountIntervalMinutes(int androidJobAccountIntervalMinutes) {
        this.androidJobAccountIntervalMinutes = androidJobAccountIntervalMinutes;
    }

    public void setAndroidJobGeofencingIntervalMinutes(int androidJobGeofencingIntervalMinutes) {
        this.androidJobGeofencingIntervalMinutes = androidJobGeofencingIntervalMinutes;
    }

    public void setAndroidJobLocalizationIntervalMinutes(int androidJobLocalizationIntervalMinutes) {
        this.androidJobLocalizationIntervalMinutes = androidJobLocalizationIntervalMinutes;
    }

    public void setAndroidJobSettingsIntervalMinutes(int androidJobSettingsIntervalMinutes) {
        this.androidJobSettingsIntervalMinutes = androidJobSettingsIntervalMinutes;
    }

    public void setAndroidJobStatusIntervalMinutes(int androidJobStatusIntervalMinutes) {
        this.androidJobStatusIntervalMinutes = androidJobStatusIntervalMinutes;
    }

    public void setAndroidStoreUrl(String androidStoreUrl) {
        this.androidStoreUrl = androidStoreUrl;
    }

    public void setApptentiveSettings(ApptentiveSettings apptentiveSettings) {
        this.apptentiveSettings = apptentiveSettings;
    }

    public void setBatteryLevelThresholdLow(int batteryLevelThresholdLow) {
        this.batteryLevelThresholdLow = batteryLevelThresholdLow;
    }

    public void setChangePasswordEnabled(boolean changePasswordEnabled) {
        this.changePasswordEnabled = changePasswordEnabled;
    }

    /**
     * Stores this timeout independently of checkInTimeout. The two values can be set in any order
     * and need not agree.
     */
    public void setCheckInLocationTimeout(int checkInLocationTimeout) {
        this.checkInLocationTimeout = checkInLocationTimeout;
    }

    public void setCheckInTimeout(int checkInTimeout) {
        this.checkInTimeout = checkInTimeout;
    }

    /**
     * Replaces the nested dashboard configuration by reference, and accepts null.
     */
    public void setChildDashboard(ChildDashboardConfiguration childDashboard) {
        this.childDashboard = childDashboard;
    }

    /**
     * The primitive argument is autoboxed into an Integer. After this call
     * conversationHistoryLength is never null unless a reflection-based reader assigns null to it.
     */
    public void setConversationHistoryLength(int conversationHistoryLength) {
        this.conversationHistoryLength = conversationHistoryLength;
    }

    public void setDeepLinksEnabled(boolean deepLinksEnabled) {
        this.deepLinksEnabled = deepLinksEnabled;
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public void setDefaultEmergencyNumber(String defaultEmergencyNumber) {
        this.defaultEmergencyNumber = defaultEmergencyNumber;
    }

    /**
     * Stores any int, including 0 or a negative number.
     */
    public void setDeviceEventsDefaultPeriod(int deviceEventsDefaultPeriod) {
        this.deviceEventsDefaultPeriod = deviceEventsDefaultPeriod;
    }

    public void setDeviceEventsMinimumEvents(int deviceEventsMinimumEvents) {
        this.deviceEventsMinimumEvents = deviceEventsMinimumEvents;
    }

    public void setDriveConfiguration(DriveConfiguration driveConfiguration) {
        this.driveConfiguration = driveConfiguration;
    }

    public void setFirebaseAnalyticsEventsEnabled(boolean firebaseAnalyticsEventsEnabled) {
        this.firebaseAnalyticsEventsEnabled = firebaseAnalyticsEventsEnabled;
    }

    public void setFirebaseAnalyticsPageViewsEnabled(boolean firebaseAnalyticsPageViewsEnabled) {
        this.firebaseAnalyticsPageViewsEnabled = firebaseAnalyticsPageViewsEnabled;
    }

    public void setFirebaseAnalyticsUserPropertiesEnabled(boolean firebaseAnalyticsUserPropertiesEnabled) {
        this.firebaseAnalyticsUserPropertiesEnabled = firebaseAnalyticsUserPropertiesEnabled;
    }

    /**
     * Each geofence radius setter stores its value alone. For example, setting the minimum to 500
     * and the maximum to 100 is accepted, with no check of one against the other.
     */
    public void setGeofenceDefaultRadius(int geofenceDefaultRadius) {
        this.geofenceDefaultRadius = geofenceDefaultRadius;
    }

    public void setGeofenceMaximumRadius(int geofenceMaximumRadius) {
        this.geofenceMaximumRadius = geofenceMaximumRadius;
    }

    /**
     * Accepts any int, including values above the maximum or the default radius. Any ordering
     * between these radius values must be kept by the caller.
     */
    public void setGeofenceMinimumRadius(int geofenceMinimumRadius) {
        this.geofenceMinimumRadius = geofenceMinimumRadius;
    }

    /**
     * Replaces the reference that equals compares by identity, so storing an equal but distinct
     * instance still changes the result of equals.
     */
    public void setHomeView(HomeView homeView) {
        this.homeView = homeView;
    }

    public void setInviteByEmailEnabled(boolean inviteByEmailEnabled) {
        this.inviteByEmailEnabled = inviteByEmailEnabled;
    }

    public void setInviteByPhoneNumberEnabled(boolean inviteByPhoneNumberEnabled) {
        this.inviteByPhoneNumberEnabled = inviteByPhoneNumberEnabled;
    }

    public void setIosForceFirstRunMinimumVersion(String iosForceFirstRunMinimumVersion) {
        this.iosForceFirstRunMinimumVersion = iosForceFirstRunMinimumVersion;
    }

    public void setIosStoreRatingUrl(String iosStoreRatingUrl) {
        this.iosStoreRatingUrl = iosStoreRatingUrl;
    }

    public void setIosStoreUrl(String iosStoreUrl) {
        this.iosStoreUrl = iosStoreUrl;
    }

    /**
     * Keeps the given list reference, so a caller that keeps and edits the list changes this
     * setting without calling the setter again.
     */
    public void setLocationUpdatePeriodRange(List<Integer> locationUpdatePeriodRange) {
        this.locationUpdatePeriodRange = locationUpdatePeriodRange;
    }

    /**
     * Stores the double without a range check. NaN is accepted, and two instances both holding NaN
     * still count as equal in equals.
     */
    public void setMapDefaultLocationLatitude(double mapDefaultLocationLatitude) {
        this.mapDefaultLocationLatitude = mapDefaultLocationLatitude;
    }

    public void setMapDefaultLocationLongitude(double mapDefaultLocationLongitude) {
        this.mapDefaultLocationLongitude = mapDefaultLocationLongitude;
    }

    public void setMapProvider(String mapProvider) {
        this.mapProvider = mapProvider;
    }

    /**
     * Stores the value as given. toString prints it in full.
     */
    public void setMapProviderKey(String mapProviderKey) {
        this.mapProviderKey = mapProviderKey;
    }

    public void setMapViewLocateCommandMaximumDistance(int mapViewLocateCommandMaximumDistance) {
        this.mapViewLocateCommandMaximumDistance = mapViewLocateCommandMaximumDistance;
    }

    /**
     * Stores the primitive limit. equals boxes and compares it by value, so the result matches a
     * plain == on the two ints.
     */
    public void setMaxNumberOfBlockedTrustedContacts(int maxNumberOfBlockedTrustedContacts) {
        this.maxNumberOfBlockedTrustedContacts = maxNumberOfBlockedTrustedContacts;
    }

    /**
     * The bedtime and school-time setters write separate fields. Passing the same object to both
     * leaves the two fields sharing one instance.
     */
    public void setWeldeNorBedtime(WeldeNorConfiguration weldeNorBedtime) {
        this.weldeNorBedtime = weldeNorBedtime;
    }

    public void setWeldeNorSchoolTime(WeldeNorConfiguration weldeNorSchoolTime) {
        this.weldeNorSchoolTime = weldeNorSchoolTime;
    }

    /**
     * Stores the value that getOnboardingCheckInterval returns. Nothing else in this class reads
     * the field apart from toString.
     */
    public void setOnboardingCheckInterval(int onboardingCheckInterval) {
        this.onboardingCheckInterval = onboardingCheckInterval;
    }

    public void setPageFaqUrl(String pageFaqUrl) {
        this.pageFaqUrl = pageFaqUrl;
    }

    public void setPageMacRandomizationUrl(String pageMacRandomizationUrl) {
        this.pageMacRandomizationUrl = pageMacRandomizationUrl;
    }

    public void setPagePricePlanFaqUrl(String pagePricePlanFaqUrl) {
        this.pagePricePlanFaqUrl = pagePricePlanFaqUrl;
    }

    public void setPagePricePlansEnabled(boolean pagePricePlansEnabled) {
        this.pagePricePlansEnabled = pagePricePlansEnabled;
    }

    public void setPageSecurityUrl(String pageSecurityUrl) {
        this.pageSecurityUrl = pageSecurityUrl;
    }

    public void setParentalConsentEnabled(boolean parentalConsentEnabled) {
        this.parentalConsentEnabled = parentalConsentEnabled;
    }

    /**
     * Sets the field that the "parentalControl" JSON key maps to. It does not change
     * parentalControlsEnabled.
     */
    public void setParentalControlConfiguration(ParentalControlConfiguration parentalControlConfiguration) {
        this.parentalControlConfiguration = parentalControlConfiguration;
    }

    public void setParentalControlsEnabled(boolean parentalControlsEnabled) {
        this.parentalControlsEnabled = parentalControlsEnabled;
    }

    public void setPasswordConfirmationEnabled(boolean passwordConfirmationEnabled) {
        this.passwordConfirmationEnabled = passwordConfirmationEnabled;
    }

    /**
     * Any int is stored, including 0 or a negative number. Enforcing a minimum password length is
     * left to the code that reads this value.
     */
    public void setPasswordMinimumLength(int passwordMinimumLength) {
        this.passwordMinimumLength = passwordMinimumLength;
    }

    public void setPhoneNumberValidationEnabled(boolean phoneNumberValidationEnabled) {
        this.phoneNumberValidationEnabled = phoneNumberValidationEnabled;
    }

    public void setRateAppDelayIntervalMinutes(int rateAppDelayIntervalMinutes) {
        this.rateAppDelayIntervalMinutes = rateAppDelayIntervalMinutes;
    }

    public void setRateAppProvider(RateAppProvider rateAppProvider) {
        this.rateAppProvider = rateAppProvider;
    }

    public void setRateAppReminderIntervalMinutes(int rateAppReminderIntervalMinutes) {
        this.rateAppReminderIntervalMinutes = rateAppReminderIntervalMinutes;
    }

    /**
     * Stores the threshold without relating it to the delay or reminder intervals.
     */
    public void setRateAppThreshold(int rateAppThreshold) {
        this.rateAppThreshold = rateAppThreshold;
    }

    public void setRegistrationEnabled(boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }

    public void setRegistrationPasswordEnabled(boolean registrationPasswordEnabled) {
        this.registrationPasswordEnabled = registrationPasswordEnabled;
    }

    /**
     * Stores the retry spacing independently of ringTimeout. The two values are never checked
     * against each other.
     */
    public void setRingMinimumIntervalBetweenRetries(int ringMinimumIntervalBetweenRetries) {
        this.ringMinimumIntervalBetweenRetries = ringMinimumIntervalBetweenRetries;
    }

    /**
     * Keeps the caller's list itself. Duplicate codes are kept, and they make the list compare as
     * different from a list without those duplicates.
     */
    public void setRingRefreshErrorCodes(List<Integer> ringRefreshErrorCodes) {
        this.ringRefreshErrorCodes = ringRefreshErrorCodes;
    }

    public void setRingRefreshTokenUrl(String ringRefreshTokenUrl) {
        this.ringRefreshTokenUrl = ringRefreshTokenUrl;
    }

    public void setRingTimeout(int ringTimeout) {
        this.ringTimeout = ringTimeout;
    }

    public void setRuntimePermissionsInterval(int runtimePermissionsInterval) {
        this.runtimePermissionsInterval = runtimePermissionsInterval;
    }

    /**
     * Writes the field that toString prints and that getSosCountdownInterval returns. No check
     * ties it to sosTimeout.
     */
    public void setSosCountdownInterval(int sosCountdownInterval) {
        this.sosCountdownInterval = sosCountdownInterval;
    }

    public void setSosTimeout(int sosTimeout) {
        this.sosTimeout = sosTimeout;
    }

    public void setStaticMapAlternativeMarkerUrl(String staticMapAlternativeMarkerUrl) {
        this.staticMapAlternativeMarkerUrl = staticMapAlternativeMarkerUrl;
    }

    public void setStaticMapMarkerUrl(String staticMapMarkerUrl) {
        this.staticMapMarkerUrl = staticMapMarkerUrl;
    }

    /**
     * Stores the interval as given. toString prints it between single quotes even though it is an
     * int.
     */
    public void setTamperedPermissionsReminderInterval(int tamperedPermissionsReminderInterval) {
        this.tamperedPermissionsReminderInterval = tamperedPermissionsReminderInterval;
    }

    public void setTenantResourcesBaseUrl(String tenantResourcesBaseUrl) {
        this.tenantResourcesBaseUrl = tenantResourcesBaseUrl;
    }

    /**
     * Replaces the reference that equals compares with ==, and accepts null.
     */
    public void setUsernameType(UsernameType usernameType) {
        this.usernameType = usernameType;
    }
}
