/*
 * Shows one in-app web page, chosen by a WhiteListUrl value passed in the "EXTRA_URL" extra. The
 * binding is inflated lazily on first access, which is the setContentView call in onCreate. The
 * toolbar shows the "TITLE" extra or, if there is none, a logo. onCreate maps the enum to a URL
 * taken from the remote client configuration for FAQ or from string resources for the others,
 * resets and configures the WebView, installs a client that drives the loading indicator and the
 * error screen, and loads the URL if AppUtils accepts it. If no URL can be resolved the activity
 * finishes at once, and onDestroy tears down the WebView before the base class runs.
 */
package com.dallenia.safepath.family.core.activity

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.dallenia.safepath.family.core.data.model.WhiteListUrl
import app.common2.ToolbarHelper
import app.resources4.BaseApplication

import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.WebContainerBinding
import app.di.ActivityComponentImpl
import api.error.ErrorType
import presentation.BaseActivity
import app.device.AppUtils
import utils.WebViewUtils

class WebViewActivity : BaseActivity() {

    /**
     * Built once on first access; a layout without web_view throws NullPointerException naming
     * that resource id.
     */
    val binding: WebContainerBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_web_view, null, false)
        val webViewId = ViewIds.web_view
        val webView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, webViewId) as WebView?
        if (webView == null) {
            val resourceName = view.resources.getResourceName(webViewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        WebContainerBinding(view as LinearLayout, webView)
    }

    lateinit var webViewUtils: WebViewUtils

    override fun afterContentViewSet() {
        // A non-null "TITLE" extra becomes the toolbar title; otherwise the logo icon takes its
        // place, and both branches enable the up button.
        val title = intent.getStringExtra("TITLE")
        if (title != null) {
            val toolbarHelper = ToolbarHelper(this)
            toolbarHelper.title = title
            toolbarHelper.homeAsUpEnabled = true
            toolbarHelper.applyToolbar()
        } else {
            val toolbarHelper = ToolbarHelper(this)
            toolbarHelper.setIconRes(DrawableRes.ic_logo_w_toolbar)
            toolbarHelper.homeAsUpEnabled = true
            toolbarHelper.applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (faqNavigator as ActivityComponentImpl).run {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analyticsEventLogger()
            webViewUtils = WebViewUtils()
        }

        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        val intent = getIntent()
        val url = if (intent != null) {
            // Only the FAQ entry reads this configuration; if general is null, the FAQ case yields
            // a null URL and the activity finishes.
            val appConfig = (BaseApplication.instance.component.appSettingsProvider.get() as com.dallenia.safepath.family.core.data.service.AppConfigService).clientConfiguration.general

            // A missing extra, or one that is not a WhiteListUrl, leaves url null.
            val localSerializable = intent.getSerializableExtra("EXTRA_URL")
            if (localSerializable is WhiteListUrl) {
                // Used as an expression, this when must cover every WhiteListUrl constant, so a
                // new constant has to be mapped here before the code compiles.
                when (localSerializable) {
                    WhiteListUrl.FAQ -> appConfig?.pageFaqUrl

                    WhiteListUrl.COMING_SOON -> getString(StringIds.coming_soon_url)
                    WhiteListUrl.HELP_1 -> getString(StringIds.whats_new_slide_1_help_url)
                    WhiteListUrl.HELP_2 -> getString(StringIds.whats_new_slide_2_help_url)
                    WhiteListUrl.HELP_3 -> getString(StringIds.whats_new_slide_3_help_url)
                    WhiteListUrl.HELP_4 -> getString(StringIds.whats_new_slide_4_help_url)
                    WhiteListUrl.HELP_5 -> getString(StringIds.whats_new_slide_5_help_url)
                    WhiteListUrl.HELP_6 -> getString(StringIds.whats_new_slide_6_help_url)
                }
            } else {
                null
            }
        } else {
            null
        }

        if (url != null) {
            with (binding.rtsWebView) {
                // Cache, history and find-in-page matches are cleared before loading, so nothing
                // from an earlier page shows up in this one.
                clearCache(true)
                clearHistory()
                clearMatches()
            }
            with (binding.rtsWebView.settings) {
                saveFormData = false
                setSupportZoom(false)
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            binding.rtsWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    timber.log.Timber.w("onPageFinished")

                    setLoadingVisible(false, null)
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    timber.log.Timber.w("onPageStarted %s", url)
                    // The spinner appears only when "EXTRA_SHOW_SPINNER" is true; the lambda
                    // passed with it finishes the activity, and onPageFinished hides the spinner
                    // with null.
                    if (this@WebViewActivity.intent.getBooleanExtra("EXTRA_SHOW_SPINNER", false)) {
                        setLoadingVisible(true) {
                            finish()
                        }
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    timber.log.Timber.w("[WebViewActivity] onReceivedError %s %s %s", errorCode, description, failingUrl)

                    // Every load error, whatever its code, is shown as the no-connection error.
                    showError(ErrorType.NO_CONNECTION)
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                    timber.log.Timber.w("onReceivedSslError")

                    // Cancelling the handler stops the page from loading over the failed
                    // certificate, and the same no-connection error is shown.
                    handler?.cancel()
                    showError(ErrorType.NO_CONNECTION)
                }
            }
            // A URL that fails this check is not loaded, yet url is non-null, so the activity
            // stays open with an empty WebView.
            if (AppUtils.isValidUrl(url)) {
                binding.rtsWebView.loadUrl(url)
            }
        }

        if (url == null) {
            finish()
        }
    }

    override fun onDestroy() {
        binding.rtsWebView.removeAllViews()
        // After destroy the WebView must not be used, so any further work on it has to come before
        // this call.
        binding.rtsWebView.destroy()
        super.onDestroy()
    }
}
