package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

/**
 * Acts on the result of a permission request map, looking only at fine location. A missing entry
 * does nothing.
 */
class LocationPermissionConsumer(private val activity: HomeBaseConnectHotspotActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        val fineLocationPermission: Permission? =
            (o as Map<String, Permission>)[android.Manifest.permission.ACCESS_FINE_LOCATION]
        fineLocationPermission?.let {
            // Granted is checked first, so the rationale flag matters only for a denial. A denial
            // with rationale opens the Wi-Fi chooser with true; a denial without it shows the
            // permission dialog.
            when {
                it.granted -> {
                    activity.checkLocationSettings()
                }
                it.shouldShowRequestPermissionRationale -> {
                    activity.openChooseWifi(true)
                }
                else -> {
                    activity.showLocationPermissionDialog()
                }
            }
        }
    }
}
