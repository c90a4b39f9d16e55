/*
 * Holds one profile's parental-control settings as a mutable bean, filled either by setters or by
 * Gson through reflection. Besides plain accessors, it works out a few answers:
 * countEnabledRalvaRel and noEnabledRalvaRel count the limitConfigurations entries that
 * FilterPredicate.ENABLED_FILTER accepts, isInternetEnabled reads mode, and getStateForCategory
 * looks up a numeric id in timeLimits, then platforms, then categories. Setters store the lists
 * they are given and getters return the same lists, so callers share them and can change them.
 * equals and hashCode cover all 25 fields, so any setter call can change how an instance compares
 * and hashes.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.annotations.SerializedName;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import geocoding.FilterPredicate;

public class ProfileData {

    /**
     * Every boolean flag starts false and stays false when the JSON leaves it out, because nothing
     * sets a default.
     */
    private boolean defaultPlatformsEnabled;
    private boolean driveEnabled;
    private boolean familyMapEnabled;
    /**
     * "default" is a Java keyword and cannot be a field name, so this annotation ties the JSON key
     * "default" to isDefault for both reading and writing.
     */
    @SerializedName("default")
    private boolean isDefault;
    private boolean offTimesEnabled;
    private boolean safeSearchEnabled;
    private boolean shareLocationEnabled;
    private boolean timeLimitsEnabled;
    /**
     * Like the other list fields, this is null until it is set or deserialized, and its getter
     * returns it as it is.
     */
    private List<DayOfWeek> weekend;
    private List<ProfileBlockable> categories;
    private List<ProfileBlockable> platforms;
    private List<ProfileBlockable> sites;
    private List<ProfileDevice> devices;
    private List<ProfileOffTime> offTimes;
    private List<ProfileTimeLimit> timeLimits;
    private ProfileAgeGroup ageGroup;
    private ProfileReward reward;
    private Date lastCollisionAt;
    private InternetMode mode;
    private OccupantType occupantType;
    private DriveStatus driveStatus;
    private NotificationConfiguration notificationConfiguration;
    private MonitoringConfiguration monitoringConfiguration;
    private EmailConfiguration emailConfiguration;
    /**
     * May be null; countEnabledRalvaRel counts a null list as zero entries.
     */
    private List<LimitConfiguration> limitConfigurations;

    /**
     * Streams limitConfigurations through FilterPredicate.ENABLED_FILTER and counts the entries
     * that pass. For example, with three configurations of which two pass, the result is 2. A null
     * list returns 0 before any stream is built.
     */
    public int countEnabledRalvaRel() {
        if (limitConfigurations == null) {
            return 0;
        }

        // Stream.count returns a long, so it is cast to int; this keeps the exact value for any
        // list shorter than Integer.MAX_VALUE.
        return (int)limitConfigurations.stream().filter(FilterPredicate.ENABLED_FILTER).count();
    }

    public void setTimeLimitsEnabled(boolean timeLimitsEnabled) {
        this.timeLimitsEnabled = timeLimitsEnabled;
    }

    public void setOffTimesEnabled(boolean offTimesEnabled) {
        this.offTimesEnabled = offTimesEnabled;
    }

    public void setSafeSearchEnabled(boolean safeSearchEnabled) {
        this.safeSearchEnabled = safeSearchEnabled;
    }

    public void setCategories(List<ProfileBlockable> categories) {
        this.categories = categories;
    }

    public void setPlatforms(List<ProfileBlockable> platforms) {
        this.platforms = platforms;
    }

    public void setSites(List<ProfileBlockable> sites) {
        this.sites = sites;
    }

    public List<ProfileDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<ProfileDevice> devices) {
        this.devices = devices;
    }

    public void setOffTimes(List<ProfileOffTime> offTimes) {
        this.offTimes = offTimes;
    }

    public void setTimeLimits(List<ProfileTimeLimit> timeLimits) {
        this.timeLimits = timeLimits;
    }

    public void setMode(InternetMode mode) {
        this.mode = mode;
    }

    public void setDefaultPlatformsEnabled(boolean defaultPlatformEnabled) {
        this.defaultPlatformsEnabled = defaultPlatformEnabled;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isDriveEnabled() {
        return driveEnabled;
    }

    public void setDriveEnabled(boolean driveEnabled) {
        this.driveEnabled = driveEnabled;
    }

    public List<DayOfWeek> getWeekend() {
        return this.weekend;
    }

    public InternetMode getMode() {
        return this.mode;
    }

    public ProfileReward getReward() {
        return this.reward;
    }

    public void setReward(ProfileReward reward) {
        this.reward = reward;
    }

    /**
     * True for every mode except Pause, including a null mode, such as when the JSON has no mode
     * key.
     */
    public boolean isInternetEnabled() {
        return mode != InternetMode.Pause;
    }

    public List<ProfileOffTime> getOffTimes() {
        return this.offTimes;
    }

    public OccupantType getOccupantType() {
        return occupantType;
    }

    public void setOccupantType(OccupantType occupantType) {
        this.occupantType = occupantType;
    }

    public DriveStatus getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(DriveStatus driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setLastCollisionAt(Date lastCollisionAt) {
        this.lastCollisionAt = lastCollisionAt;
    }

    public Date getLastCollisionAt() {
        return lastCollisionAt;
    }

    public void setNotificationConfiguration(NotificationConfiguration configuration) {
        notificationConfiguration = configuration;
    }

    public NotificationConfiguration getNotificationConfiguration() {
        return notificationConfiguration;
    }

    public boolean isDefaultPlatformsEnabled() {
        return this.defaultPlatformsEnabled;
    }

    public void setAgeGroup(ProfileAgeGroup ageGroup) {
        this.ageGroup = ageGroup;
    }

    public boolean isTimeLimitsEnabled() {
        return this.timeLimitsEnabled;
    }

    public boolean isOffTimesEnabled() {
        return this.offTimesEnabled;
    }

    public boolean isSafeSearchEnabled() {
        return this.safeSearchEnabled;
    }

    public void setShareLocationEnabled(boolean shareLocationEnabled) {
        this.shareLocationEnabled = shareLocationEnabled;
    }

    public boolean isShareLocationEnabled() {
        return shareLocationEnabled;
    }

    public void setFamilyMapEnabled(boolean familyMapEnabled) {
        this.familyMapEnabled = familyMapEnabled;
    }

    public boolean isFamilyMapEnabled() {
        return familyMapEnabled;
    }

    public ProfileAgeGroup getAgeGroup() {
        return this.ageGroup;
    }

    public List<ProfileBlockable> getCategories() {
        return categories;
    }

    public List<ProfileBlockable> getPlatforms() {
        return platforms;
    }

    public void setWeekend(List<DayOfWeek> weekend) {
        this.weekend = weekend;
    }

    public List<ProfileTimeLimit> getTimeLimits() {
        return timeLimits;
    }

    public void setMonitoringConfiguration(MonitoringConfiguration monitoringConfiguration) {
        this.monitoringConfiguration = monitoringConfiguration;
    }

    public MonitoringConfiguration getMonitoringConfiguration() {
        return monitoringConfiguration;
    }

    public EmailConfiguration getEmailConfiguration() {
        return emailConfiguration;
    }

    public void setEmailConfiguration(EmailConfiguration emailConfiguration) {
        this.emailConfiguration = emailConfiguration;
    }

    public List<LimitConfiguration> getLimitConfigurations() {
        return limitConfigurations;
    }

    public void setLimitConfigurations(List<LimitConfiguration> limitConfigurations) {
        this.limitConfigurations = limitConfigurations;
    }

    /**
     * Also true when limitConfigurations is null, because the count then returns 0.
     */
    public boolean noEnabledRalvaRel() {
        return countEnabledRalvaRel() == 0;
    }

    public List<ProfileBlockable> getSites() {
        // Unlike the other list getters, this one stores a new empty list on first access. After
        // that, equals, hashCode and toString see an empty list instead of null, so the profile no
        // longer equals a copy whose sites field is still null.
        if (sites == null) sites = new ArrayList<>();
        return sites;
    }

    /**
     * Turns id into its decimal string and searches three lists in a fixed order. For example,
     * with id 7, any time limit whose blockable is "7" returns On, whatever the platforms say. If
     * there is none, the first platform with id "7" returns its own state. If there is none of
     * those, the first matching category does. If nothing matches, the result is null. Each
     * platform and category entry is expected to have a non-null id, because getId() is called on
     * it.
     */
    public ProfileBlockableState getStateForCategory(int id) {
        if (timeLimits != null) {
            for (ProfileTimeLimit timeLimit : timeLimits) {
                // The id string is on the left of the comparison, so a time limit with a null
                // blockable simply fails to match.
                if (String.valueOf(id).equalsIgnoreCase(timeLimit.getBlockable())) {
                    return ProfileBlockableState.On;
                }
            }
        }
        if (platforms != null) {
            for (ProfileBlockable platform : platforms) {
                if (platform.getId().equalsIgnoreCase(String.valueOf(id))) {
                    return platform.getState();
                }
            }
        }
        if (categories != null) {
            for (ProfileBlockable category : categories) {
                if (category.getId().equalsIgnoreCase(String.valueOf(id))) {
                    return category.getState();
                }
            }
        }
        // Null means the id was found in none of the three lists, which is different from any
        // stored state.
        return null;
    }

    @Override
    public String toString() {
        return "ProfileData{" +
                "mode=" + mode +
                ", weekend=" + weekend +
                ", categories=" + categories +
                ", platforms=" + platforms +
                ", sites=" + sites +
                ", timeLimits=" + timeLimits +
                ", offTimes=" + offTimes +
                ", timeLimitsEnabled=" + timeLimitsEnabled +
                ", offTimesEnabled=" + offTimesEnabled +
                ", safeSearchEnabled=" + safeSearchEnabled +
                ", defaultPlatformsEnabled=" + defaultPlatformsEnabled +
                ", reward" + reward +
                ", ageGroup=" + ageGroup +
                ", driveEnabled=" + driveEnabled +
                ", occupantType=" + occupantType +
                ", driveStatus=" + driveStatus +
                ", notificationConfiguration=" + notificationConfiguration +
                ", lastCollisionAt=" + lastCollisionAt +
                ", isDefault=" + isDefault +
                ", devices=" + devices +
                ", shareLocationEnabled=" + shareLocationEnabled +
                ", familyMapEnabled=" + familyMapEnabled +
                ", monitoringConfiguration=" + monitoringConfiguration +
                ", limitConfigurations=" + limitConfigurations +
                ", emailConfiguration=" + emailConfiguration +
                '}';
    }

    /**
     * The getClass check keeps a subclass instance from ever equalling a ProfileData. Fields are
     * read directly rather than through getters, so the lazy list created by getSites counts as a
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProfileData that = (ProfileData) o;
        return timeLimitsEnabled == that.timeLimitsEnabled &&
                offTimesEnabled == that.offTimesEnabled &&
                safeSearchEnabled == that.safeSearchEnabled &&
                defaultPlatformsEnabled == that.defaultPlatformsEnabled &&
                mode == that.mode &&
                Objects.equals(weekend, that.weekend) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(platforms, that.platforms) &&
                Objects.equals(sites, that.sites) &&
                Objects.equals(timeLimits, that.timeLimits) &&
                Objects.equals(offTimes, that.offTimes) &&
                Objects.equals(reward, that.reward) &&
                Objects.equals(ageGroup, that.ageGroup) &&
                driveEnabled == that.driveEnabled &&
                Objects.equals(occupantType, that.occupantType) &&
                Objects.equals(driveStatus, that.driveStatus) &&
                Objects.equals(notificationConfiguration, that.notificationConfiguration) &&
                Objects.equals(lastCollisionAt, that.lastCollisionAt) &&
                isDefault == that.isDefault &&
                Objects.equals(devices, that.devices) &&
                shareLocationEnabled == that.shareLocationEnabled &&
                familyMapEnabled == that.familyMapEnabled &&
                Objects.equals(monitoringConfiguration, that.monitoringConfiguration) &&
                Objects.equals(limitConfigurations, that.limitConfigurations) &&
                Objects.equals(emailConfiguration, that.emailConfiguration);
    }

    /**
     * Hashes the same fields that equals compares. These fields change through setters, so
     * changing an instance while it is in a HashSet or is a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                mode, weekend, categories, platforms, sites, timeLimits,
                offTimes, timeLimitsEnabled, offTimesEnabled, safeSearchEnabled,
                defaultPlatformsEnabled, reward, ageGroup, driveEnabled,
                occupantType, driveStatus, notificationConfiguration,
                lastCollisionAt, isDefault, devices, shareLocationEnabled, familyMapEnabled,
                monitoringConfiguration, limitConfigurations, emailConfiguration
        );
    }
}
