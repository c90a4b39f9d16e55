package com.dallenia.safepath.family.core.activity.renletra

import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.service.ProfileService
import javax.inject.Inject

/**
 * Holds what the app-category action sheet of the usage screen needs: the screen that shows it,
 * the profile service that tells the category's current state, and the listener that receives the
 * chosen action.
 */
class ParentalControlCategoryDialogHelper @Inject constructor(
    val activity: AppCompatActivity,
    val profileService: ProfileService
) {
    /** The actions of the sheet, each for the category it was opened for. */
    interface Listener {
        fun onCategoryAllowed(category: ParentalControlCategory)
        fun onCategoryNotAllowed(category: ParentalControlCategory)
        fun onCategoryUnmanaged(category: ParentalControlCategory)
        fun onCategoryTimeLimit(category: ParentalControlCategory)
        fun onCategoryAdded(category: ParentalControlCategory)
    }

    var listener: Listener? = null
}
