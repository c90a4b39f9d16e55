package dialogs

import android.app.Dialog
import android.view.View
import com.dallenia.safepath.family.core.activity.renletra.ParentalControlCategoryDialogHelper
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

/**
 * An action row of the app-category sheet: closes the sheet, then hands the category to the
 * helper's listener. Kind 0 sets a time limit, 1 blocks the category, any other kind adds it to
 * the apps.
 */
class CategoryActionClickListener(
    private val dialog: Dialog,
    private val helper: ParentalControlCategoryDialogHelper,
    private val category: ParentalControlCategory,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        val listener = helper.listener ?: return
        when (kind) {
            0 -> listener.onCategoryTimeLimit(category)
            1 -> listener.onCategoryNotAllowed(category)
            else -> listener.onCategoryAdded(category)
        }
    }
}
