package account.settings

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.activity.account.HomeBaseStatusConsumer

class HomeBaseStatusLoader(private val activity: AccountSettingsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val disposables = activity.disposables
        val viewModel = activity.viewModel
        // The subscription goes into activity.disposables. Devices come from
        // viewModel.deviceService, and ROUTER_FINDER keeps only the first confirmed router before
        // RouterDeviceQuery.
        disposables.add(
            viewModel
                .deviceService
                .getDevices()
                .j()
                .i(RouterDeviceFinder.ROUTER_FINDER)
                .j(RouterDeviceQuery(viewModel))
                .subscribeOn(activity.schedulerProvider.ioScheduler())
                .observeOn(activity.schedulerProvider.mainThreadScheduler())
                .m(ProgressConsumer(activity, 2))
                .q(HomeBaseStatusConsumer(activity))
                .n(ProgressAction(activity, 1))
                .e(activity.scheduleVerification(3000L))
                .o(HomeBaseErrorConsumer(activity))
                .x()
                .A()
        )
    }

}
