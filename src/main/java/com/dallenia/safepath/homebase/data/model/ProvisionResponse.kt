/*
 * Reply holding a non-null result string and a non-null error string.
 */
package com.dallenia.safepath.homebase.data.model

data class ProvisionResponse(
    val result: String,
    val error: String,
)
