/*
 * Groups the avatar, profile and device services with a scheduler provider. The avatar groups come
 * from the avatar service, fetched on the IO scheduler and delivered on the main thread.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.AvatarGroup
import com.dallenia.safepath.family.core.data.service.AvatarService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.ServiceMarker
import app.device.SchedulerProvider
import io.reactivex.rxjava3.core.Single

class AvatarGroupRepository(
    val avatarService: AvatarService,
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val serviceMarker: ServiceMarker?,
    val schedulerProvider: SchedulerProvider
) {
    /** The localization service, passed in as serviceMarker. */
    val dataService: ServiceMarker?
        get() = serviceMarker

    /**
     * This is a getter, so each read calls avatarService.get() again and builds a new Single;
     * nothing here caches the result.
     */
    val avatarGroups: Single<List<AvatarGroup>>
        get() = avatarService.get().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
}
