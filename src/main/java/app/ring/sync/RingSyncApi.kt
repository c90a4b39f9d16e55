package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult

import dr.b_2
import dr.h_2
import dr.u_2

/**
 * Ring sync calls plus two flags; the repository keeps both flags in shared preferences, and they
 * read false until a successful sync sets them.
 */
interface RingSyncApi {
    fun refreshRingToken(refreshToken: String): u_2<RefreshTokensResult>

    fun syncRing(token: String): b_2

    fun getDevices(profileId: Long): h_2<List<Device>>

    fun refreshDevices(): b_2

    fun isWhatsNewBannerShown(): Boolean

    fun hideWhatsNewBanner()

    fun isAdditionalInfoShown(): Boolean

    fun hideAdditionalInfo()

    fun isOutdatedSmartPhone(device: Device): Boolean
}
