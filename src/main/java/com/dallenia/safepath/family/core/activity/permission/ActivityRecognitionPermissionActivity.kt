/*
 * Onboarding screen that asks for the activity recognition permission and moves on once it is
 * granted. onCreate takes its services from the activity component before super.onCreate, binds
 * the layout lazily and puts the app name into the title and description. Each resume checks the
 * permission and, when it is granted, calls navigateNext. With EXTRA_FROM_TAMPERED_PERMISSIONS,
 * navigateNext returns result code 10 and closes. Otherwise it loads the profile and routes by
 * profile type, marking the Once tag before leaving; load errors go to ErrorLogger.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import bindings.ActivityRecognitionBinding
import parentalcontrol.timelimit.ClickRouter
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.internal.DoubleCheck
import app.di.ActivityComponentImpl
import app.homebase.ClickDispatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import jonathanfinerty.once.Once
import timber.log.Timber
import app.common2.AutoResetController
import common.DefaultOnboardingRouter as OnboardingRouter
import app.privacy.ProfileLoader
import app.bootstrap.AppPermissions
import app.talvario.DriveManager
import app.binding.StatusToolbarBinding
import presentation.BaseResumeActivity

class ActivityRecognitionPermissionActivity : BaseResumeActivity() {

    /**
     * Holds the profile-load subscription made in navigateNext; onDestroy disposes it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Provides loadProfile, whose result decides where navigateNext goes.
     */
    private lateinit var onboardingViewModel: ProfileLoader
    private lateinit var permissionsHelper: DriveManager

    /** The drive manager, under the name the permission result handlers use. */
    val driveManager: DriveManager
        get() = permissionsHelper
    /**
     * Inflates on first getBinding call; the image and scroll views are checked for presence but
     * not kept in the binding.
     */
    private val bindingLazy: Lazy<ActivityRecognitionBinding> = lazy {
        val inflate = layoutInflater.inflate(
                R.layout.activity_recognition_permission, null, false
        )
        // id always names the current lookup, so the exception names the first absent view.
        var id = R.id.activity_recognition_permission_allow_now_button
        val inflate2 = ViewBindings.findChildViewById<Button>(inflate, id)
        if (inflate2 != null) {
            id = R.id.activity_recognition_permission_description_view
            val inflate3 = ViewBindings.findChildViewById<TextView>(inflate, id)
            if (inflate3 != null) {
                id = R.id.activity_recognition_permission_image_view
                if (ViewBindings.findChildViewById<ImageView>(inflate, id) != null) {
                    id = R.id.activity_recognition_permission_set_later_button
                    val inflate5 = ViewBindings.findChildViewById<TextView>(inflate, id)
                    if (inflate5 != null) {
                        id = R.id.activity_recognition_permission_title_text_view
                        val inflate6 = ViewBindings.findChildViewById<TextView>(inflate, id)
                        if (inflate6 != null) {
                            id = R.id.scrollView
                            if (ViewBindings.findChildViewById<ScrollView>(inflate, id) != null) {
                                id = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(inflate, id)
                                if (toolbarView != null) {
                                    // Created only to confirm the toolbar view fits this binding;
                                    // the result is not kept.
                                    StatusToolbarBinding.bind(toolbarView)
                                    return@lazy ActivityRecognitionBinding(
                                            inflate as ConstraintLayout,
                                            inflate2,
                                            inflate3,
                                            inflate5,
                                            inflate6
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private lateinit var onboardingRouter: OnboardingRouter
    private lateinit var sessionManager: session.SessionManager
    private lateinit var analyticsManager: app.analytics.user.UploadListenerHub
    /**
     * DoubleCheck.lazy creates RxPermissions on its first get and reuses that instance afterwards.
     */
    private lateinit var rxPermissionsProvider: dagger.Lazy<RxPermissions>
    /**
     * onResume asks it whether activity recognition is granted.
     */
    private lateinit var runtimePermissionsManager: AppPermissions

    /**
     * Dependencies are assigned before super.onCreate, so they are in place when the base class's
     * onCreate runs.
     */
    override fun onCreate(bundle: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        sessionManager = component.appComponent.sessionManager()
        analyticsManager = component.appComponent.provideAnalytics()
        rxPermissionsProvider = DoubleCheck.lazy(component.rxPermissionsProvider)
        runtimePermissionsManager = component.appComponent.runtimePermissionsManagerProvider.get()
        onboardingRouter = component.onboardingRouter() as OnboardingRouter
        onboardingViewModel = component.onboardingViewModel()
        permissionsHelper = component.appComponent.driveManagerProvider.get() as DriveManager
        super.onCreate(bundle)
        setContentView(getBinding().root)
        // The app name fills the placeholder in both the title and the description strings.
        val string: String = getString(R.string.app_name)
        getBinding().titleTextView.text = getString(
                R.string.activity_recognition_permission_title, string
        )
        getBinding().descriptionView.text = getString(
                R.string.activity_recognition_permission_description, string
        )
        getBinding().allowNowButton.setOnClickListener(ClickRouter(this, 5))
        getBinding().setLaterButton.setOnClickListener(ClickDispatcher(this, 27))
        ViewCompat.setAccessibilityHeading(getBinding().titleTextView, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Only a true result moves on; any other result keeps the screen open for the buttons.
        if (runtimePermissionsManager.isActivityRecognitionGranted() == true) {
            navigateNext()
        }
    }

    fun navigateNext() {
        // Only the presence of the extra counts, not its value.
        if (!intent.hasExtra("EXTRA_FROM_TAMPERED_PERMISSIONS")) {
            disposables.add(
                    onboardingViewModel.loadProfile().subscribe(Consumer<Profile> { profile ->
                        when (profile.type) {
                            ProfileType.Admin,
                            ProfileType.Viewer -> {
                                // fails early when the router was not injected
                                getOnboardingRouter()
                                Once.markDone("ONCE_CHECK_ACTIVITY_RECOGNITION_PERMISSION")
                                navigateToMain(true)
                                finish()
                            }
                            ProfileType.Child -> if ((getOnboardingRouter() as AutoResetController).shouldShowAccessibilitySetup()) {
                                val destination = R.string.AccessibilitySetupActivity
                                getOnboardingRouter()
                                Once.markDone("ONCE_CHECK_ACTIVITY_RECOGNITION_PERMISSION")
                                routeTo(destination)
                                finish()
                            } else if ((getOnboardingRouter() as AutoResetController).shouldShowChildEducation()) {
                                val destination = R.string.ChildEducationActivity
                                getOnboardingRouter()
                                Once.markDone("ONCE_CHECK_ACTIVITY_RECOGNITION_PERMISSION")
                                routeTo(destination)
                                finish()
                            } else {
                                getOnboardingRouter()
                                Once.markDone("ONCE_CHECK_ACTIVITY_RECOGNITION_PERMISSION")
                                navigateToMain(true)
                                finish()
                            }
                            else -> Timber.d("Profile type is not available")
                        }
                    }, ErrorLogger)
            )
        } else {
            // Hands result code 10 back to the launching screen without loading the profile or
            // marking the Once tag.
            setResult(10)
            finish()
        }
    }

    /**
     * Left empty; this screen adds no toolbar setup.
     */
    override fun afterContentViewSet() {
    }

    fun getBinding(): ActivityRecognitionBinding {
        return bindingLazy.value
    }

    fun getOnboardingRouter(): OnboardingRouter {
        return onboardingRouter
    }

    companion object {
    }
}
