/*
 * Recovers from a failed profile load by ignoring the error and checking the own device instead:
 * if the device has a udid, an empty profile typed Unmanaged is emitted, otherwise a
 * RepositoryException with UNKNOWN_ERROR.
 */
package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeviceFallbackMapper(private val presenter: MainViewModel) : Function<Throwable, Single<Profile>> {
    override fun apply(p1: Throwable): Single<Profile> {
        // blockingGet holds the calling thread until the own device arrives.
        val currentDevice: Device = presenter.getOwnDeviceAsync().blockingGet()
        return if (null != currentDevice.udid)
            Single.just(Profile().apply { type = ProfileType.Unmanaged })
        else
            Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
    }
}
