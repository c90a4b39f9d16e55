/*
 * Holds a virtual device report's result and error, either of which may be null.
 */
package com.dallenia.safepath.homebase.data.model

data class ReportVirtualDeviceResponse(
    val result: String?,
    val error: String?
)
