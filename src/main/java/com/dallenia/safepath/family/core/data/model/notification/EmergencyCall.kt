/*
 * Describes an emergency call entry by its id, its add or delete action, and its udid.
 */
package com.dallenia.safepath.family.core.data.model.notification

data class EmergencyCall(val id: String, val action: EmergencyCallAction, val udid: String)
