package app.invite

import android.view.ViewTreeObserver
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Enables the consent's accept button once a scrollable consent page has been scrolled to its end.
 * The flags are shared with ConsentWebViewClient's layout listener: scrollable says the page is
 * taller than its view, scrolledToBottom that its end has been reached (it stays set).
 */
class ParentalConsentScrollListener(
    private val activity: ParentalConsentActivity,
    private val scrollable: BooleanRef,
    private val scrolledToBottom: BooleanRef
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        if (!scrollable.element || scrolledToBottom.element) return
        val scrollView = activity.binding.scrollView
        val content = scrollView.getChildAt(scrollView.childCount - 1) ?: return
        // The end is reached when the content's bottom is within the visible part.
        if (content.bottom - (scrollView.height + scrollView.scrollY) <= 0) {
            scrolledToBottom.element = true
            activity.enableAcceptButton()
        }
    }
}
