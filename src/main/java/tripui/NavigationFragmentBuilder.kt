package tripui

import app.common2.ToolbarHelper
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import presentation.BaseActivity

/**
 * Sets up a screen's toolbar: back navigation, a subtitle under the title, and the help (FAQ)
 * entry when enabled. Nothing is applied until [show].
 */
class NavigationFragmentBuilder(private val activity: BaseActivity) {
    var lastMenuItemSubtitle: String? = null
    var faqEnabled = false
    var faqBuilder: FaqActivity.Builder? = null
    var helpEnabled = false

    fun show() {
        // The builder's own FAQ settings: inside apply, the bare names would be ToolbarHelper's fields.
        val builder = this
        ToolbarHelper(activity).apply {
            homeAsUpEnabled = true
            subtitle = lastMenuItemSubtitle
            val faq = builder.faqBuilder
            if (builder.faqEnabled && builder.helpEnabled && faq != null) {
                setFaq(faq)
            }
            applyToolbar()
        }
    }
}
