/*
 * Adapts ProfileMenuItems to RxJava's BiFunction, so two Boolean results, pause-internet first and
 * check-in second, combine with a fixed ProfileStatus into the menu's key-to-position map.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel.ProfileStatus
import io.reactivex.rxjava3.functions.BiFunction

class ProfileMenuCombiner(private val profileStatus: ProfileStatus) : BiFunction<Boolean, Boolean, Map<String, Int>> {
    override fun apply(pauseInternetAllowed: Boolean, checkInAllowed: Boolean) =
            ProfileMenuItems(profileStatus, pauseInternetAllowed, checkInAllowed)
}
