package app.homebase

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import com.dallenia.safepath.family.core.data.service.RouterService

/**
 * Holds the router service and home base settings, with no state of its own.
 */
class RouterHelperViewModel(
    val routerService: RouterService,
    val homeBaseHelper: HomeBaseSettings) : ViewModel()
