package app.apptentive

/**
 * The custom person and device data sent to Apptentive for one account (ApptentiveDataMapper
 * fills it; UserPropertiesRefresher hands each value to the Apptentive logger). A value that
 * does not apply to the account stays null.
 */
class ApptentiveCustomData {
    var accountStatus: String? = null
    var pricePlan: String? = null
    var locationPermissionStatus: String? = null
    var multipleDevices: Boolean = false
    var area: Boolean = false
    var tracker: Boolean = false
    var clientless: Boolean = false
    var userId: String? = null
    var notificationReceivedStatus: String? = null
    var callTextNotifications: String? = null
    var driveRole: String? = null
    var profileType: String? = null
    var filter: String? = null
    var phoneSecurityStatus: Boolean = false
}
