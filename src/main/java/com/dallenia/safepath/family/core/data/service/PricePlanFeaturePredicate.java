/*
 * A single Rx predicate class whose behaviour is picked by an integer kind. It is exposed through
 * shared constants, one per rule, so callers filter PricePlanDeviceType entries without creating
 * new instances. Kinds 0 to 6 read feature flags from a plan entry. Every other kind treats its
 * input as a Boolean and negates it.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;


public final class PricePlanFeaturePredicate implements io.reactivex.rxjava3.functions.Predicate {
    /**
     * Each constant holds only its kind, so the same instance can be reused in any number of
     * streams.
     */
    public static final PricePlanFeaturePredicate CARRIER_LIMITS_ENABLED     = new PricePlanFeaturePredicate(4);
    public static final PricePlanFeaturePredicate GEOFENCE_ALLOWED           = new PricePlanFeaturePredicate(5);
    public static final PricePlanFeaturePredicate GEOFENCE_ENABLED           = new PricePlanFeaturePredicate(1);
    /**
     * Unlike the other constants, NEGATION expects a Boolean input, not a PricePlanDeviceType.
     */
    public static final PricePlanFeaturePredicate NEGATION                   = new PricePlanFeaturePredicate(7);
    public static final PricePlanFeaturePredicate PARENTAL_CONTROLS_ALLOWED  = new PricePlanFeaturePredicate(3);
    public static final PricePlanFeaturePredicate PARENTAL_CONTROLS_ENABLED  = new PricePlanFeaturePredicate(6);
    public static final PricePlanFeaturePredicate SCHEDULED_ALERT_ALLOWED    = new PricePlanFeaturePredicate(2);
    /** The plan check hasValidPlan runs (= SCHEDULED_ALERT_ALLOWED). */
    public static final PricePlanFeaturePredicate IS_VALID_PLAN = SCHEDULED_ALERT_ALLOWED;
    public static final PricePlanFeaturePredicate SCHEDULED_ALERT_ENABLED    = new PricePlanFeaturePredicate(0);
    public final int kind;

    public PricePlanFeaturePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // Pairs of kinds differ in strictness. Kind 1 needs geofence enabled, while kind 5 needs
        // enabled and allowed, and kinds 6 and 3 follow the same pattern for parental controls.
        switch (this.kind) {
            case 0:
                return ((PricePlanDeviceType) obj).isScheduledAlertEnabled();

            case 1:
                return ((PricePlanDeviceType) obj).isGeofenceEnabled();

            case 2:
                return ((PricePlanDeviceType) obj).isScheduledAlertEnabled() && ((PricePlanDeviceType) obj).isScheduledAlertAllowed();

            case 3:
                return ((PricePlanDeviceType) obj).isParentalControlsEnabled() && ((PricePlanDeviceType) obj).isParentalControlsAllowed();

            case 4:
                return ((PricePlanDeviceType) obj).isCarrierLimitsEnabled();

            case 5:
                return ((PricePlanDeviceType) obj).isGeofenceEnabled() && ((PricePlanDeviceType) obj).isGeofenceAllowed();

            case 6:
                return ((PricePlanDeviceType) obj).isParentalControlsEnabled();

        }
        // Reached for kind 7 and any other kind outside 0 to 6. Passing a PricePlanDeviceType here
        // throws ClassCastException.
        Boolean value = (Boolean) obj;
        return !value;
    }
}
