package app.timelimit.weekend

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * Holds the ProfileService so it lives as long as the ViewModel.
 */
class ProfileViewModel(val profileService: ProfileService) : ViewModel() {
}
