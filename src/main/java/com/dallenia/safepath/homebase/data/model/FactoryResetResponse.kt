/*
 * Reply holding a non-null result string and a non-null error string.
 */
package com.dallenia.safepath.homebase.data.model

data class FactoryResetResponse(
    val result: String,
    val error: String,
)
