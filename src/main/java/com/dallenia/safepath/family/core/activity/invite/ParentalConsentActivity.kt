/*
 * Shows the parental consent page in a WebView and lets the user agree or decline. Extras read in
 * onCreate decide whether back is honoured and whether the toolbar shows, and openWithProfile
 * passes some of them on to the next screen. onCreate assigns the injected services, binds the
 * layout and starts loading the legal documents into LegalDocumentsHandler. It also hands the
 * activity itself to that handler, to ConsentWebViewClient and to both click dispatchers. Running
 * subscriptions live in disposables and the destroyed subject, and both end in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import app.common2.ToolbarHelper
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.LegalDocument
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import app.invite.ConsentWebViewClient
import app.invite.ErrorLogger
import app.invite.LegalDocumentsHandler
import app.ui.binding2.WebViewScreenBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher as ScreenClickListener
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import session.SessionManager
import style.applyTextAppearance
import app.analytics.user.UploadListenerHub
import presentation.BaseUpgradeActivity
import app.profile.ProfileViewModel
class ParentalConsentActivity : BaseUpgradeActivity() {

    /**
     * Created on first access from viewModelFactory, so it must not be read before onCreate
     * assigns the factory; the lateinit field would throw otherwise.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java) }

    lateinit var analytics: UploadListenerHub
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var legalDocumentService: LegalDocumentService
    lateinit var gson: Gson
    lateinit var sessionManager: SessionManager
    var legalDocument: LegalDocument? = null
    var legalDocumentContent: String? = null
    /** URL of the privacy policy document, set when the legal documents load; links to it open outside the consent page. */
    var privacyPolicyUrl: String? = null
    @JvmField val disposables = CompositeDisposable()

    /** Completes when the screen is destroyed (onDestroy). */
    private val destroyed = io.reactivex.rxjava3.subjects.CompletableSubject.create()

    /** Ends a stream when the screen is destroyed, so a late result does not reach a gone screen. */
    fun getLifecycleTransformer(): io.reactivex.rxjava3.core.CompletableTransformer =
        io.reactivex.rxjava3.core.CompletableTransformer { upstream -> upstream.takeUntil(destroyed) }

    override fun onDestroy() {
        // Completing the subject first ends every stream that went through
        // getLifecycleTransformer; disposing then cancels the legal documents load and anything
        // else added, all before super.onDestroy.
        destroyed.onComplete()
        disposables.dispose()
        super.onDestroy()
    }

    @JvmField var parentalConsentNotification = false
    var isHomeBaseFlow = false

    // binds the layout's views and fails on the first required view that is missing
    val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_parental_consent, null, false)
        // viewId always holds the ID being checked, so a failed lookup falls through to the throw
        // with that ID; for example, if the scroll view is absent, viewId is scroll_view and the
        // message names its resource.
        var viewId = ViewIds.consent_view_group
        // The view group and the data-collected text are required to exist but are not passed to
        // the binding.
        if ((ViewBindings.findChildViewById(view, viewId) as Group?) != null) {
            viewId = ViewIds.parental_consent_agree_button
            val agreeButton = ViewBindings.findChildViewById(view, viewId) as Button?
            if (agreeButton != null) {
                viewId = ViewIds.parental_consent_data_collected_info
                if ((ViewBindings.findChildViewById(view, viewId) as TextView?) != null) {
                    viewId = ViewIds.parental_consent_decline_button
                    val declineButton = ViewBindings.findChildViewById(view, viewId) as TextView?
                    if (declineButton != null) {
                        viewId = ViewIds.scroll_view
                        val scrollView = ViewBindings.findChildViewById(view, viewId) as ScrollView?
                        if (scrollView != null) {
                            viewId = ViewIds.toolbar
                            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, viewId)
                            if (toolbarView != null) {
                                val toolbar = toolbarView as Toolbar
                                val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                                viewId = ViewIds.web_view
                                val webView = ViewBindings.findChildViewById(view, viewId) as WebView?
                                if (webView != null) {
                                    return@lazy WebViewScreenBinding(
                                        view as ConstraintLayout,
                                        agreeButton,
                                        declineButton,
                                        scrollView,
                                        toolbarBinding,
                                        webView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @JvmField var hasNotice = false
    var legalDocumentUpdated = false
    var onboardingFlow = false
    var fromMain = false
    var provisionIdentifier = ""
    var isBackAllowed = false
    var profileAvatarSelected = false

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onBackPressed() {
        if (isBackAllowed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All dependencies are assigned before super.onCreate, so they are already set while the
        // base class's onCreate runs.
        val component = (appComponent() as ActivityComponentImpl).singletonComponent
        notificationHelper = component.notificationHelper()
        analyticsEventLogger = component.analytics()
        upgradeService = component.upgradeService()
        ringSyncHelper = component.ringSyncHelperProvider.get()
        schedulerProvider = component.schedulerProviderProvider.get()
        analytics = component.analytics()
        viewModelFactory = component.viewModelFactoryProvider.get()
        legalDocumentService = component.legalDocumentService()
        gson = component.gsonProvider.get()
        sessionManager = component.sessionManager()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The !! throws a NullPointerException if the service returns null instead of a stream.
        val legalDocuments = RxHelpers.e(legalDocumentService.getLegalDocuments()!!, schedulerProvider)
        // ConsumerSingleObserver sends the success value to LegalDocumentsHandler and any error to
        // ErrorLogger; being a Disposable, it is added to disposables so onDestroy cancels a load
        // still running.
        val legalDocumentsObserver = ConsumerSingleObserver(LegalDocumentsHandler(this), ErrorLogger)
        legalDocuments.subscribe(legalDocumentsObserver)
        disposables.add(legalDocumentsObserver)

        parentalConsentNotification = intent.getBooleanExtra("EXTRA_PARENTAL_CONSENT_NOTIFICATION", false)
        isHomeBaseFlow = intent.getBooleanExtra("IS_HOME_BASE_FLOW", false)
        legalDocumentUpdated = intent.getBooleanExtra("EXTRA_LEGAL_DOCUMENT_UPDATED", false)
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER").orEmpty()
        profileAvatarSelected = intent.getBooleanExtra("EXTRA_PROFILE_AVATAR_SELECTED", false)

        // For example, opened from a consent notification (notification true, updated false): back
        // is blocked, hasNotice is true and the toolbar is hidden; with both extras absent, back
        // works and the toolbar shows.
        isBackAllowed = !parentalConsentNotification && !legalDocumentUpdated
        hasNotice = parentalConsentNotification || legalDocumentUpdated
        // INVISIBLE keeps the toolbar's space in the layout, so the content does not shift.
        binding.toolbar.root.visibility = if(hasNotice) View.INVISIBLE else View.VISIBLE

        binding.didYouKnowText.setOnClickListener(ActivityClickListener(this, 21))

        binding.button.setOnClickListener(ScreenClickListener(this, 13))

        binding.webview.apply {
            webViewClient = ConsentWebViewClient(this@ParentalConsentActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // skip the page view when the activity was brought back through onNewIntent
        val notifyForNavigating = intent.getBooleanExtra("INTENT_KEY_ON_NEW_INTENT_CALLED", false)
        if (!notifyForNavigating) {
            analytics.notifyEvent("ParentalControlsConsentPgView", null)
        }
        // Removing the marker lets the next ordinary resume log the page view again.
        intent.removeExtra("INTENT_KEY_ON_NEW_INTENT_CALLED")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Android calls onNewIntent before onResume when this instance is reused, so marking the
        // new intent and making it current lets onResume see the marker.
        intent.putExtra("INTENT_KEY_ON_NEW_INTENT_CALLED", true)
        setIntent(intent)
    }

    fun openWithProfile(destination: Int, profile: Profile) {
        // The flow flags and provision identifier read in onCreate are passed on, with the profile
        // ID widened to Long and the back button hidden.
        val bundle = Bundle().apply {
            putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow)
            putBoolean("EXTRA_FROM_MAIN", fromMain)
            putLong("EXTRA_PROFILE_ID", profile.id.toLong())
            putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier)
            putBoolean("EXTRA_SHOW_BACK_BUTTON", false)
        }
        startActivityByTypeWithFlags(destination, bundle, -1)
        // Finishing removes the consent screen, so back from the destination does not return here.
        finish()
    }

    /** Enables the agree button once the whole consent page has been seen. */
    fun enableAcceptButton() {
        updateAgreeButton(true, true)
    }

    fun updateAgreeButton(isGoodToGo: Boolean, scrolledToEnd: Boolean) {
        // With isGoodToGo true, scrolledToEnd picks the state: (true, true) enables the button
        // with the ColorA style, (true, false) disables it with the ColorF style.
        if (isGoodToGo && scrolledToEnd) {
            binding.button.isEnabled = true
            binding.button.applyTextAppearance(StyleResources.SafePath_Button_Solid_ColorA)
        } else if (isGoodToGo && !scrolledToEnd) {
            binding.button.isEnabled = false
            binding.button.applyTextAppearance(StyleResources.SafePath_Button_Solid_ColorF)
        } else {
            binding.button.isEnabled = true
            binding.button.applyTextAppearance(StyleResources.SafePath_Button_Solid_ColorA)
        }
    }

    override fun logActivityResult(result: ActivityResult) {
        // Only RESULT_OK acts, and any other code leaves the screen open; when logged in, main is
        // opened first, and the screen finishes either way.
        if (result.resultCode == Activity.RESULT_OK) {
            if (sessionManager.isLoggedIn()) {
                navigateToMain(true)
            }
            finish()
        }
    }

}
