/*
 * Turns a count into the call-text description of the sliderB card. Any negative count clears the
 * description.
 */
package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.component.SliderCardView

class CallTextUpdater(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Number> {

    override fun accept(numTimes: Number) {
        val filterNumber = numTimes.toInt()

        // The count is truncated to Int first. For example, 3.7 becomes 3 and gives the formatted
        // string with 3, -0.5 becomes 0 and still shows 0, and -1 gives "".
        val description = if (filterNumber >= 0) {
            container.activity.getString(StringIds.device_detail_call_text_number, filterNumber)
        } else {
            ""
        }

        (container.binding.sliderB as SliderCardView).setDescription(description)
    }
}
