package com.dallenia.safepath.family.core.activity.profile

/** State the profile details slider cards are drawn from. */
class SliderCardsViewModel {

    /**
     * What the cards show for one profile. [canUpsellRalvaRel]: the plan does not include network
     * limits but may be upgraded to them, so the network limits card opens the upselling flow.
     */
    data class SliderCardsViewState(val canUpsellRalvaRel: Boolean)
}
