package app.invite

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential
import functions.Mapper

class OtpCodeMapper(private val credential: OtpCredential) : Mapper<Device, String?> {
    /**
     * Ignores the device and returns the credential's code, which may be null.
     */
    override fun apply(device: Device): String? {
        return credential.code
    }
}
