/*
 * Returns an empty list unless the plan service reports the account locked, blocking on that
 * check; when locked, it passes the geofences through unchanged.
 */
package app.profile

class GeofenceFeatureFilter(private val deviceLocationManager: DeviceLocationManager) : io.reactivex.rxjava3.functions.Function<List<Any>, List<Any>> {
    override fun apply(geofences: List<Any>): List<Any> {
        return if (!deviceLocationManager.pricePlanService.isAccountLocked().blockingGet()) emptyList() else geofences
    }
}
