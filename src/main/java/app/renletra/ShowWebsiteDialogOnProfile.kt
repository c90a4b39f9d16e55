/*
 * Profile consumer that, once a profile arrives, opens the website actions dialog for the captured
 * list item, passing the item's id and name along with the profile's data.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity
import com.dallenia.safepath.family.core.data.model.RenleTraListItem
import com.dallenia.safepath.family.core.data.model.Profile

class ShowWebsiteDialogOnProfile(
    private val activity: RenleTraActivity,
    private val item: RenleTraListItem
) : io.reactivex.rxjava3.functions.Consumer<Profile> {
    override fun accept(t: Profile) {
        activity.parentalControlWebsiteDialogHelper.showWebsiteActions(
            item.id, item.name, t.data
        )
    }
}
