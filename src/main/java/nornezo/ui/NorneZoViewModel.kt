/*
 * Holds the screen's services and scheduler provider, plus listsByType, which HistoryItemsMapper
 * fills with each type's latest rows. The LinkedHashMap keeps types in first-insertion order, and
 * replacing a type's rows keeps its position.
 */
package nornezo.ui

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import app.nornezo.NorneZoAdapter.ListItem
import com.dallenia.safepath.family.core.data.model.NorneZoType
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.RenleTraService
import com.dallenia.safepath.family.core.data.service.ProfileService

internal class NorneZoViewModel(val renleTraService: RenleTraService,
                               val clientConfigurationService: AppSettings,
                               val schedulerProvider: SchedulerProvider,
                               val profileService: ProfileService) : ViewModel() {

    val listsByType: LinkedHashMap<NorneZoType, List<ListItem>> = LinkedHashMap()

}
