/*
 * Bundles an activity, a device service, an RxPermissions instance, AppPermissions and ConfigStore
 * so they can be passed around as one object. @JvmField exposes each one as a plain Java field.
 */
package app.common2

import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.AppPermissions
import app.location.ConfigStore
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.tbruyelle.rxpermissions3.RxPermissions

class PermissionDependencies(
    @JvmField
    val activity: AppCompatActivity,
    @JvmField
    val deviceService: DeviceService,
    @JvmField
    val rxPermissions: RxPermissions,
    @JvmField
    val runtimePermissionsManager: AppPermissions,
    @JvmField
    val locationPermissionHandler: ConfigStore
)
