package common

import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.activity.ExpiredAccountActivity
import com.dallenia.safepath.family.core.data.model.AccountStatus
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Syncs the account's devices with the back end on the io scheduler. An expired account (the stored
 * account's status) asks for ExpiredAccountActivity; otherwise a successful sync completes empty.
 */
class SourceRepositoryImpl(private val deviceService: DeviceService, private val accountService: AccountService2) : SourceRepository {

    override fun syncData(): Maybe<Class<out AppCompatActivity>> =
        deviceService.syncDevices()
            .andThen(accountService.get().firstElement())
            .filter { it.status == AccountStatus.Expired }
            .map<Class<out AppCompatActivity>> { ExpiredAccountActivity::class.java }
            .subscribeOn(Schedulers.io())
}
