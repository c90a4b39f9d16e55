package common

import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Syncs the account's devices with the back end on the io scheduler. Nothing in the sync asks for
 * another screen, so a successful sync completes empty.
 */
class SourceRepositoryImpl(private val deviceService: DeviceService) : SourceRepository {

    override fun syncData(): Maybe<Class<out AppCompatActivity>> =
        deviceService.syncDevices()
            .subscribeOn(Schedulers.io())
            .toMaybe()
}
