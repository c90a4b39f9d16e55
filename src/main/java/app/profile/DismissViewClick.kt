/*
 * A click handler that ignores the clicked view and shows ComingSoonDialog over the container's
 * activity, passing false.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import dialogs.ComingSoonDialog

class DismissViewClick(private val container: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(v: View) {
        ComingSoonDialog.show(container.activity, false)
    }
}
