package app.homebase

import com.dallenia.safepath.family.core.data.model.ProfileDevice
import java.util.Locale

/**
 * Sort key for a device: its name in lowercase by the default locale, or empty text when the name
 * is null.
 */
class DeviceNameLowerCaseFunction : (ProfileDevice) -> String {

    override fun invoke(p1: ProfileDevice): String {
        return p1.name.orEmpty().lowercase(Locale.getDefault())
    }

    companion object {
        @JvmStatic
        val INSTANCE = DeviceNameLowerCaseFunction()
    }

}
