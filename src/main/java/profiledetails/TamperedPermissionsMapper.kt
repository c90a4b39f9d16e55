package profiledetails

import app.common2.PermissionFlag
import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Reads which permissions the device reports as granted (true) or turned off (false). Permissions
 * the device does not report are left out.
 */
class TamperedPermissionsMapper(private val viewModel: ProfileViewModel) :
    Function<Device, Single<Map<PermissionFlag, Boolean>>> {
    override fun apply(device: Device): Single<Map<PermissionFlag, Boolean>> = Single.fromCallable {
        val known = LinkedHashMap<PermissionFlag, Boolean>()
        for ((flag, granted) in viewModel.tamperedPermissionsHelper.getAllPermissions(device)) {
            if (granted != null) known[flag] = granted
        }
        known as Map<PermissionFlag, Boolean>
    }
}
