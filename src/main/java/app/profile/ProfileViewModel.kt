package app.profile

import androidx.lifecycle.ViewModel
import app.common2.DeviceLocationRules
import app.common2.LiveTrackingManager
import app.device.SchedulerProvider
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FileUrlUploader
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * The view model the profile screens share. The device location screen builds it with the device
 * services it reads (tracking state, location rules, refresh interval); the invite screens
 * (privilege chooser and editor, parental consent) build it with the services that create a
 * profile, and creation runs through [ProfileViewModel3]. A member of the other set is not
 * initialised and throws when read.
 */
class ProfileViewModel private constructor(
    @JvmField val profileService: ProfileService,
    @JvmField val schedulerProvider: SchedulerProvider,
    pricePlanService: DevicePlanLimits
) : ViewModel() {

    @JvmField
    val pricePlanService: DevicePlanLimits = pricePlanService

    lateinit var deviceService: DeviceService
    lateinit var realTimeTrackingHelper: LiveTrackingManager
    lateinit var settings: AppSettings
    lateinit var locationHelper: DeviceLocationRules
    lateinit var legalDocumentService: LegalDocumentService
    private lateinit var profileCreator: ProfileViewModel3

    constructor(
        profileService: ProfileService,
        schedulerProvider: SchedulerProvider,
        deviceService: DeviceService,
        pricePlanService: DevicePlanLimits,
        realTimeTrackingHelper: LiveTrackingManager,
        settings: AppSettings,
        locationHelper: DeviceLocationRules
    ) : this(profileService, schedulerProvider, pricePlanService) {
        this.deviceService = deviceService
        this.realTimeTrackingHelper = realTimeTrackingHelper
        this.settings = settings
        this.locationHelper = locationHelper
    }

    constructor(
        profileService: ProfileService,
        schedulerProvider: SchedulerProvider,
        fileService: FileUrlUploader,
        requestManager: RequestManager,
        pricePlanService: DevicePlanLimits,
        legalDocumentService: LegalDocumentService
    ) : this(profileService, schedulerProvider, pricePlanService) {
        this.legalDocumentService = legalDocumentService
        profileCreator = ProfileViewModel3(profileService, schedulerProvider, fileService, requestManager, pricePlanService, legalDocumentService)
    }

    /** The signed-in user's own profile, as stored on the device; null before one is stored. */
    fun getProfileFromLocalStorage(): Profile? = profileService.localProfile

    fun getCurrentProfile(): Profile? = getProfileFromLocalStorage()

    /** True for the signed-in user's own profile, which avatars draw in the highlighted colours. */
    fun isSelectedProfile(profileId: Long): Boolean = getProfileFromLocalStorage()?.id == profileId

    /**
     * Saves the edited [profile] as a patch against the stored copy of profile [id] (the same
     * patch the profile screens send, as [ProfileViewModel3.updateProfile]), completing on the main
     * thread once the server has it.
     */
    fun updateProfile(id: Long, profile: Profile): io.reactivex.rxjava3.core.Completable =
        profileService.updateProfile(id, app.device.PatchUtils.createPatch(profile, profileService.getProfileByIdSync(id), true))
            .ignoreElement()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())

    /** Whether the price plan takes devices of this type (its plan entry allows at least one). */
    fun isCloudAccessAllowed(deviceType: com.dallenia.safepath.family.core.data.model.DeviceType): Boolean =
        pricePlanService.allows(deviceType).blockingGet()

    /** The parental-consent screen's "delete profiles" source (DeleteDialogConfigurer reads it as `repository`). */
    val repository: ProfileViewModel
        get() = this

    /**
     * The parental-consent screen's "delete profiles" confirmation: the Child and Home profiles it
     * lists (those the consent document covers) are deleted one after another, on the server and
     * here; completes once all are gone (the screen then reports ProfileRemoveSuccess).
     */
    fun deleteLegalDocument(): io.reactivex.rxjava3.core.Completable =
        profileService.getAllAsync().flatMapCompletable { profiles ->
            io.reactivex.rxjava3.core.Completable.concat(
                profiles.filter { it.type == com.dallenia.safepath.family.core.data.model.ProfileType.Child ||
                        it.type == com.dallenia.safepath.family.core.data.model.ProfileType.Home }
                    .map { profileService.delete(it) }
            )
        }

    /** See [ProfileViewModel3.createProfile]. */
    fun createProfile(profile: Profile, requiresLegal: Boolean, avatar: Avatar?): io.reactivex.rxjava3.core.Single<Profile> =
        profileCreator.createProfile(profile, requiresLegal, avatar)
}
