package com.dallenia.safepath.family.core.activity.profile

import android.view.View
import com.dallenia.safepath.family.core.component.SliderCardView

/**
 * Finds the cards of the profile details bottom sheet by id (SliderCardsViewContainer.cardHelper,
 * from ActivityComponentImpl.cardHelper()).
 */
class CardHelper {
    /** The card view with the id under root; null when the sheet has no such view. */
    fun findCard(root: View, id: Int): View? = root.findViewById(id)

    /** The same card as a SliderCardView; null when absent or of another view type. */
    fun findSliderCard(root: View, id: Int): SliderCardView? = findCard(root, id) as? SliderCardView
}
