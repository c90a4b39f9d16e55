package app.family.shared.core.lib.ui.trips

import androidx.core.util.Pair
import app.common2.HistoryFeed
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.FamilyEventKey
import com.dallenia.safepath.family.core.data.model.FamilyEventSource
import com.dallenia.safepath.family.core.data.repository.Repository
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * What the trip history screen reads its trips through: the devices, the profiles (for the drive
 * setting), the family event store keyed by device and the history feed that builds day selectors.
 */
class TripsViewModel(
    @JvmField val deviceService: DeviceService,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val profileService: ProfileService,
    @JvmField val eventRepository: Repository<Pair<FamilyEventKey, FamilyEventSource>, List<FamilyEvent<*>>>,
    @JvmField val historyHelper: HistoryFeed
)
