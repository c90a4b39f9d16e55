package com.dallenia.safepath.family.core.data.model

/** A device listed on a profile: its id (udid), name, classification and internet mode. */
data class ProfileDevice(
    val id: String? = null,
    val name: String? = null,
    val classification: Classification? = null,
    val mode: InternetMode? = null
)
