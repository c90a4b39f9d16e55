/*
 * Dialog click handler that finds the confirmed router among the devices and reboots it. The work
 * runs on the IO scheduler and the activity is updated on the main thread. Once the reboot
 * completes, the chain waits on the activity's 3000 ms verification. Any error, from either step,
 * goes to RebootErrorHandler and is then swallowed, so the subscription never fails.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.activity.account.HomeBaseStatusConsumer
import com.dallenia.safepath.family.core.activity.account.RebootConsumer

class HomeBaseStatusLoader(private val activity: AccountSettingsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val disposables = activity.disposables
        // If there is no confirmed router, the Maybe is empty and flatMapCompletable completes
        // without sending a reboot. The completion hooks and the 3000 ms verification still run.
        val viewModel = activity.viewModel
        // The subscription goes into activity.disposables. Devices come from
        // viewModel.deviceService, and ROUTER_FINDER keeps only the first confirmed router before
        // RouterInfoLoader sends it the reboot command.
        disposables.add(
            viewModel
                .deviceService
                .getDevices()
                .toMaybe()
                .flatMap(RouterDeviceFinder.ROUTER_FINDER)
                .flatMapCompletable(RouterInfoLoader(viewModel))
                .subscribeOn(activity.schedulerProvider.ioScheduler())
                .observeOn(activity.schedulerProvider.mainThreadScheduler())
                .doOnSubscribe(RebootConsumer<Any>(activity))
                .doOnEvent(HomeBaseStatusConsumer(activity))
                .doOnComplete(AccountSettingsRebootRunnable(activity, 1))
                .andThen(activity.scheduleVerification(3000L))
                .doOnError(RebootErrorHandler(activity))
                .onErrorComplete()
                .subscribe()
        )
    }

}
