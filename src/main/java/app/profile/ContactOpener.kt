/*
 * Click handler that ignores the clicked view and opens ContactActivity through
 * SliderCardsViewContainer.openProfileActivity.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class ContactOpener(private val container: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(view: View) =
        SliderCardsViewContainer.openProfileActivity(container, ContactActivity::class.java)
}
