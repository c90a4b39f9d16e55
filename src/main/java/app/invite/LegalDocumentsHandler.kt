/*
 * Takes the fetched legal documents and stores the first parental consent document on the consent
 * activity. It also stores the first privacy policy's url, then loads the consent url in the web
 * view. ConsentWebViewClient compares clicked links against the stored privacy policy url.
 */
package app.invite

import android.webkit.WebView
import app.device.AppUtils
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import com.dallenia.safepath.family.core.data.model.LegalDocument
import com.dallenia.safepath.family.core.data.model.LegalDocumentType
import io.reactivex.rxjava3.functions.Consumer

class LegalDocumentsHandler(private val activity: ParentalConsentActivity) :
    Consumer<List<LegalDocument>> {
    override fun accept(legalDocumentList: List<LegalDocument>) {
        activity.legalDocument = legalDocumentList.firstOrNull { it.type == LegalDocumentType.ParentalConsent }
        val privacyPolicy = legalDocumentList.firstOrNull { it.type == LegalDocumentType.PrivacyPolicy }
        activity.privacyPolicyUrl = privacyPolicy?.url

        // Load the parental consent document in the web view
        activity.legalDocument?.let {
            val url = it.url
            // A missing consent document, a null url, or a url that fails isValidUrl leaves the
            // web view unloaded. The privacy policy url is stored in every case.
            if (url != null && AppUtils.isValidUrl(url)) {
                val webView: WebView = activity.binding.webview
                webView.loadUrl(url)
            }
        }
    }
}
