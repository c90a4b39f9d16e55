/*
 * Shows the parental consent screen in the provisioning flow and holds the state its two buttons
 * act on. onAttach pulls a device service, an analytics hub and a localization view model from the
 * app component. onCreateView then checks four required child views, reads the provision
 * properties, device type and manufacturer from the activity's intent extras and the onboarding
 * flag from the fragment arguments, attaches listener objects to both buttons, and fills the
 * consent text from localizations. The public getters expose that state, and skipInstructions and
 * showInstructions forward to navigateToDeviceSetup and navigateToInfo.
 */
package app.family.consent

import app.alarmedit.ClickDispatcher
import app.family.consent.LocalizationViewModel as AnalyticsEvent2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Manufacturer
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl
import app.di.FragmentComponentImpl
import presentation.BaseActivity
import resources.R
import app.profile.settings.ClickHandler
import androidx.core.text.HtmlCompat
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import androidx.viewbinding.ViewBindings

class ParentalConsentFragment : ProvisionBaseFragment() {
    private lateinit var consentTextView: TextView
    lateinit var deviceType: DeviceType
    lateinit var manufacturer: Manufacturer
    private lateinit var deviceProvisionProperties: DeviceProvisionProperties
    private lateinit var provisionService: DeviceService
    /**
     * JvmName renames the generated getter to analyticsHub; without it the property getter and the
     * explicit getAnalytics() below would have the same JVM signature and fail to compile.
     */
    @get:JvmName("analyticsHub")
    lateinit var analytics: UploadListenerHub
    /**
     * Stays false until onCreateView reads EXTRA_ONBOARDING_FLOW; getBoolean also yields false
     * when that key is absent.
     */
    private var onboardingFlow = false

    private lateinit var viewModel: AnalyticsEvent2

    /** The names the consent click handler reads the fragment's state by. */
    val deviceService: DeviceService get() = provisionService
    val provisionProperties: DeviceProvisionProperties get() = deviceProvisionProperties
    val isOnboardingFlow: Boolean get() = onboardingFlow
    fun getAnalytics(): UploadListenerHub = analytics

    /** With no instructions to show, the flow goes straight on to pairing the device. */
    fun skipInstructions(onboardingFlow: Boolean) = navigateToDeviceSetup(onboardingFlow)

    fun showInstructions(onboardingFlow: Boolean) = navigateToInfo(onboardingFlow)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_shared_secret_provision_parental_consent, container, false
        )
        // viewId always holds the id looked up last, so a null lookup makes the exception at the
        // end name that view.
        var viewId = R.id.parent_consent_agree
        val parentConsentAgree = ViewBindings.findChildViewById(view, viewId) as Button?
        if (parentConsentAgree != null) {
            viewId = R.id.parental_consent_content
            val parentalConsentContent = ViewBindings.findChildViewById(view, viewId) as TextView?
            if (parentalConsentContent != null) {
                viewId = R.id.parental_consent_decline
                val parentalConsentDecline = ViewBindings.findChildViewById(view, viewId) as Button?
                if (parentalConsentDecline != null) {
                    viewId = R.id.parental_consent_title
                    if ((ViewBindings.findChildViewById(view, viewId) as TextView?) != null) {
                        val root = view as ConstraintLayout
                        // Every extra is required: no intent or no extras makes the elvis throw
                        // IllegalArgumentException, and a missing provision object fails
                        // requireNotNull with its own message.
                        activity?.intent?.extras?.run {
                            deviceProvisionProperties = requireNotNull(
                                getParcelable(
                                    "EXTRA_DEVICE_PROVISION_OBJECT"
                                )
                            ) { "Missing EXTRA_DEVICE_PROVISION_OBJECT param" }

                            // These are casts to non-null types, so a missing device type or
                            // manufacturer extra throws here instead of leaving the lateinit field
                            // unset.
                            deviceType =
                                getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") as DeviceType
                            manufacturer =
                                getSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER") as Manufacturer
                        } ?: throw IllegalArgumentException("Missing extras data")

                        // The block ends in an assignment, so run returns Unit and the elvis
                        // throws only when arguments is null.
                        arguments?.run {
                            onboardingFlow = getBoolean("EXTRA_ONBOARDING_FLOW")
                        } ?: throw IllegalArgumentException("Missing arguments data")

                        consentTextView = parentalConsentContent
                        // Each button gets a listener object built from this fragment and an
                        // integer code; decline and agree use different listener classes.
                        parentalConsentDecline.setOnClickListener(
                            ClickDispatcher(
                                this@ParentalConsentFragment,
                                18
                            )
                        )
                        parentConsentAgree.setOnClickListener(
                            ClickHandler(
                                this@ParentalConsentFragment,
                                3
                            )
                        )

                        (viewModel.service as LocalizationServiceImpl).loadLocalizations().apply {
                            // A missing localization key gives blank consent text rather than an
                            // exception; flag 0 is the legacy HTML mode.
                            consentTextView.text = HtmlCompat.fromHtml(
                                this["parental_consent_description"] ?: "", 0
                            )
                        }
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        ToolbarHelper(activity as BaseActivity).let {
            it.homeAsUpEnabled = true
            it.setTitleRes(R.string.shared_secret_provision_parental_consent_toolbar_title)
            it.applyToolbar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (presenter as FragmentComponentImpl).appComponent.run {
            // The provider's result is cast to DeviceService, so a binding of another type fails
            // here, at attach time.
            provisionService = deviceServiceProvider.get() as DeviceService
            analytics = createAnalyticsEngine()

            // Must be set here because onCreateView reads viewModel, and onAttach always runs
            // before it.
            viewModel = AnalyticsEvent2(provideLocalizationService())
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, returning from a later screen included; analytics is
        // already set by onAttach.
        analytics.trackScreen("ParentalControlsConsentPgView", null)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
