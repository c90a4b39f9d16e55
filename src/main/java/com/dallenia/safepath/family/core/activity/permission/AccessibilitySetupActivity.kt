/*
 * Onboarding screen that explains how to turn on the device accessibility service and moves on
 * once it is on. onCreate calls super first, then takes the router, session, analytics and an
 * AccessibilityChecker from the activity component, and fills in the lazily bound layout. On every
 * resume it logs a page-view event and, if the service is already enabled, calls routeNext.
 * routeNext marks the accessibility-check Once tag, opens either the child education screen or the
 * main screen, and finishes this one.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import accessibility.AccessibilityChecker
import app.ui.binding2.ButtonTextRowsBinding
import parentalcontrol.timelimit.ClickRouter
import com.dallenia.safepath.family.core.R
import app.di.ActivityComponentImpl
import app.homebase.ClickDispatcher
import jonathanfinerty.once.Once
import app.common2.AutoResetController
import common.DefaultOnboardingRouter as OnboardingRouter
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub as Analytics
import presentation.BaseResumeActivity

class AccessibilitySetupActivity : BaseResumeActivity() {
    /**
     * Set in onCreate and read through getAnalytics, which onResume uses for the page-view event.
     */
    lateinit var analytics: Analytics
    private lateinit var onboardingRouter: OnboardingRouter
    private lateinit var sessionManager: session.SessionManager
    private lateinit var analyticsManager: app.analytics.user.UploadListenerHub
    /**
     * Wraps the system helper from the app component; onResume asks it whether the accessibility
     * service is enabled for this activity.
     */
    lateinit var accessibilityHelper: AccessibilityChecker
    /**
     * Inflates on first access through getBinding; every required view must be present, but only
     * the root and five of them are kept in ButtonTextRowsBinding.
     */
    private val bindingLazy: Lazy<ButtonTextRowsBinding> = lazy {
        val inflate = layoutInflater.inflate(R.layout.activity_accessibility_setup, null, false)
        // id always names the view being looked up, so the exception below reports the first
        // missing one, for example number_two_text_view if that is the first absent view.
        var id = R.id.nestedScrollView2
        if (ViewBindings.findChildViewById<NestedScrollView>(inflate, id) != null) {
            id = R.id.number_four_constraint_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, id) != null) {
                id = R.id.number_four_description_text_view
                if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                    id = R.id.number_four_text_view
                    if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                        id = R.id.number_one_constraint_layout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, id) != null) {
                            id = R.id.number_one_description_text_view
                            if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                id = R.id.number_one_text_view
                                if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                    id = R.id.number_three_constraint_layout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, id) != null) {
                                        id = R.id.number_three_description_text_view
                                        val inflate10 = ViewBindings.findChildViewById<TextView>(inflate, id)
                                        if (inflate10 != null) {
                                            id = R.id.number_three_text_view
                                            if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                                id = R.id.number_two_constraint_layout
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, id) != null) {
                                                    id = R.id.number_two_description_text_view
                                                    val inflate13 = ViewBindings.findChildViewById<TextView>(inflate, id)
                                                    if (inflate13 != null) {
                                                        id = R.id.number_two_text_view
                                                        if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                                                            id = R.id.open_settings_button
                                                            val inflate15 = ViewBindings.findChildViewById<Button>(inflate, id)
                                                            if (inflate15 != null) {
                                                                id = R.id.skip_text_view
                                                                val inflate16 = ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                if (inflate16 != null) {
                                                                    id = R.id.title_text_view
                                                                    val inflate17 = ViewBindings.findChildViewById<TextView>(inflate, id)
                                                                    if (inflate17 != null) {
                                                                        id = R.id.toolbar
                                                                        val toolbarView = ViewBindings.findChildViewById<View>(inflate, id)
                                                                        if (toolbarView != null) {
                                                                            // The toolbar binding is created only to confirm the
                                                                            // toolbar view fits it; its result is not kept.
                                                                            StatusToolbarBinding.bind(toolbarView)
                                                                            // The root plus the number-three and number-two
                                                                            // description views, the open-settings button, the
                                                                            // skip view and the title view are passed in this
                                                                            // order.
                                                                            return@lazy ButtonTextRowsBinding(
                                                                                    inflate as ConstraintLayout,
                                                                                    inflate10,
                                                                                    inflate13,
                                                                                    inflate15,
                                                                                    inflate16,
                                                                                    inflate17
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the lazy value then fails, and every
        // getBinding call retries the inflation.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Unlike the weekend and activity recognition screens, super.onCreate runs before these
     * lateinit fields are assigned, so the base onCreate runs before they are set.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val component = activityComponent as ActivityComponentImpl
        sessionManager = component.appComponent.sessionManager()
        analyticsManager = component.appComponent.provideAnalytics()
        onboardingRouter = component.onboardingRouter() as OnboardingRouter
        // analytics and analyticsManager are both taken from the same appComponent.provideAnalytics()
        // call.
        analytics = component.appComponent.provideAnalytics()
        accessibilityHelper = AccessibilityChecker(
                component.appComponent.androidSystemHelperProvider.get()
        )
        // This first getBinding call inflates the layout, so a missing view throws here.
        setContentView(getBinding().root)
        // The view marked as a heading is also the one given the screen title below.
        ViewCompat.setAccessibilityHeading(getBinding().fourthText, true)
        getBinding().button.setOnClickListener(ClickDispatcher(this, 26))
        getBinding().thirdText.setOnClickListener(ClickRouter(this, 4))
        // The title and two of the info texts are set here from string resources.
        getBinding().fourthText.text = getString(R.string.accessibility_setup_title)
        getBinding().secondText.text = getString(R.string.accessibility_setup_info_two)
        getBinding().thridText.text = getString(R.string.accessibility_setup_info_three)
    }

    /**
     * The check runs on every resume, so coming back to this screen with the service enabled moves
     * on without any tap.
     */
    override fun onResume() {
        super.onResume()
        getAnalytics().logEvent("DeviceAccessibilityExplanationPgView", null)
        if (accessibilityHelper.isAccessibilityServiceEnabled(this)) {
            routeNext()
        }
    }

    /**
     * Left empty; this screen sets no toolbar title or up arrow.
     */
    override fun afterContentViewSet() {
    }

    // The lateinit property already has the JVM getter getAnalytics(); this one is renamed on the JVM.
    @JvmName("analyticsTracker")
    fun getAnalytics(): Analytics {
        return analytics
    }

    /**
     * Every access goes through the lazy delegate, which inflates and checks the layout only once.
     */
    fun getBinding(): ButtonTextRowsBinding {
        return bindingLazy.value
    }

    fun getOnboardingRouter(): OnboardingRouter {
        return onboardingRouter
    }

    /**
     * Both branches mark ONCE_CHECK_ACCESSIBILITY_SETUP before leaving and then finish this
     * screen; the cast throws ClassCastException if the injected router is not an
     * AutoResetController.
     */
    fun routeNext() {
        if ((getOnboardingRouter() as AutoResetController).shouldShowChildEducation()) {
            val destination = R.string.ChildEducationActivity
            // fails early when the router was not injected
            getOnboardingRouter()
            Once.markDone("ONCE_CHECK_ACCESSIBILITY_SETUP")
            routeTo(destination)
            finish()
        } else {
            // As in the other branch, the result is unused and only requires that the router was
            // injected.
            getOnboardingRouter()
            Once.markDone("ONCE_CHECK_ACCESSIBILITY_SETUP")
            navigateToMain(true)
            finish()
        }
    }
}
