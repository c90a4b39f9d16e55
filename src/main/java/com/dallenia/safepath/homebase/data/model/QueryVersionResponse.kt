/*
 * Reply pairing a result string with a nested, non-null Version object.
 */
package com.dallenia.safepath.homebase.data.model

data class QueryVersionResponse(
    val result: String,
    val version: Version,
)
