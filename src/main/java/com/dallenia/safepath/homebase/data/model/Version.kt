/*
 * Groups firmware, database and platform version strings with optional hardware details.
 */
package com.dallenia.safepath.homebase.data.model

data class Version(
    val firmware: String,
    val database: String,
    val platforms : String,
    val hardware: Hardware?
)
