package app.detail.actions

import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * Bundles two services so a single value can be passed to the update steps.
 */
class DeviceServices(val homeBaseDevicesService: AlertSyncService, val profileService: ProfileService)
