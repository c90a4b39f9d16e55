/*
 * Pairs an Alarm with one mutable current profile and a mutable list of profiles, under a fixed
 * id.
 */
package com.dallenia.safepath.family.core.data.model

data class ScheduledAlert(
    val id : String,
    val alarm: Alarm,
    var profile: Profile,
    var profiles: List<Profile>
)
