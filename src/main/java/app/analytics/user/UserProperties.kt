/*
 * Holds every user property as a nullable string, so a property that mapping never reaches stays
 * null; the mapper fills one instance per account.
 */
package app.analytics.user

/**
 * All fields are mutable vars with null defaults, letting the mapper build the instance step by
 * step from an empty constructor.
 */
data class UserProperties(
    var propertyD: String? = null,
    var propertyL: String? = null,
    var filter: String? = null,
    var profileType: String? = null,
    var timeLimitEnabled: String? = null,
    var bedtimeEnabled: String? = null,
    var offTimeEnabled: String? = null,
    var accountId: String? = null,
    var profileCount: String? = null,
    var deviceType: String? = null,
    var accountStatus: String? = null,
    var pricePlanName: String? = null,
    var rewardsEnabled: String? = null,
    var accessibilityEnabled: String? = null,
    var deviceUdid: String? = null,
    var driveNotifications: String? = null,
    var callTextNotificationsType: String? = null,
    var receivingEmails: String? = null,
    var occupantType: String? = null,
    var dataLimitsEnabled: String? = null,
    var textLimitsEnabled: String? = null,
    var callLimitsEnabled: String? = null
)
