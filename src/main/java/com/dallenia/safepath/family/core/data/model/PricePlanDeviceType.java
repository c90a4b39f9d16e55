/*
 * Holds one device type's count limit and feature switches under a price plan. For most features
 * it keeps a pair of flags: one says the feature is allowed, the other says it is enabled. No
 * constructor is declared, so every flag starts false, maximum starts at 0 and type starts null
 * until the setters fill them. Three derived checks combine the flags. isAnyLocationFeatureEnabled
 * needs one location feature that is both allowed and enabled, while isLocationServicesAllowed and
 * isLocationServicesEnabled each read only one side of the pairs. equals, hashCode and toString
 * all cover every field.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class PricePlanDeviceType {

    /**
     * Null until setType is called; equals compares it with == and hashCode hashes it through its
     * own hashCode.
     */
    private DeviceType type;
    /**
     * Upper limit for this device type; it starts at 0, and setMaximum stores any int without a
     * range check.
     */
    private int maximum;
    /**
     * Flags come in Allowed/Enabled pairs. The pairs for continuous, single and periodic location,
     * check-in, geofence and breadcrumbs are the ones the derived location checks read.
     */
    private boolean continuousLocationEnabled;
    private boolean continuousLocationAllowed;
    private boolean singleLocationEnabled;
    private boolean singleLocationAllowed;
    private boolean checkInEnabled;
    private boolean checkInAllowed;
    private boolean geofenceEnabled;
    private boolean geofenceAllowed;
    private boolean periodicLocationEnabled;
    private boolean periodicLocationAllowed;
    private boolean breadcrumbsEnabled;
    private boolean breadcrumbsAllowed;
    private boolean parentalControlsEnabled;
    private boolean parentalControlsAllowed;
    private boolean phoneSecurityEnabled;
    private boolean phoneSecurityAllowed;
    /**
     * Has no Allowed partner and is left out of all three derived checks.
     */
    private boolean pickMeUpEnabled;
    /**
     * SOS, like drive and ring below, is not read by any derived location check.
     */
    private boolean sosEnabled;
    private boolean sosAllowed;
    /**
     * Has no Enabled partner and, like pickMeUpEnabled, is not used by any derived check.
     */
    private boolean voipAllowed;
    private boolean driveAllowed;
    private boolean driveEnabled;
    private boolean ringAllowed;
    private boolean ringEnabled;
    /**
     * Scheduled alerts count toward isLocationServicesAllowed and isLocationServicesEnabled, but
     * not toward isAnyLocationFeatureEnabled.
     */
    private boolean scheduledAlertEnabled;
    private boolean scheduledAlertAllowed;
    private boolean noteworthyEventsAllowed;
    private boolean noteworthyEventsEnabled;
    /**
     * The three carrier pairs are only stored, compared and printed; no method here derives
     * anything from them.
     */
    private boolean carrierActivityAllowed;
    private boolean carrierActivityEnabled;
    private boolean carrierContactsAllowed;
    private boolean carrierContactsEnabled;
    private boolean carrierLimitsAllowed;
    private boolean carrierLimitsEnabled;

    /**
     * Equal only when both objects have exactly the same runtime class and every stored field
     * matches, so a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        final PricePlanDeviceType that = (PricePlanDeviceType) o;
        // && short-circuits at the first mismatch, and type is the only reference field in the
        // chain. A field that is added to hashCode but not here would give equal objects different
        // hashes.
        return maximum == that.maximum && continuousLocationEnabled == that.continuousLocationEnabled &&
          continuousLocationAllowed == that.continuousLocationAllowed &&
          singleLocationEnabled == that.singleLocationEnabled && singleLocationAllowed == that.singleLocationAllowed &&
          checkInEnabled == that.checkInEnabled && checkInAllowed == that.checkInAllowed &&
          geofenceEnabled == that.geofenceEnabled && geofenceAllowed == that.geofenceAllowed &&
          periodicLocationEnabled == that.periodicLocationEnabled &&
          periodicLocationAllowed == that.periodicLocationAllowed && breadcrumbsEnabled == that.breadcrumbsEnabled &&
          breadcrumbsAllowed == that.breadcrumbsAllowed && parentalControlsEnabled == that.parentalControlsEnabled &&
          parentalControlsAllowed == that.parentalControlsAllowed &&
          phoneSecurityEnabled == that.phoneSecurityEnabled && phoneSecurityAllowed == that.phoneSecurityAllowed &&
          pickMeUpEnabled == that.pickMeUpEnabled && sosEnabled == that.sosEnabled &&
          sosAllowed == that.sosAllowed && voipAllowed == that.voipAllowed && type == that.type &&
          driveAllowed == that.driveAllowed && driveEnabled == that.driveEnabled &&
          ringAllowed == that.ringAllowed && ringEnabled == that.ringEnabled &&
          scheduledAlertEnabled == that.scheduledAlertEnabled &&
          scheduledAlertAllowed == that.scheduledAlertAllowed &&
          noteworthyEventsAllowed == that.noteworthyEventsAllowed &&
          noteworthyEventsEnabled == that.noteworthyEventsEnabled &&
          carrierActivityAllowed == that.carrierActivityAllowed &&
          carrierActivityEnabled == that.carrierActivityEnabled &&
          carrierContactsAllowed == that.carrierContactsAllowed &&
          carrierContactsEnabled == that.carrierContactsEnabled &&
          carrierLimitsAllowed == that.carrierLimitsAllowed &&
          carrierLimitsEnabled == that.carrierLimitsEnabled;
    }

    /**
     * Hashes exactly the fields equals compares, so equal instances always get equal hashes; the
     * order differs from equals, which does not matter. Objects.hash boxes every value into a new
     * varargs array on each call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, maximum, continuousLocationEnabled, continuousLocationAllowed,
          singleLocationEnabled, singleLocationAllowed, checkInEnabled, checkInAllowed,
          geofenceEnabled, geofenceAllowed, periodicLocationEnabled, periodicLocationAllowed,
          breadcrumbsEnabled, breadcrumbsAllowed, parentalControlsEnabled, parentalControlsAllowed,
          phoneSecurityEnabled, phoneSecurityAllowed, pickMeUpEnabled, voipAllowed,
          driveAllowed, driveEnabled, sosEnabled, sosAllowed, ringAllowed, ringEnabled, scheduledAlertEnabled,
          scheduledAlertAllowed, noteworthyEventsAllowed, noteworthyEventsEnabled, carrierActivityAllowed,
          carrierActivityEnabled, carrierContactsAllowed, carrierContactsEnabled, carrierLimitsAllowed,
          carrierLimitsEnabled);
    }

    /**
     * True when at least one of six location features is both allowed and enabled; && binds
     * tighter than ||, so each line forms its own pair. Example: continuousLocationEnabled is true
     * but continuousLocationAllowed is false, and singleLocationAllowed is true but
     * singleLocationEnabled is false. No pair is complete, so this returns false, while
     * isLocationServicesEnabled and isLocationServicesAllowed both return true for the same flags.
     * The result is autoboxed and never null.
     */
    public Boolean isAnyLocationFeatureEnabled() {
        return isContinuousLocationEnabled() && isContinuousLocationAllowed() ||
                isSingleLocationEnabled() && isSingleLocationAllowed() ||
                isPeriodicLocationEnabled() && isPeriodicLocationAllowed() ||
                isGeofenceEnabled() && isGeofenceAllowed() ||
                isCheckInEnabled() && isCheckInAllowed() ||
                isBreadcrumbsEnabled() && isBreadcrumbsAllowed();
    }

    /**
     * Prints every field; an unset type prints as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "PricePlanDeviceType{"
          + "type=" + type
          + ", maximum=" + maximum
          + ", continuousLocationEnabled=" + continuousLocationEnabled
          + ", continuousLocationAllowed=" + continuousLocationAllowed
          + ", singleLocationEnabled=" + singleLocationEnabled
          + ", singleLocationAllowed=" + singleLocationAllowed
          + ", checkInEnabled=" + checkInEnabled
          + ", checkInAllowed=" + checkInAllowed
          + ", geofenceEnabled=" + geofenceEnabled
          + ", geofenceAllowed=" + geofenceAllowed
          + ", periodicLocationEnabled=" + periodicLocationEnabled
          + ", periodicLocationAllowed=" + periodicLocationAllowed
          + ", breadcrumbsEnabled=" + breadcrumbsEnabled
          + ", breadcrumbsAllowed=" + breadcrumbsAllowed
          + ", parentalControlsEnabled=" + parentalControlsEnabled
          + ", parentalControlsAllowed=" + parentalControlsAllowed
          + ", phoneSecurityEnabled=" + phoneSecurityEnabled
          + ", phoneSecurityAllowed=" + phoneSecurityAllowed
          + ", pickMeUpEnabled=" + pickMeUpEnabled
          + ", sosEnabled=" + sosEnabled
          + ", sosAllowed=" + sosAllowed
          + ", voipAllowed=" + voipAllowed
          + ", driveAllowed=" + driveAllowed
          + ", driveEnabled=" + driveEnabled
          + ", ringAllowed=" + ringAllowed
          + ", ringEnabled=" + ringEnabled
          + ", scheduledAlertEnabled=" + scheduledAlertEnabled
          + ", scheduledAlertAllowed=" + scheduledAlertAllowed
          + ", noteworthyEventsAllowed=" + noteworthyEventsAllowed
          + ", noteworthyEventsEnabled=" + noteworthyEventsEnabled
          + ", carrierActivityAllowed=" + carrierActivityAllowed
          + ", carrierActivityEnabled=" + carrierActivityEnabled
          + ", carrierContactsAllowed=" + carrierContactsAllowed
          + ", carrierContactsEnabled=" + carrierContactsEnabled
          + ", carrierLimitsAllowed=" + carrierLimitsAllowed
          + ", carrierLimitsEnabled=" + carrierLimitsEnabled
          + '}';
    }

    public int getMaximum() {
        return maximum;
    }

    /**
     * Returns null when setType was never called.
     */
    public DeviceType getType() {
        return type;
    }

    /**
     * Each getter returns one stored flag on its own. Combining allowed and enabled is left to the
     * caller, as isAnyLocationFeatureEnabled does for location features.
     */
    public boolean isBreadcrumbsAllowed() {
        return breadcrumbsAllowed;
    }

    public boolean isBreadcrumbsEnabled() {
        return breadcrumbsEnabled;
    }

    public boolean isCarrierActivityAllowed() {
        return carrierActivityAllowed;
    }

    public boolean isCarrierActivityEnabled() {
        return carrierActivityEnabled;
    }

    public boolean isCarrierContactsAllowed() {
        return carrierContactsAllowed;
    }

    public boolean isCarrierContactsEnabled() {
        return carrierContactsEnabled;
    }

    public boolean isCarrierLimitsAllowed() {
        return carrierLimitsAllowed;
    }

    public boolean isCarrierLimitsEnabled() {
        return carrierLimitsEnabled;
    }

    public boolean isCheckInAllowed() {
        return checkInAllowed;
    }

    public boolean isCheckInEnabled() {
        return checkInEnabled;
    }

    public boolean isContinuousLocationAllowed() {
        return continuousLocationAllowed;
    }

    public boolean isContinuousLocationEnabled() {
        return continuousLocationEnabled;
    }

    public boolean isDriveAllowed() {
        return driveAllowed;
    }

    public boolean isDriveEnabled() {
        return driveEnabled;
    }

    public boolean isGeofenceAllowed() {
        return geofenceAllowed;
    }

    public boolean isGeofenceEnabled() {
        return geofenceEnabled;
    }

    /**
     * True when any of seven features is allowed: the six location features plus scheduled alerts.
     * It ignores the Enabled flags, so a feature that is allowed but switched off still makes this
     * true.
     */
    public boolean isLocationServicesAllowed() {
        return continuousLocationAllowed || singleLocationAllowed || checkInAllowed || geofenceAllowed ||
          periodicLocationAllowed || breadcrumbsAllowed || scheduledAlertAllowed;
    }

    /**
     * Mirrors isLocationServicesAllowed over the Enabled flags. An enabled feature that is not
     * allowed still makes this true, which is how it differs from isAnyLocationFeatureEnabled;
     * that method also leaves out scheduled alerts.
     */
    public boolean isLocationServicesEnabled() {
        return continuousLocationEnabled ||
          singleLocationEnabled ||
          checkInEnabled ||
          geofenceEnabled ||
          periodicLocationEnabled ||
          breadcrumbsEnabled ||
          scheduledAlertEnabled;
    }

    public boolean isNoteworthyEventsAllowed() {
        return noteworthyEventsAllowed;
    }

    public boolean isNoteworthyEventsEnabled() {
        return noteworthyEventsEnabled;
    }

    public boolean isParentalControlsAllowed() {
        return parentalControlsAllowed;
    }

    public boolean isParentalControlsEnabled() {
        return parentalControlsEnabled;
    }

    public boolean isPeriodicLocationAllowed() {
        return periodicLocationAllowed;
    }

    public boolean isPeriodicLocationEnabled() {
        return periodicLocationEnabled;
    }

    public boolean isPhoneSecurityAllowed() {
        return phoneSecurityAllowed;
    }

    public boolean isPhoneSecurityEnabled() {
        return phoneSecurityEnabled;
    }

    /**
     * Read alone, since this feature has no Allowed flag.
     */
    public boolean isPickMeUpEnabled() {
        return pickMeUpEnabled;
    }

    public boolean isRingAllowed() {
        return ringAllowed;
    }

    public boolean isRingEnabled() {
        return ringEnabled;
    }

    public boolean isScheduledAlertAllowed() {
        return scheduledAlertAllowed;
    }

    public boolean isScheduledAlertEnabled() {
        return scheduledAlertEnabled;
    }

    public boolean isSingleLocationAllowed() {
        return singleLocationAllowed;
    }

    public boolean isSingleLocationEnabled() {
        return singleLocationEnabled;
    }

    public boolean isSosAllowed() {
        return sosAllowed;
    }

    public boolean isSosEnabled() {
        return sosEnabled;
    }

    public boolean isVoipAllowed() {
        return voipAllowed;
    }

    /**
     * Setters write the field directly with no validation and no link between a pair: setting
     * Enabled does not touch Allowed, and the reverse holds too. Every field feeds equals and
     * hashCode, so changing an instance held in a HashSet or used as a HashMap key leaves it under
     * its old hash.
     */
    public void setBreadcrumbsAllowed(final boolean breadcrumbsAllowed) {
        this.breadcrumbsAllowed = breadcrumbsAllowed;
    }

    public void setBreadcrumbsEnabled(final boolean breadcrumbsEnabled) {
        this.breadcrumbsEnabled = breadcrumbsEnabled;
    }

    public void setCarrierActivityAllowed(final boolean carrierActivityAllowed) {
        this.carrierActivityAllowed = carrierActivityAllowed;
    }

    public void setCarrierActivityEnabled(final boolean carrierActivityEnabled) {
        this.carrierActivityEnabled = carrierActivityEnabled;
    }

    public void setCarrierContactsAllowed(final boolean carrierContactsAllowed) {
        this.carrierContactsAllowed = carrierContactsAllowed;
    }

    public void setCarrierContactsEnabled(final boolean carrierContactsEnabled) {
        this.carrierContactsEnabled = carrierContactsEnabled;
    }

    public void setCarrierLimitsAllowed(final boolean carrierLimitsAllowed) {
        this.carrierLimitsAllowed = carrierLimitsAllowed;
    }

    public void setCarrierLimitsEnabled(final boolean carrierLimitsEnabled) {
        this.carrierLimitsEnabled = carrierLimitsEnabled;
    }

    public void setCheckInAllowed(final boolean checkInAllowed) {
        this.checkInAllowed = checkInAllowed;
    }

    public void setCheckInEnabled(final boolean checkInEnabled) {
        this.checkInEnabled = checkInEnabled;
    }

    public void setContinuousLocationAllowed(final boolean continuousLocationAllowed) {
        this.continuousLocationAllowed = continuousLocationAllowed;
    }

    public void setContinuousLocationEnabled(final boolean continuousLocationEnabled) {
        this.continuousLocationEnabled = continuousLocationEnabled;
    }

    public void setDriveAllowed(final boolean driveAllowed) {
        this.driveAllowed = driveAllowed;
    }

    public void setDriveEnabled(final boolean driveEnabled) {
        this.driveEnabled = driveEnabled;
    }

    public void setGeofenceAllowed(final boolean geofenceAllowed) {
        this.geofenceAllowed = geofenceAllowed;
    }

    public void setGeofenceEnabled(final boolean geofenceEnabled) {
        this.geofenceEnabled = geofenceEnabled;
    }

    /**
     * Zero or negative values are stored as given.
     */
    public void setMaximum(final int maximum) {
        this.maximum = maximum;
    }

    public void setNoteworthyEventsAllowed(final boolean noteworthyEventsAllowed) {
        this.noteworthyEventsAllowed = noteworthyEventsAllowed;
    }

    public void setNoteworthyEventsEnabled(final boolean noteworthyEventsEnabled) {
        this.noteworthyEventsEnabled = noteworthyEventsEnabled;
    }

    public void setParentalControlsAllowed(final boolean parentalControlsAllowed) {
        this.parentalControlsAllowed = parentalControlsAllowed;
    }

    public void setParentalControlsEnabled(final boolean parentalControlsEnabled) {
        this.parentalControlsEnabled = parentalControlsEnabled;
    }

    public void setPeriodicLocationAllowed(final boolean periodicLocationAllowed) {
        this.periodicLocationAllowed = periodicLocationAllowed;
    }

    public void setPeriodicLocationEnabled(final boolean periodicLocationEnabled) {
        this.periodicLocationEnabled = periodicLocationEnabled;
    }

    public void setPhoneSecurityAllowed(final boolean phoneSecurityAllowed) {
        this.phoneSecurityAllowed = phoneSecurityAllowed;
    }

    public void setPhoneSecurityEnabled(final boolean phoneSecurityEnabled) {
        this.phoneSecurityEnabled = phoneSecurityEnabled;
    }

    public void setPickMeUpEnabled(final boolean pickMeUpEnabled) {
        this.pickMeUpEnabled = pickMeUpEnabled;
    }

    public void setRingAllowed(final boolean ringAllowed) {
        this.ringAllowed = ringAllowed;
    }

    public void setRingEnabled(final boolean ringEnabled) {
        this.ringEnabled = ringEnabled;
    }

    public void setScheduledAlertAllowed(final boolean scheduledAlertAllowed) {
        this.scheduledAlertAllowed = scheduledAlertAllowed;
    }

    public void setScheduledAlertEnabled(final boolean scheduledAlertEnabled) {
        this.scheduledAlertEnabled = scheduledAlertEnabled;
    }

    public void setSingleLocationAllowed(final boolean singleLocationAllowed) {
        this.singleLocationAllowed = singleLocationAllowed;
    }

    public void setSingleLocationEnabled(final boolean singleLocationEnabled) {
        this.singleLocationEnabled = singleLocationEnabled;
    }

    public void setSosAllowed(final boolean sosAllowed) {
        this.sosAllowed = sosAllowed;
    }

    public void setSosEnabled(final boolean sosEnabled) {
        this.sosEnabled = sosEnabled;
    }

    /**
     * Null is accepted; equals then treats two null types as matching.
     */
    public void setType(final DeviceType type) {
        this.type = type;
    }

    public void setVoipAllowed(final boolean voipAllowed) {
        this.voipAllowed = voipAllowed;
    }
}
