/*
 * Holds the profile id and usage type for the limit edit screen. It finds the matching limit
 * configuration and sends a patch built from an edited profile. RalvaRelEditData bundles what the
 * screen shows.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.LimitConfiguration
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.UsageType
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Completable
import kotlin.properties.Delegates
import app.device.PatchUtils

class RalvaRelEditViewModel(
    val profileService: ProfileService,
    val deviceService: DeviceService
) : ViewModel() {

    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var profileId: Long by Delegates.notNull()

    /**
     * Must be set before findLimitConfiguration runs, because it filters on this value.
     */
    lateinit var usageType: UsageType

    /**
     * Blocks the calling thread to load the stored profile, then builds a patch from the edited
     * profile against it. The Maybe result completes the Completable, and its value is dropped.
     */
    fun updateProfile(profile: Profile): Completable =
        Completable.fromMaybe(
            profileService.fetchProfile(
                profile.id,
                PatchUtils.createPatch(profile, profileService.getProfileById(profile.id).blockingGet(), false)
            )
        )

    /**
     * Takes the first configuration whose type matches. A missing data block, a missing list or no
     * match throws IllegalStateException naming the type and profileId.
     */
    fun Profile.findLimitConfiguration(): LimitConfiguration =
        data?.limitConfigurations?.firstOrNull { it.type == usageType }
            ?: error("Unable to get limit configuration($usageType) profileId=$profileId")

    data class RalvaRelEditData(
        val limitConfiguration: LimitConfiguration,
        val profileName: String,
        val deviceName: String
    )
}
