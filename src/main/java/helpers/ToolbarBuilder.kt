package helpers

import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import app.common2.ToolbarHelper
import presentation.BaseActivity

/**
 * The screen's toolbar set up in builder form: title, style, back arrow (title icon) and a right
 * menu whose items all go to [onRightClickListener]. [build] hands the settings to ToolbarHelper.
 */
class ToolbarBuilder(private val activity: BaseActivity) {
    @StringRes
    private var titleRes = 0

    @StyleRes
    var toolbarStyleRes = 0
    var isTitleIconVisible = false
    var isRightIconVisible = false

    @MenuRes
    var iconRightMenuResId = 0
    var onRightClickListener: View.OnClickListener? = null

    fun setTitleRes(@StringRes res: Int): ToolbarBuilder {
        titleRes = res
        return this
    }

    fun build(): ToolbarHelper {
        val helper = ToolbarHelper(activity)
        if (titleRes != 0) helper.setTitleRes(titleRes)
        helper.colorRes = toolbarStyleRes
        helper.homeAsUpEnabled = isTitleIconVisible
        if (isRightIconVisible && iconRightMenuResId != 0) {
            helper.menuRes = iconRightMenuResId
            val listener = onRightClickListener
            helper.menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
                listener?.onClick(activity.findViewById(item.itemId))
                listener != null
            }
        }
        helper.applyToolbar()
        return helper
    }
}
