package carousel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dallenia.safepath.family.core.data.model.WhiteListUrl

/**
 * Builds a CarouselSlide from resource ids only (the what's-new screens): image, title and
 * description resources, an optional button resource, help link, analytics key and click action.
 */
fun CarouselSlide(
    @DrawableRes imageResource: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes buttonTitle: Int? = null,
    linkOutUrl: WhiteListUrl? = null,
    analyticsLabel: String? = null,
    launch: () -> Unit = {}
): CarouselSlide = CarouselSlide(
    drawableRes = imageResource,
    titleRes = title,
    descriptionRes = description,
    buttonRes = buttonTitle,
    helpUrl = linkOutUrl,
    onClickAnalyticsEventKey = analyticsLabel,
    onClick = launch
)
