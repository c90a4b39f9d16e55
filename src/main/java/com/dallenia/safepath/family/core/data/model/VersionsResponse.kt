/*
 * Groups one VersionData each for circleservers, database, firmware, platforms and torlist.
 */
package com.dallenia.safepath.family.core.data.model

data class VersionsResponse(
    val circleservers: VersionData,
    val database: VersionData,
    val firmware: VersionData,
    val platforms: VersionData,
    val torlist: VersionData
)
