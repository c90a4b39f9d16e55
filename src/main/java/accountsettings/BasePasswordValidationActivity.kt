/*
 * Base screen that has the user re-enter their password before going on. onCreate takes services
 * from the activity component, builds the binding by looking up each required view, then wires
 * listeners: typing enables Continue, and Continue runs validatePassword. That chain loads the
 * account, authenticates with its e-mail and the typed password on the I/O scheduler, and reports
 * back on the main thread through the three handler classes. Those handlers call
 * setLoadingVisible, onAuthenticated or onError, so subclasses decide what success and failure
 * mean. Every request stays in disposables until onDestroy.
 */
package accountsettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.analytics.user.UploadListenerHub
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.ErrorLayoutBinding
import app.ui.click.ClickHandler
import com.dallenia.safepath.family.core.component.PasswordView
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.service.AuthService
import session.SessionManager
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential
import presentation.BaseActivity

abstract class BasePasswordValidationActivity : BaseActivity() {

    /**
     * Assigned in onCreate from the app component, like the other lateinit fields here; reading
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var authService: AuthService
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: UploadListenerHub
    lateinit var sessionManager: SessionManager
    /**
     * Built on first access, which needs viewModelFactory from onCreate; with this activity as
     * owner, the provider returns the same instance across configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PasswordValidationViewModel::class.java) }
    /**
     * Holds each validatePassword subscription; after onDestroy disposes it, anything added later
     * is disposed at once.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Assigned only after every required view has been found in onCreate.
     */
    lateinit var binding: ErrorLayoutBinding

    // The password screen's views by name. ErrorLayoutBinding keeps them under generic fields, as
    // onCreate builds it (variant 0): actionView, textView, secondaryTextView, hostView and
    // accessoryView are the continue button, description, forgot-password button, password field
    // and title.
    val ErrorLayoutBinding.continueButton: Button
        get() = actionView as Button
    val ErrorLayoutBinding.description: TextView
        get() = textView
    val ErrorLayoutBinding.forgotPasswordButton: TextView
        get() = secondaryTextView as TextView
    val ErrorLayoutBinding.passwordView: PasswordView
        get() = hostView as PasswordView
    val ErrorLayoutBinding.titleTextView: TextView
        get() = accessoryView as TextView
    val ErrorLayoutBinding.title: TextView
        get() = titleTextView

    /**
     * Called on the main thread after a successful check; this class never hides the loading
     * indicator on this path.
     */
    abstract fun onAuthenticated(authenticationResult: AuthenticationResult)

    /**
     * Gets every failure except a no-connection RepositoryException, also on the main thread with
     * loading still shown.
     */
    abstract fun onError(throwable: Throwable)

    /**
     * Final, so subclasses cannot replace it; they extend setUpListeners and the two callbacks
     * instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        // Dependencies are assigned before super.onCreate, so they are already set while the base
        // class's onCreate runs.
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        authService = component.appComponent.authServiceProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        sessionManager = component.appComponent.sessionManagerProvider.get() as SessionManager
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a ConstraintLayout, as the cast when the
        // binding is built requires.
        val view = layoutInflater.inflate(LayoutIds.activity_base_password_validation, null, false)
        // id of the view looked up last, reported if it is missing
        var missingId = ViewIds.continue_button
        // Views are checked in a fixed order and the first null stops the chain: if
        // continue_button and description_text_view exist but forgot_password_button does not,
        // missingId still holds forgot_password_button and the exception names it.
        val continue_button = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as Button?
        if (continue_button != null) {
            missingId = ViewIds.description_text_view
            val description_text_view = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
            if (description_text_view != null) {
                missingId = ViewIds.forgot_password_button
                val forgot_password_button = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                if (forgot_password_button != null) {
                    missingId = ViewIds.password_view
                    val password_view = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as PasswordView?
                    if (password_view != null) {
                        missingId = ViewIds.title_text_view
                        val title_text_view = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (title_text_view != null) {
                            missingId = ViewIds.toolbar
                            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as View?
                            if (toolbar != null) {
                                val toolbarBinding = StatusToolbarBinding(
                                    toolbar as Toolbar,
                                    toolbar,
                                    10
                                )
                                binding = ErrorLayoutBinding(view as ConstraintLayout, continue_button, description_text_view, forgot_password_button, password_view, title_text_view, toolbarBinding)
                                // setUpListeners has to come after this, since it reads binding.
                                setContentView(binding.rootLayout)
                                // The content is resized to the space above the on-screen keyboard
                                // instead of being covered by it.
                                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                setUpListeners()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The flags are set before applyToolbar, so they are part of what it applies.
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            homeIconEnabled = true
            applyToolbar()
        }
    }

    /**
     * Disposing drops any request still running, so no handler is called on this destroyed
     * activity.
     */
    final override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    open fun setUpListeners() {
        // Marks the title as a heading for accessibility services.
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.titleTextView, true)
        binding.passwordView.binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { /* Do nothing */
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Checked on every edit: Continue is enabled only while the field holds at least
                // one character, so clearing it disables the button again.
                binding.continueButton.isEnabled = binding.passwordView.password.isNotEmpty()
            }

            override fun afterTextChanged(editable: Editable?) { /* Do nothing */
            }
        })

        binding.forgotPasswordButton.setOnClickListener(ClickHandler(this, 8))

        binding.continueButton.setOnClickListener { validatePassword() }
    }

    /**
     * Continue: signs in again with the account's e-mail and the typed password. The result goes
     * to onAuthenticated; errors to PasswordValidationErrorHandler (no connection) or onError.
     */
    fun validatePassword() {
        // Read once when Continue is tapped; later edits do not change this request.
        val password = binding.passwordView.password
        // firstOrError takes the first account and fails with NoSuchElementException if none
        // arrives. doOnSubscribe shows loading before any work starts. The error handler hides it
        // only for no connection.
        disposables.add(
            viewModel.accountService.get().firstOrError()
                .flatMap { account ->
                    viewModel.authService.authenticate(UsernamePasswordCredential.newInstance(account.email, password))
                }
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .doOnSubscribe(PasswordValidationSuccessHandler(this))
                .subscribe(AuthenticationResultHandler(this), PasswordValidationErrorHandler(this))
        )
    }
}
