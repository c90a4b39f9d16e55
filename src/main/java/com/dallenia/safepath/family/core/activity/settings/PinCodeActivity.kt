/*
 * Shows a PIN entry field whose title and description follow the state field. SetState is the
 * default, InputState applies when the launching intent carries the EXTRA_INPUT_STATE boolean, and
 * VerifyState is a third set of texts. onCreate builds the view binding by hand and settles the
 * state before setContentView and updateTexts, so the first texts already match it. It then styles
 * the PinCodeEditText, focuses it and attaches a PinCodeWatcher that holds this activity. In
 * InputState no toolbar is configured and back presses do nothing.
 */
package com.dallenia.safepath.family.core.activity.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import accountsettings.SettingsStore
import com.dallenia.safepath.family.core.component.PinCodeEditText
import databinding.FamilyActivityPinCodeBinding
import app.di.ActivityComponentImpl
import app.resources4.AnimResources
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.BaseActivity
import app.common2.KeyboardUtils
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding

class PinCodeActivity : BaseActivity() {

    /**
     * Assigned only in onCreate, after every required child view has been found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FamilyActivityPinCodeBinding

    // starts at SetState; the EXTRA_INPUT_STATE extra switches to InputState
    var state = State.SetState

    /**
     * Public and starts empty; no code in this class reads or writes it after that.
     */
    var pin : String = ""

    /**
     * Built in onCreate from the shared preferences and app settings providers, before
     * super.onCreate runs.
     */
    lateinit var viewModel: SettingsStore

    companion object {
        /**
         * Loads the horizontal shake animation and plays it on the given activity's PIN field;
         * binding must already be set, so call it only after onCreate has completed.
         */
        fun shakeInputField(activity: PinCodeActivity) {
            val shakeAnim = AnimationUtils.loadAnimation(activity, AnimResources.shake_horizontaly)
            (activity.binding.pinEntryEditText as PinCodeEditText).startAnimation(shakeAnim)
        }
    }

    // handler on the main looper
    val handler = Handler(Looper.getMainLooper())

    /**
     * Readies the screen for the next entry (PinCodeUpdateRunnable, 200 ms after four digits): the
     * texts of the current state, an empty field, and the soft keyboard on the field.
     */
    fun showKeyboard() {
        updateTexts()
        val field = binding.pinEntryEditText as PinCodeEditText
        // The keyboard opens only if the field actually took focus, because requestFocus returns
        // false when the view cannot be focused.
        if (field.requestFocus()) {
            KeyboardUtils.showKeyboard(field)
        }
    }

    /**
     * Every branch also clears the field, so calling this after a state change discards any digits
     * typed for the previous step.
     */
    fun updateTexts() {
        when (state) {
            State.SetState -> {
                (binding.pinCodeTitleTextView as TextView).text = getString(StringIds.pin_code_set_screen_title)
                (binding.pinCodeDescriptionTextView as TextView).text = getString(StringIds.pin_code_set_screen_description)
                (binding.pinEntryEditText as PinCodeEditText).text?.clear()
            }
            State.VerifyState -> {
                (binding.pinCodeTitleTextView as TextView).text = getString(StringIds.pin_code_verify_screen_title)
                (binding.pinCodeDescriptionTextView as TextView).text = getString(StringIds.pin_code_verify_screen_description)
                (binding.pinEntryEditText as PinCodeEditText).text?.clear()
            }
            State.InputState -> {
                (binding.pinCodeTitleTextView as TextView).text = getString(StringIds.pin_code_input_screen_title)
                (binding.pinCodeDescriptionTextView as TextView).text = getString(StringIds.pin_code_input_screen_description)
                (binding.pinEntryEditText as PinCodeEditText).text?.clear()
            }
        }
    }


    override fun afterContentViewSet() {
        // In InputState the toolbar is left unconfigured, so no title or up arrow is set up.
        if (state != State.InputState) {
            ToolbarHelper(this).apply {
                setTitleRes(StringIds.pin_code_toolbar_title)
                isShowTitle = true
                homeAsUpEnabled = true
            }.applyToolbar()
        }
    }

    override fun onBackPressed() {
        // In InputState a back press is swallowed; in the other two states the base back behaviour
        // runs.
        if (state != State.InputState) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Dependencies are assigned before super.onCreate, so they are already set for any
        // base-class code that runs during it.
        val component = activityComponent as ActivityComponentImpl
        baseDependency = component.appComponent.baseDependency()
        analyticsEventLogger = component.appComponent.analytics()
        viewModel = SettingsStore(component.appComponent.sharedPreferencesProvider.get(), component.appComponent.appSettingsProvider.get())

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_pin_code, null, false)
        // id is reassigned before each lookup. When a lookup returns null, the message after the
        // nested ifs then names that view; for example, a layout with no toolbar leaves id at
        // ViewIds.toolbar.
        var id = ViewIds.pin_code_description_text_view
        val descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
        if (descriptionView != null) {
            id = ViewIds.pin_code_title_text_view
            val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
            if (titleView != null) {
                id = ViewIds.pin_entry_edit_text
                val pinEntryEditText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as PinCodeEditText?
                if (pinEntryEditText != null) {
                    id = ViewIds.toolbar
                    val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View?
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                        binding = FamilyActivityPinCodeBinding(view as ConstraintLayout, descriptionView, titleView,
                                pinEntryEditText, toolbarBinding, 4)

                        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard when it
                        // gains focus, alongside the explicit showKeyboard call further down.
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

                        // A missing extra reads as false, which keeps the default SetState.
                        if (intent.getBooleanExtra("EXTRA_INPUT_STATE", false)) {
                            state = State.InputState
                        }

                        setContentView(binding.root)
                        updateTexts()

                        ViewCompat.setAccessibilityHeading(binding.pinCodeTitleTextView as TextView, true)

                        (binding.pinEntryEditText as PinCodeEditText).apply {
                            lineDrawable = context.resources.getDrawable(DrawableRes.pin_code_line, null)
                            dotDrawable = context.resources.getDrawable(DrawableRes.pin_code_circle, null)
                            dotCount = 4
                            spacingRatio = 0.5f
                            if (requestFocus()) {
                                KeyboardUtils.showKeyboard(this)
                            }
                            // The watcher receives the activity itself rather than only the field,
                            // so the activity stays referenced for as long as the field holds the
                            // listener.
                            this.addTextChangedListener(PinCodeWatcher(this@PinCodeActivity))
                        }
                        // Returning here skips the throw below, which is reached only when one of
                        // the four lookups failed.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // A missing view is reported as a NullPointerException that carries the resource name of
        // the id held at the point of failure.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Selects which title and description updateTexts shows; within this class only SetState and
     * InputState are ever assigned.
     */
    enum class State { SetState, VerifyState, InputState }

}
