package app.profile

/**
 * Passes geofences through or substitutes an empty list, depending on isAccountLocked().
 */
class GeofenceFeatureFilter(private val deviceLocationManager: DeviceLocationManager) : fr.k_2<List<Any>, List<Any>> {
    override fun apply(geofences: List<Any>): List<Any> {
        return if (!deviceLocationManager.pricePlanService.isAccountLocked().d()) emptyList() else geofences
    }
}
