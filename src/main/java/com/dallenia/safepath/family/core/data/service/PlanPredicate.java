/*
 * Provides boolean tests over devices, price plans and plan device types, with kind selecting the
 * test, shared as preset instances and named aliases. Kind 0 checks whether a device is the
 * default one. Kinds 1 to 3 check feature flags on a PricePlanDeviceType. Kind 4 checks a
 * PricePlan. Kind 5 and above return a Boolean input unchanged, which lets a stream of flags be
 * filtered down to its true values.
 */
package com.dallenia.safepath.family.core.data.service;

import android.text.TextUtils;

import app.dashboard2.ChildDashboardFragment;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;

public final class PlanPredicate implements io.reactivex.rxjava3.functions.Predicate {
    public static final PlanPredicate PREDICATE_0 = new PlanPredicate(0);
    public static final PlanPredicate PREDICATE_1 = new PlanPredicate(1);
    public static final PlanPredicate PREDICATE_2 = new PlanPredicate(2);
    public static final PlanPredicate PREDICATE_3 = new PlanPredicate(3);
    public static final PlanPredicate PREDICATE_4 = new PlanPredicate(4);
    public static final PlanPredicate PREDICATE_5 = new PlanPredicate(5);
    /** The price plan test (kind 4): plans offered as an in-app subscription with a product id. */
    public static final PlanPredicate INSTANCE = PREDICATE_4;
    /** The default-device test. */
    public static final PlanPredicate instance = PREDICATE_0;
    /** Plan-entry checks under the names DevicePlanChecker uses (kinds 1, 2, 3). */
    public static final PlanPredicate billingEnabledPredicate = PREDICATE_1;
    /**
     * Alias for kind 2, which tests the noteworthy-events flags.
     */
    public static final PlanPredicate addDevicesPredicate = PREDICATE_2;
    /**
     * Alias for kind 3, which tests only whether carrier limits are allowed.
     */
    public static final PlanPredicate scheduledAlertAllowedPredicate = PREDICATE_3;
    // selects which test runs
    public final int kind;

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Device) obj).isDefault();
            case 1:
                PricePlanDeviceType pricePlanDeviceType = (PricePlanDeviceType) obj;
                // Passes only when carrier activity is both enabled and allowed; enabled true with
                // allowed false fails.
                if (!pricePlanDeviceType.isCarrierActivityEnabled() || !pricePlanDeviceType.isCarrierActivityAllowed()) {
                    return false;
                }
                return true;
            case 2:
                PricePlanDeviceType pricePlanDeviceType2 = (PricePlanDeviceType) obj;
                // Same two-flag rule as kind 1, applied to noteworthy events.
                if (!pricePlanDeviceType2.isNoteworthyEventsEnabled() || !pricePlanDeviceType2.isNoteworthyEventsAllowed()) {
                    return false;
                }
                return true;
            case 3:
                return ((PricePlanDeviceType) obj).isCarrierLimitsAllowed();
            case 4:
                PricePlan pricePlan = (PricePlan) obj;
                // A plan without in-app subscription, or one whose product id is null or empty,
                // fails; both conditions must hold to pass.
                if (!pricePlan.isInAppSubscriptionEnabled() || TextUtils.isEmpty(pricePlan.getProductId())) {
                    return false;
                }
                return true;
            default:
                Boolean bool = (Boolean) obj;
                p1.ChildDashboardCompanion callback = ChildDashboardFragment.CALLBACK;
                return bool.booleanValue();
        }
    }

    /**
     * Any kind above 4 takes the Boolean pass-through branch, so a wrong kind here fails with a
     * cast error on non-Boolean input.
     */
    public PlanPredicate(int i) {
        this.kind = i;
    }
}
