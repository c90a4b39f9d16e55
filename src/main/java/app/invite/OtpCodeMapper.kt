/*
 * Maps a device result to the code of the credential given at construction. The device value is
 * ignored, so every emitted device yields the same code, which may be null.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential
import io.reactivex.rxjava3.functions.Function

class OtpCodeMapper(private val credential: OtpCredential) : Function<Device, String?> {
    override fun apply(device: Device): String? {
        return credential.code
    }
}
