/*
 * Describes one carousel slide: a required drawable, plus optional title, description and button
 * label, each given as a string or a string resource, with an optional help link, analytics data,
 * and a click callback that defaults to doing nothing.
 */
package carousel

import analytics.AnalyticsEvent2
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dallenia.safepath.family.core.data.model.WhiteListUrl

data class CarouselSlide(
        val id: String? = null,
        @DrawableRes val drawableRes: Int,
        val title: String? = null,
        @StringRes val titleRes: Int? = null,
        val description: String? = null,
        @StringRes val descriptionRes: Int? = null,
        val button: String? = null,
        @StringRes val buttonRes: Int? = null,
        val helpUrl: WhiteListUrl? = null,
        val onClickAnalyticsEventKey: String? = null,
        val onClickAnalyticsEventParameters: AnalyticsEvent2? = null,
        val onClick: () -> Unit = {}
)
