package com.dallenia.safepath.family.core.data.model

/**
 * A price plan of the back end. data holds the plan's limits and switches, read as the class
 * dataClassName names (PricePlanTypeAdapter), or PricePlanData.
 */
class PricePlan {
    /** The plan's id on the back end. */
    var id: Long = 0
    var name: String? = null
    var tier: Int? = null
    var productId: String? = null
    var cost: Int = 0
    var billingPeriod: Int = 0
    var billingPeriodUnit: BillingPeriodUnit? = null
    var profiles: List<PricePlanProfileType>? = null
    /** The plan's limits per device type. */
    var types: List<PricePlanDeviceType>? = null
    var dataClassName: String? = null
    var data: PricePlanData? = null
    var isPhoneSupported: Boolean = false
    var isParentalControlSupported: Boolean = false
    var isLocationSupported: Boolean = false
    var isInAppSubscriptionEnabled: Boolean = false

    override fun toString(): String = "PricePlan(name=$name, tier=$tier, productId=$productId)"
}
