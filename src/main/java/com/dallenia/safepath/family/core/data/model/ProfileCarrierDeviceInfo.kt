/*
 * Pairs a carrier status with a device that may be null.
 */
package com.dallenia.safepath.family.core.data.model

data class ProfileCarrierDeviceInfo(val device: Device?, val status: CarrierDeviceStatus)
