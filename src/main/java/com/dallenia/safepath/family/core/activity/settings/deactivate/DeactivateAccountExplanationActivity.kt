package com.dallenia.safepath.family.core.activity.settings.deactivate

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import app.analytics.user.UploadListenerHub
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.ui.binding2.DashboardItemBinding
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.component.ExplanationView
import parentalcontrol.timelimit.ClickRouter
import presentation.BaseActivity
import viewmodel.AnalyticsEvent2
import java.text.SimpleDateFormat
import java.util.Locale

class DeactivateAccountExplanationActivity : BaseActivity() {
    lateinit var viewModel: AnalyticsEvent2
    lateinit var analytics: UploadListenerHub
    lateinit var binding: DashboardItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivityComponent() as ActivityComponentImpl).appComponent.apply {
            notificationHelper = notificationHelper()
            analyticsEventLogger = analytics()
            viewModel = AnalyticsEvent2(accountServiceProvider.get())
            analytics = analytics()
        }

        super.onCreate(savedInstanceState)

        // Look up every required child view; the last looked-up id is reported if one is missing
        val view = layoutInflater.inflate(LayoutIds.activity_deactivate_account_explanation, null, false)
        var missingId = ViewIds.button_guideline
        val guideline = ViewBindings.findChildViewById<Guideline>(view, missingId)
        if (guideline != null) {
            missingId = ViewIds.continueButton
            val button = ViewBindings.findChildViewById<Button>(view, missingId)
            if (button != null) {
                missingId = ViewIds.explanation_view
                val explanation = ViewBindings.findChildViewById<ExplanationView>(view, missingId)
                if (explanation != null) {
                    missingId = ViewIds.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                        binding = DashboardItemBinding(view as ConstraintLayout, guideline, button, explanation, toolbarBinding, 0)
                        setContentView(binding.constraintRoot)
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        with(viewModel.accountService.get().blockingGet()) {
                            val currentPlan = this.getPricePlanCurrent().name
                            val entitlementDate = this.getPricePlanRenewalDate()
                            val expirationDate = this.getPricePlanExpirationDate()
                            val entitlementDateString = entitlementDate?.let {
                                SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it)
                            }
                                    ?: ""
                            val expirationDateString =
                                expirationDate?.let {
                                    SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it)
                                } ?: ""

                            with(binding) {
                                (explanationView as ExplanationView).setDescriptionText(
                                        HtmlCompat.fromHtml(
                                                getString(
                                                        StringIds.account_settings_deactivate_account_description,
                                                        currentPlan,
                                                        entitlementDateString,
                                                        expirationDateString
                                                ),
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                        )
                                )

                                (continueButton as Button).setOnClickListener(
                                        ClickRouter(this@DeactivateAccountExplanationActivity, 23)
                                )
                            }
                        }
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun logActivityResult(result: ActivityResult) {
        // 9 is the result the password screen sets when deactivation is cancelled
        if (result.resultCode == 9 || result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("PrivacyAccountDeactivationExplanationPgView", null)
    }
}
