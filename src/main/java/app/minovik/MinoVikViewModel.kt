/*
 * Holds the four services that the MinoVik screen's handlers and mappers use: geofences, scheduled
 * alerts, plan limits and profiles. It carries no state or logic of its own.
 */
package app.minovik

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository

class MinoVikViewModel(
    val geofenceService: GeofenceService,
    val scheduledAlertService: ScheduledAlertRepository,
    val pricePlanService: DevicePlanLimits,
    val profileService: ProfileService
) : ViewModel()
