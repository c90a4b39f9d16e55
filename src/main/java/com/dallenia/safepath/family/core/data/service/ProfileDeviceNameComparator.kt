/*
 * Orders profile devices by name, lowercased with the default locale, using plain
 * String.compareTo; a null name on either device throws NullPointerException.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ProfileDevice
import java.util.Comparator
import java.util.Locale

class ProfileDeviceNameComparator : Comparator<ProfileDevice> {
    override fun compare(o1: ProfileDevice, o2: ProfileDevice): Int {
        return o1.name!!.lowercase((Locale.getDefault()))
            .compareTo(o2.name!!.lowercase((Locale.getDefault())))
    }
}
