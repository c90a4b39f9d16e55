/*
 * Acts as an RxJava Function that turns a Device into a Single after updating the account and
 * patching the device data.
 */
package app.privacy

import androidx.compose.ui.platform.g
import io.reactivex.rxjava3.functions.Function
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Single

class DeviceRefresher<T, R>(
    val loader: ProfileLoader,
    val accountId: String,
) : Function<Any, Any> {
    // Updates and refreshes the account, then patches the device data; emits the device or the first error.
    override fun apply(t: Any): Any {
        // Any input that is not a Device throws ClassCastException here.
        val device = t as Device
        // A non-null value from either g() call becomes Single.error, so patchData runs only when
        // the account step yields null.
        return loader.accountService
            .updateAccount(Account.from(accountId))
            .andThen(loader.accountService.refresh())
            .g()
            ?.let { throwable ->
                Single.error<Device>(throwable)
            } ?: loader.deviceService
            .patchData()
            .g()
            ?.let { throwable ->
                Single.error<Device>(throwable)
            } ?: Single.just(device)
    }
}
