/*
 * ViewModel holding the permission helper, the analytics hub and this device's id across
 * configuration changes. isPermissionsTampered stays null until a result is set, which keeps
 * unknown apart from false.
 */
package permissions

import androidx.lifecycle.ViewModel
import app.analytics.user.UploadListenerHub
import app.common2.DevicePermissionHelper

class PermissionsViewModel(

    @JvmField val tamperedPermissionsHelper: DevicePermissionHelper,
    @JvmField val analytics: UploadListenerHub,
    val ownUdid: String,
) : ViewModel() {

    var isPermissionsTampered: Boolean? = null
    @JvmField var pendingName: String? = null
    val requestCode = 1

}
