/*
 * Groups an account's hardware, devices and users; any of the three lists may be null.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class CircleAccount(
    val hardware: List<CircleHardware>?,
    val devices: List<CircleDevice>?,
    val users: List<CircleProfile>?
)
