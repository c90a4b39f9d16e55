/*
 * Holds an app token together with a production flag, both required.
 */
package com.dallenia.safepath.family.core.data.model

data class AdjustCredential(
    val appToken: String,
    val production: Boolean
)
