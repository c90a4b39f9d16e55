/*
 * Holds the result string returned for a reboot request.
 */
package com.dallenia.safepath.homebase.data.model

data class RebootResponse (

	val result : String
)
