package family.client.app.core.main.ui.parentalcontrol

import android.view.View
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup

/** The Teen level button: applies that age group, as a choice of the user (the save button turns on). */
class TeenFilterClickListener(private val activity: ParentalControlCategoryListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.applyAgeGroup(ProfileAgeGroup.Teen, false, true)
    }
}
