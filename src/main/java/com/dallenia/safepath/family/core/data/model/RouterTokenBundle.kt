/*
 * Carries three required token strings together: access, refresh and local.
 */
package com.dallenia.safepath.family.core.data.model

data class RouterTokenBundle(
    val accessToken: String,
    val refreshToken: String,
    val localToken: String
)
