/*
 * Reacts to a tap on the network-limit control by logging an analytics event, then either opening
 * the upselling flow or loading the device and profile together for DeviceStatusConsumer, with
 * ProfileLoadErrorHandler taking failures.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.view.View

import androidx.compose.ui.platform.RxHelpers

import io.reactivex.rxjava3.core.Single

import app.profile.DeviceStatusConsumer
import app.profile.EmptyDeviceFallback
import app.profile.RalvaRelMappers
import app.profile.ProfileLoadErrorHandler
import app.profile.ProfileMappers

import app.resources4.StringIds

import presentation.BaseActivity

class NetworkLimitClickHandler(
    val container: SliderCardsViewContainer,
    val viewState: SliderCardsViewModel.SliderCardsViewState
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val canUpsellRalvaRel = viewState.canUpsellRalvaRel
        container.analytics.track("NetworkLimitProfileDetailsBtn")
        // If the activity is not a BaseActivity, the as? cast yields null and nothing opens.
        if (canUpsellRalvaRel) {
            (container.activity as? BaseActivity)?.startActivityByType(StringIds.RalvaRelUpsellingFlow)
        } else {
            // The zip waits for both sources; a device error or empty stream becomes
            // EmptyDeviceFallback, so a missing device does not fail the zip.
            container.compositeDisposable.add(
                RxHelpers.e(
                    Single.zip(
                        container.deviceLocationManager.carrierService.observeDevice(container.profileId)
                            .firstOrError()
                            .onErrorReturn(EmptyDeviceFallback),
                        container.viewModel.profileInteractor.observeProfile(container.profileId)
                            .map(ProfileMappers.pairInfoWithMembership),
                        RalvaRelMappers
                    ),
                    container.schedulerProvider
                ).subscribe(
                    DeviceStatusConsumer(container),
                    ProfileLoadErrorHandler(container)
                )
            )
        }
        // Set on both branches, once the load starts rather than when it ends.
        container.resumed = true
    }
}
