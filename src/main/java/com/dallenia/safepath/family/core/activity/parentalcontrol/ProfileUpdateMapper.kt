package com.dallenia.safepath.family.core.activity.parentalcontrol

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Sends the changes of the edited [profile] against the freshly fetched copy as a patch, and
 * completes when the server has applied it.
 */
class ProfileUpdateMapper(
    private val viewModel: ParentalControlViewModel,
    private val profile: Profile
) : Function<Profile, Completable> {
    override fun apply(fetched: Profile): Completable =
        viewModel.profileService.fetchProfile(profile.id, PatchUtils.createPatch(profile, fetched, false))
            .ignoreElement()
}
