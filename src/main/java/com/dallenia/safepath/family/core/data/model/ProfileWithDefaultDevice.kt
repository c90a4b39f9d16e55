/*
 * Pairs a profile with its default device, or null when it has none.
 */
package com.dallenia.safepath.family.core.data.model

data class ProfileWithDefaultDevice(
    val profile: Profile,
    val defaultDevice: Device?
)
