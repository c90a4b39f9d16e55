/*
 * Handles a loaded ProfileWithDevices. It first titles the action bar with the profile name and
 * the default device's name. It then continues only if the default device's data is
 * PhoneNumberData with a phone number. In that case it loads carrier usage and the profile's
 * devices together, sends the combined result to RalvaRelListSuccessConsumer, and sends failures
 * to RalvaRelListErrorConsumer. Otherwise it shows a dialog whose OK button calls
 * onAddLimitClicked.
 */
package ralvarel

import actions.ActivityAction
import androidx.compose.ui.platform.RxHelpers
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import core.R
import functions.ZipFunctions
import mapper.ProfileDevicesMapper
import java.util.Objects

class ProfileDevicesConsumer(
    private val activity: RalvaRelListActivity
) : io.reactivex.rxjava3.functions.Consumer<ProfileWithDevices> {

    override fun accept(pwd: ProfileWithDevices) {
        // A missing default device puts an empty string into the title's second argument.
        activity.supportActionBar?.setTitle(
            activity.getString(
                R.string.network_limits_name, pwd.profile.name, pwd.defaultDevice?.name ?: ""
            )
        )

        val defaultDevice = pwd.defaultDevice
        val phoneNumberData = defaultDevice?.data as? PhoneNumberData
        // Data of any other type, or a null number, takes the dialog branch.
        if (phoneNumberData?.phoneNumber != null) {
            val profileName = pwd.profile.name
            val deviceName = defaultDevice?.name ?: ""
            val compositeDisposable = activity.compositeDisposable
            val viewModel = activity.viewModel
            val profileSingle = viewModel.profileService.getProfileById(activity.profileId)
            // The profile is fetched by id first, then passed to getCarrierUsage.
            val usageSingle = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(profileSingle, viewModel.carrierUsageService::getCarrierUsage)
            val devicesSingle = activity.viewModel.deviceService.getAllByProfileAsync(activity.profileId).hide()
            // zip waits for both sources and combines them with usageWithDevices, and the devices
            // list is first mapped by ProfileDevicesMapper.
            val source = RxHelpers.e(
                io.reactivex.rxjava3.core.Single.zip(usageSingle, io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(devicesSingle, ProfileDevicesMapper.INSTANCE), ZipFunctions.usageWithDevices),
                activity.schedulerProvider
            )
            // doFinally runs this action once, after success, error or disposal.
            val finallyAction = ActivityAction(activity, 24)
            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
                RalvaRelListSuccessConsumer(activity, profileName, deviceName),
                RalvaRelListErrorConsumer(activity, profileName)
            )
            // Subscribes with a finally action, wrapping unexpected failures the way Single.subscribe does
            Objects.requireNonNull(observer, "observer is null")
            try {
                source.doFinally(finallyAction).subscribe(observer)
            } catch (e: NullPointerException) {
                // A NullPointerException is rethrown as it is, and any other failure is wrapped in
                // one with the original as its cause.
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").initCause(e)
            }
            // The observer is added to the activity's composite, so disposing the composite
            // cancels the pending load.
            compositeDisposable.add(observer)
        } else {
            // The trailing numbers are default-argument masks of the dialog calls
            activity.queryWithTransform { dialog: com.afollestad.materialdialogs.MaterialDialog ->
                dialog.title(res = R.string.network_limits_cannot_be_managed_title)
                dialog.message(res = R.string.network_limits_no_phone_number_text)
                // Pressing OK closes the dialog and calls onAddLimitClicked on the activity.
                dialog.positiveButton(res = R.string.ok, click = { _: com.afollestad.materialdialogs.MaterialDialog -> activity.onAddLimitClicked() })
                dialog
            }
        }
    }
}
