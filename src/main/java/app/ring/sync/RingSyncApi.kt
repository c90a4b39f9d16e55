package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Ring sync calls plus two flags; the repository keeps both flags in shared preferences, and they
 * read false until a successful sync sets them.
 */
interface RingSyncApi {
    fun refreshRingToken(refreshToken: String): Single<RefreshTokensResult>

    fun syncRing(token: String): Completable

    fun getDevices(profileId: Long): Flowable<List<Device>>

    fun refreshDevices(): Completable

    fun isWhatsNewBannerShown(): Boolean

    fun hideWhatsNewBanner()

    /** hideWhatsNewBanner under the names the hub's what's-new banner (decline) and the dashboard card use. */
    fun dismiss() = hideWhatsNewBanner()

    fun dismissWhatsNew() = hideWhatsNewBanner()

    /** Whether there is news for the what's-new card: the "showWhatsNewBanner" flag a sync sets and hiding clears. */
    fun hasWhatsNew(): Boolean = isWhatsNewBannerShown()

    fun isAdditionalInfoShown(): Boolean

    fun hideAdditionalInfo()

    fun isOutdatedSmartPhone(device: Device): Boolean
}
