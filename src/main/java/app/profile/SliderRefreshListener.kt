/*
 * Click handler that, whatever view was tapped, shows the coming-soon dialog over the container's
 * activity.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import dialogs.ComingSoonDialog

class SliderRefreshListener(val container: SliderCardsViewContainer) : (View) -> Unit {

    override fun invoke(view: View) {
        ComingSoonDialog.show(container.activity, false)
    }
}
