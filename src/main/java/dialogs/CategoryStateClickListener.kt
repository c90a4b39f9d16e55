package dialogs

import android.app.Dialog
import android.view.View
import com.dallenia.safepath.family.core.activity.renletra.ParentalControlCategoryDialogHelper
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * A state row of the app-category sheet: closes the sheet, then hands the category to the
 * helper's listener. Kind 0 allows the category, any other kind leaves it unmanaged.
 */
class CategoryStateClickListener(
    private val dialog: Dialog,
    private val helper: ParentalControlCategoryDialogHelper,
    private val category: ParentalControlCategory,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val listener = helper.listener ?: return
        if (kind == 0) {
            listener.onCategoryAllowed(category)
        } else {
            listener.onCategoryUnmanaged(category)
        }
    }
}
