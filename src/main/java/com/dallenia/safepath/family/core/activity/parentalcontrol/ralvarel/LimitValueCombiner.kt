package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel.RalvaRelEditData
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the profile with its device's name into what the edit screen shows: the limit
 * configuration for the screen's usage type, the profile name and the device name.
 */
class LimitValueCombiner(private val viewModel: RalvaRelEditViewModel) : BiFunction<Profile, String, RalvaRelEditData> {
    override fun apply(profile: Profile, deviceName: String): RalvaRelEditData =
        with(viewModel) { RalvaRelEditData(profile.findLimitConfiguration(), profile.name ?: "", deviceName) }
}
