/*
 * Immutable pair of a profile service and a scheduler provider, passed together as one value.
 */
package permissions

import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileDependencies(
    val profileService: ProfileService,
    val schedulerProvider: SchedulerProvider
)
