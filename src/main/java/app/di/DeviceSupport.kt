package app.di

import com.dallenia.safepath.family.core.data.model.Device

/** Which devices a check applies to (AppComponent.deviceSupport). */
fun interface DeviceSupport {
    fun isSupported(device: Device): Boolean
}
