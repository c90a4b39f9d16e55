/*
 * Drives the parental consent page shown in a WebView. Once a page finishes loading, it hides the
 * scroll bars and listens to the surrounding scroll view's layout and scroll events. Those events
 * decide whether the content needs scrolling, and the accept button is enabled once the bottom is
 * reached. Two shared boolean refs carry that state from the layout listener to
 * ParentalConsentScrollListener. Clicked links always stay inside the WebView.
 */
package app.invite

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref.BooleanRef
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity

class ConsentWebViewClient(private val activity: ParentalConsentActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        val binding = activity.binding
        val webView = binding.webview
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        // Held in refs so the scroll listener reads the values this layout listener writes.
        val scrolledToBottom = BooleanRef()
        val scrollable = BooleanRef()

        val scrollView = binding.scrollView
        val observer = scrollView.viewTreeObserver

        observer.addOnGlobalLayoutListener {
            view.isVerticalScrollBarEnabled = false
            view.isHorizontalScrollBarEnabled = false
            // contentHeight is scaled before the comparison. For example, a view 800 tall with
            // contentHeight 500 at scale 2.0 gives 1000, so the content counts as scrollable.
            scrollable.element = (view.height < view.contentHeight * view.scale)
            // If the view is taller than its contents, this is the bottom.
            scrolledToBottom.element = !scrollable.element
            if (scrolledToBottom.element) {
                activity.enableAcceptButton()
            }
        }
        observer.addOnScrollChangedListener(ParentalConsentScrollListener(activity, scrollable, scrolledToBottom))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // With a null request the left side becomes the string "null", which does not match a real
        // url.
        if (request?.url.toString() == activity.privacyPolicyUrl) {
            activity.analytics.trackEvent("ParentalControlConsentPrivacyPolicyBtn")
        }

        // Never open the content in the browser. Always load within WebView.
        return false
    }
}
