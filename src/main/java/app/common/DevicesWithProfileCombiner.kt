/*
 * Joins a device list and a profile into one ProfileWithDevices, for any RxJava step that takes a
 * BiFunction; the object keeps no state.
 */
package app.common

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs a profile with its current devices. */
object DevicesWithProfileCombiner : BiFunction<List<Device>, Profile, ProfileWithDevices> {
    /**
     * The argument order is reversed: devices come first here but second in the ProfileWithDevices
     * constructor.
     */
    override fun apply(devices: List<Device>, profile: Profile): ProfileWithDevices = ProfileWithDevices(profile, devices)
}
