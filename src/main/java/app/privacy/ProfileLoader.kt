/*
 * Holds the profile, family, legal document, device and account services together with a scheduler
 * provider, so callers share one set of dependencies. loadProfile returns the profile service's
 * async Single passed through e with the scheduler provider.
 */
package app.privacy

import androidx.compose.ui.platform.e
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single

class ProfileLoader(
    val profileService: ProfileService,
    val parentalControlsService: FamilyService,
    val schedulerProvider: SchedulerProvider,
    val pairingService: LegalDocumentService?,
    val deviceService: DeviceService,
    val accountService: AccountService2
) {
    fun loadProfile(): Single<Profile> = profileService
        .async
        .e(schedulerProvider)
}
