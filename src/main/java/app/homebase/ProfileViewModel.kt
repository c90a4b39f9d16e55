package app.homebase

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * A ViewModel whose only content is the ProfileService it is built with.
 */
class ProfileViewModel(val profileService: ProfileService) : ViewModel()
