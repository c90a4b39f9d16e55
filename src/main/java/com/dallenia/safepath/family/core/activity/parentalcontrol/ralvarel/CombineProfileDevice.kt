/*
 * Builds the edit screen's data from a profile and a device name. It uses the profile's limit
 * configuration for the view model's current usage type.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel.RalvaRelEditData
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

class CombineProfileDevice(private val viewModel: RalvaRelEditViewModel) :
    BiFunction<Profile, String, RalvaRelEditData> {
    override fun apply(profile: Profile, deviceName: String): RalvaRelEditData =
        RalvaRelEditData(with(viewModel) { profile.findLimitConfiguration() }, profile.name, deviceName)
}
