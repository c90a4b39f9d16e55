package family.client.app.core.main.ui.parentalcontrol

import android.view.View
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity

/** The save / continue button: saves the listed categories (after the reward time limit check). */
class ContinueClickListener(private val activity: ParentalControlCategoryListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.populateCategories(activity.categoryAdapter.currentList)
    }
}
