/*
 * Holds one row of phone activity for display (direction, optional name, time, duration, image and
 * number), plus display flags that default to false.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class UsageActivityRow(
    val directionString: String,
    val name: String?,
    val timeStamp: Long,
    val duration: String,
    val imageUrl: String,
    val isPhoneActivity: Boolean = false,
    val phoneNumber: PhoneNumber,
    val firstTime: Boolean = false,
    val smallIcons: Boolean = false,
    val showChildIcon: Boolean = false
)
