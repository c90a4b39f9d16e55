/*
 * Rx mapping step that turns a device into its list of tampered permissions, or into an empty list
 * when the helper reports none.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel
import com.dallenia.safepath.family.core.data.model.Device

class DeviceTamperCheck(val presenter: ProfileViewModel) : io.reactivex.rxjava3.functions.Function<Device, Any> {
    override fun apply(device: Device): Any {
        // blockingGet waits on the calling thread for the helper's check before any list is
        // fetched.
        return if (presenter.tamperedPermissionsHelper.hasTamperedPermissions(device).blockingGet() as Boolean) {
            presenter.tamperedPermissionsHelper.getTamperedPermissions(device)
        } else {
            emptyList<Any>()
        }
    }
}
