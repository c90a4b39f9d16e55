/*
 * Extends DeviceConfiguration with one optional shopUrl string, which is null unless set.
 */
package com.dallenia.safepath.family.core.data.model

data class RouterConfiguration(
    var shopUrl: String? = null
) : DeviceConfiguration()
