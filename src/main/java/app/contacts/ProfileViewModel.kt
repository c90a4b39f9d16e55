/*
 * Exposes the profile service so screens can look up profiles by id.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileViewModel(val profileService: ProfileService) : ViewModel()
