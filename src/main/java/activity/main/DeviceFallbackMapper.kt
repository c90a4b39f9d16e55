package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import dr.u_2
import fr.k_2

class DeviceFallbackMapper(private val presenter: MainViewModel) : k_2<Throwable, u_2<Profile>> {
    /**
     * The throwable is not inspected. If this device has a UDID, a new Unmanaged profile replaces
     * the failure. Otherwise UNKNOWN_ERROR is raised.
     */
    override fun apply(p1: Throwable): u_2<Profile> {
        val currentDevice: Device = presenter.getOwnDeviceAsync().d()
        return if (null != currentDevice.udid)
            u_2.r(Profile().apply { type = ProfileType.Unmanaged })
        else
            u_2.k(RepositoryException(ErrorType.UNKNOWN_ERROR))
    }
}
