/*
 * Circle profile; its pid is matched against app profiles' parsed circle ids.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class CircleProfile(val name: String, val pid: Long, val relatedDevices: List<CircleDevice>?)
