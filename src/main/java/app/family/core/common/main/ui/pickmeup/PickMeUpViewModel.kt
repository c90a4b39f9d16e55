package app.family.core.common.main.ui.pickmeup

import app.core.family.common.internal.service.pickmeup.PickMeUpService
import app.family.wearable.DeviceManager

/** What the pick-me-up screen reads: the family's pick-me-up requests and its devices. */
class PickMeUpViewModel(
    @JvmField val pickMeUpService: PickMeUpService,
    @JvmField val deviceManager: DeviceManager
)
