/*
 * Pairs a device call record with a contact name string.
 */
package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.Call

data class DeviceCall(val call: Call, val contactName: String)
