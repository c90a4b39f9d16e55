/*
 * Holds drive settings as immutable values: start and end marker URLs per map style, collision
 * marker URLs, an optional key-and-environment provider, and a required collision alert timeout.
 */
package com.dallenia.safepath.family.core.data.model

data class DriveConfiguration(
    val provider: Provider?,
    val hybridMapStartMarkerUrl: String?,
    val hybridMapEndMarkerUrl: String?,
    val standardMapStartMarkerUrl: String?,
    val standardMapEndMarkerUrl: String?,
    val standardMapCollisionMarkerUrl: String?,
    val collisionMarkerUrl: String?,
    val collisionAlertTimeout: Int
) {
    data class Provider(val key: String?, val environment: String?)
}
