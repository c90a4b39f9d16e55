/*
 * Lets the user change their password from two PasswordView fields, current and new, and submit
 * them through ChangePasswordViewModel. Both fields get hints and text watchers in onCreate, and
 * the companion's updateSaveButton enables save only when both hold text. Saving shows loading on
 * subscribe and hands the outcome to a success runnable or an error consumer. Forgot password goes
 * to an ActionClickListener, and pending requests are cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.auth.changepassword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.analytics.user.UploadListenerHub
import app.binding.StatusToolbarBinding
import app.callback.DispatchRunnable
import app.changepassword.ChangePasswordErrorConsumer
import app.changepassword.ChangePasswordViewModel
import app.changepassword.ShowLoadingConsumer
import app.changepassword.PasswordTextWatcherOne
import app.changepassword.PasswordTextWatcherTwo
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.feedback.callbacks.ActionClickListener
import app.feedback.callbacks.ViewClickDispatcher
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ChangePasswordBinding
import com.dallenia.safepath.family.core.component.PasswordView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import presentation.BaseActivity
import javax.inject.Inject

open class ChangePasswordActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: UploadListenerHub

    /**
     * Created on first access, which must come after onCreate has assigned viewModelFactory.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java) }

    /**
     * Views are looked up in order, and the first missing one is named in the thrown
     * NullPointerException; the toolbar is checked and passed to
     * StatusToolbarBinding.bindToolbarView but not kept in ChangePasswordBinding.
     */
    val binding: ChangePasswordBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_change_password, null, false)
        // id of the view being looked up, reported if it is missing
        var id = ViewIds.current_password_view
        val currentPasswordView = ViewBindings.findChildViewById<PasswordView>(view, id)
        if (currentPasswordView != null) {
            id = ViewIds.forgot_password
            val forgotPassword = ViewBindings.findChildViewById<TextView>(view, id)
            if (forgotPassword != null) {
                id = ViewIds.new_password_view
                val newPasswordView = ViewBindings.findChildViewById<PasswordView>(view, id)
                if (newPasswordView != null) {
                    id = ViewIds.save_password
                    val savePassword = ViewBindings.findChildViewById<Button>(view, id)
                    if (savePassword != null) {
                        id = ViewIds.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbar != null) {
                            StatusToolbarBinding.bindToolbarView(toolbar)
                            return@lazy ChangePasswordBinding(
                                view as ConstraintLayout,
                                currentPasswordView,
                                forgotPassword,
                                newPasswordView,
                                savePassword
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Holds save requests.
     */
    private val disposables = CompositeDisposable()

    /**
     * Marked final so subclasses of this open class cannot replace the toolbar setup: title, up
     * arrow, then applyToolbar.
     */
    final override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            setTitleRes(StringIds.account_settings_change_password_header)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are read from the app component by hand and assigned before super.onCreate
        // runs; analytics and analyticsEventLogger both come from analyticsEventLogger().
        val injector = getActivityComponent() as ActivityComponentImpl
        notificationHelper = injector.appComponent.notificationHelper()
        analyticsEventLogger = injector.appComponent.analyticsEventLogger()
        viewModelFactory = injector.appComponent.viewModelFactoryProvider.get()
        analytics = injector.appComponent.analyticsEventLogger()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Hints go on the edit text inside each PasswordView, reached through that view's own
        // binding.
        binding.currentPasswordView.binding.passwordEditText.hint = getString(StringIds.hint_current_password)
        binding.newPasswordView.binding.passwordEditText.hint = getString(StringIds.hint_new_password)

        binding.currentPasswordView.binding.passwordEditText.addTextChangedListener(
            PasswordTextWatcherOne(this)
        )
        binding.newPasswordView.binding.passwordEditText.addTextChangedListener(
            PasswordTextWatcherTwo(this)
        )
        binding.savePassword.setOnClickListener { savePassword() }
        binding.forgotPassword.setOnClickListener(ActionClickListener(this, 19))
    }

    /** Save: the change goes to the server; DispatchRunnable 1 shows the success message, the error consumer the failure. */
    private fun savePassword() {
        // Both passwords are read at tap time, and ShowLoadingConsumer runs when the request is
        // subscribed, before any result arrives.
        disposables.add(
            viewModel.changePassword(binding.currentPasswordView.password, binding.newPasswordView.password)
                .doOnSubscribe(ShowLoadingConsumer<Any>(this))
                .subscribe(DispatchRunnable(this, 1), ChangePasswordErrorConsumer(this))
        )
    }

    final override fun onDestroy() {
        super.onDestroy()
        // clear disposes current requests but leaves the composite usable, unlike dispose.
        disposables.clear()
    }

    companion object {
        @JvmStatic
        fun updateSaveButton(activity: ChangePasswordActivity) {
            val currentPassword = activity.binding.currentPasswordView.password
            val newPassword = activity.binding.newPasswordView.password
            // Enabled only when both passwords are non-null and non-empty: current "abc" with an
            // empty new password leaves it disabled, while "abc" and "xyz" enable it; no length or
            // match rules are applied here.
            activity.binding.savePassword.isEnabled = !currentPassword.isNullOrEmpty() && !newPassword.isNullOrEmpty()
        }
    }
}
