/*
 * Exposes profile creation, update, avatar upload and plan checks as Rx streams running on IO and
 * delivering on the main thread. Creation chains create, sync, reload, optional legal acceptance,
 * and an optional avatar upload followed by a reload.
 */
package app.profile

import androidx.lifecycle.ViewModel
import app.device.PatchUtils
import app.device.SchedulerProvider
import app.callbacks.AvatarLoadCallable as ImageBytesCallable
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Avatar
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.FileUrl
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.FileUrlUploader
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileViewModel3(
    val profileService: ProfileService,
    val schedulerProvider: SchedulerProvider,
    val fileService: FileUrlUploader,
    val requestManager: RequestManager,
    val pricePlanService: DevicePlanLimits,
    val legalDocumentService: LegalDocumentService
) : ViewModel() {

    fun createProfile(profile: Profile, requiresLegal: Boolean, avatar: Avatar?): io.reactivex.rxjava3.core.Single<Profile> {
        // The created profile's id drives a sync and then a re-read, so callers receive the
        // reloaded profile, not the create response.
        val profileSingle = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(profileService.create(profile), io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Single<Profile>> {
            profileService.syncProfile(it.id).andThen(profileService.getProfileById(it.id)).flatMap(LegalDocumentProfileMapper(requiresLegal, this))
        }).let {
            // Without an avatar the chain ends here. With one, the uploaded file URL is applied to
            // the profile, which is then read again. An empty avatar Maybe completes at once, so
            // the re-read still happens.
            if (avatar == null) it.subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
            else io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(it, io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Single<Profile>> { profileFromServer ->
                loadAvatarFile(requestManager, avatar).flatMapCompletable(ProfileImageUpdater(this, profileFromServer))
                    .andThen(profileService.getProfileById(profileFromServer.id))
            }).subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
        }

        return profileSingle
    }

    fun updateProfile(id: Long, profile: Profile): io.reactivex.rxjava3.core.Completable {
        // The patch is built at call time, not at subscription, from the edited profile and the
        // stored one for the id.
        val patch = PatchUtils.createPatch(profile, profileService.getProfileByIdSync(id), true)
        // Only completion matters; any fetched value is dropped.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(profileService.fetchProfile(id, patch))
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    fun loadAvatarFile(requestManager: RequestManager, avatar: Avatar): io.reactivex.rxjava3.core.Maybe<FileUrl> {
        // The callable gets 3 as its last argument. Empty bytes give an empty Maybe, so nothing is
        // uploaded.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(ImageBytesCallable(requestManager, avatar, 3) as java.util.concurrent.Callable<ByteArray>)
            .flatMap { bytes: ByteArray ->
                if (bytes.isNotEmpty()) fileService.requestUploadUrl(bytes).toMaybe() else io.reactivex.rxjava3.core.Maybe.empty()
            }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
    }

    fun getCurrentProfile(): Profile? = profileService.localProfile
    /**
     * Blocks the calling thread until the plan answers; a non-Boolean answer throws
     * ClassCastException.
     */
    fun isDeviceAllowed(type: DeviceType): Boolean = pricePlanService.allows(type).blockingGet() as Boolean


}
