/*
 * Shows the screen a user sees after declining parental consent. onAttach builds the view model
 * from the fragment component's localization service. onCreateView then inflates the layout,
 * checks that three child views exist, and fills the description from the loaded localizations as
 * HTML. initViews only turns on the toolbar's up arrow. viewModel is lateinit, so onCreateView
 * depends on onAttach having run first, which the fragment lifecycle ensures.
 */
package app.family.consent

import app.family.consent.LocalizationViewModel as AnalyticsEvent2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl
import app.di.FragmentComponentImpl
import presentation.BaseActivity
import resources.R
import androidx.core.text.HtmlCompat
import app.common2.ToolbarHelper
import androidx.viewbinding.ViewBindings

class ParentalConsentDeclineFragment : ProvisionBaseFragment() {

    private lateinit var viewModel: AnalyticsEvent2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_shared_secret_provision_parental_consent_decline,
            container,
            false
        )
        // viewId always holds the id looked up last, so when a lookup returns null the exception
        // below names that exact view.
        var viewId = R.id.parental_consent_content_decline
        val parentalConsentContentDecline = ViewBindings.findChildViewById(view, viewId) as TextView?
        if (parentalConsentContentDecline != null) {
            viewId = R.id.parental_consent_decline_image
            if ((ViewBindings.findChildViewById(view, viewId) as ImageView?) != null) {
                viewId = R.id.parental_consent_title
                if ((ViewBindings.findChildViewById(view, viewId) as TextView?) != null) {
                    // Assumes the layout's top-level view is a ScrollView; any other root type
                    // throws ClassCastException.
                    val root = view as ScrollView
                    (viewModel.service as LocalizationServiceImpl).loadLocalizations().apply {
                        // A missing key falls back to an empty string, giving blank text instead
                        // of an exception; flag 0 is the legacy HTML mode.
                        parentalConsentContentDecline.text = HtmlCompat.fromHtml(
                            this["parental_consent_declined_description"] ?: "", 0
                        )
                    }
                    return root
                }
            }
        }
        // Reached only when one of the three required views is absent.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        ToolbarHelper(activity as BaseActivity).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = AnalyticsEvent2(((presenter as FragmentComponentImpl).appComponent.provideLocalizationService()))
    }
}
