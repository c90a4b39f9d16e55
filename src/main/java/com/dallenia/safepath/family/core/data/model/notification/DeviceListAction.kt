package com.dallenia.safepath.family.core.data.model.notification

/**
 * A change to the account's device list: the action (for example "delete") and the udid of the
 * device it concerns.
 */
data class DeviceListAction(var action: String? = null, var udid: String? = null)
