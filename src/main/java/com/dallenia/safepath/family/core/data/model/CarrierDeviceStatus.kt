/*
 * Declares six device-status values with no fields or behaviour of their own.
 */
package com.dallenia.safepath.family.core.data.model

enum class CarrierDeviceStatus {
    NoDevices, OneDevice, MultipleDevices, NotCarrierDevice, PendingDefault, NoNumberOnDefault
}
