/*
 * Positive-button callback that clears the chosen alert item's device through the device service.
 * The request is added to the activity's disposables so it ends with the activity, and its
 * subscribe, terminate, success and error steps go to handlers bound to the activity.
 */
package com.dallenia.safepath.family.core.activity.profile

import androidx.compose.ui.platform.RxHelpers
import app.detail.actions.ClearOption
import app.profile.ClearAlertErrorHandler
import app.profile.ProfileDetailsAlertRunnable as ProfileDetailsClearedAction
import app.profile.ProfileDetailsDismissRunnable
import app.profile.ProfileDetailsReloadConsumer as ProfileDetailsSubscribeConsumer
import app.family.ui.AlertAdapter
import com.afollestad.materialdialogs.MaterialDialog

internal class ClearDevicesAction(
    private val deviceHolder: AlertAdapter.AlertItem,
    private val activity: ProfileDetailsActivity) : (MaterialDialog) -> Unit {

    override fun invoke(builder: MaterialDialog) {
        // Nothing happens when the item has no device or the device has no udid.
        deviceHolder.device?.udid?.let { udid ->
            val viewModel = activity.sliderCardsViewModel
            // ignoreElement drops the returned value, so only completion or failure matters
            // downstream.
            val clearDevice = viewModel.deviceService.clearDevice(udid, ClearOption.DEFAULT).ignoreElement()
            activity.disposables.add(
                RxHelpers.b(clearDevice, viewModel.schedulerProvider)
                    .doOnSubscribe(ProfileDetailsSubscribeConsumer(activity))
                    .doOnTerminate(ProfileDetailsDismissRunnable(activity, 1))
                    .subscribe(ProfileDetailsClearedAction(activity, 1), ClearAlertErrorHandler(activity))
            )
        }
    }
}
