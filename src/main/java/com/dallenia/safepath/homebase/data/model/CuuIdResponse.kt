/*
 * Reply holding a result string, circleUUID and error, all non-null.
 */
package com.dallenia.safepath.homebase.data.model

data class CuuIdResponse(
    val result: String,
    val circleUUID: String,
    val error: String,
)
