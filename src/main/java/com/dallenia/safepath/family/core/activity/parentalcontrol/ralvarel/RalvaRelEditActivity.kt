/*
 * Shows an edit screen for one usage limit (data, texts or calls), picked by a UsageType passed in
 * the launching intent, and saves the typed value to the child's profile. onCreate fills
 * dependencies, sets up the views for that type and, unless edits survive from saved state, loads
 * the current limit through an Rx zip of profile and device. Each text change marks the screen as
 * changed, turns the local decimal separator into '.', and hands the value to UsageLimitValidator.
 * The validator's callbacks set the error text and valueTooLow, which canSave and saveValue read.
 * Saving writes through the profile service and closes the screen on success.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.avast.android.ui.view.AnchoredButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.UsageType
import androidx.core.view.ViewCompat
import databinding.ActivityNetworkLimitsEditBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import handlers.DeviceMapper
import handlers.DialogErrorConsumer
import handlers.LimitSavedAction
import handlers.LimitUpdateFunction
import handlers.LoadErrorConsumer
import timber.log.Timber
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.core.Single
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import strings.ResourceStringProvider
import app.analytics.user.UploadListenerHub
import presentation.BaseProfileActivity
import app.common2.ToolbarHelper
import app.common2.hideKeyboard
import androidx.viewbinding.ViewBindings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class RalvaRelEditActivity : BaseProfileActivity(), UsageLimitValidator.ValidationListener {

    /**
     * Assigned in onCreate before the lazy viewModel is first read, so viewModel must not be
     * touched earlier.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built in onCreate; its usageType and listener are set there before any text change can reach
     * it.
     */
    lateinit var validator : UsageLimitValidator
    lateinit var analytics: UploadListenerHub

    /**
     * True once the field has been edited or the checkbox toggled; kept across recreation via
     * HAS_CHANGES_KEY and required by canSave.
     */
    var hasChanges = false

    /**
     * Set only by the validator callbacks; blocks saving even when no error text is shown, which
     * is the case for texts and calls.
     */
    private var valueTooLow = false

    /**
     * Main-thread handler; onDestroy removes any pending hideKeyboardTask from it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The root is cast to LinearLayout; content_layout and scroll_view are only checked for
     * presence and not kept in the binding.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_network_limits_edit, null, false)
        // Every required child view is looked up; the id of the first missing one is reported
        var id = ViewIds.content_layout
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = ViewIds.edit_buttons
            val primaryButton = ViewBindings.findChildViewById<AnchoredButton>(view, id)
            if (primaryButton != null) {
                id = ViewIds.edit_checkbox
                val editCheckbox = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (editCheckbox != null) {
                    id = ViewIds.edit_input
                    val editInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                    if (editInput != null) {
                        id = ViewIds.edit_input_layout
                        val editInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                        if (editInputLayout != null) {
                            id = ViewIds.scroll_view
                            if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                id = ViewIds.subtitle_text_view
                                val subtitleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (subtitleTextView != null) {
                                    id = ViewIds.title_text_view
                                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (titleTextView != null) {
                                        return@lazy ActivityNetworkLimitsEditBinding(view as LinearLayout, primaryButton,
                                            editCheckbox, editInput, editInputLayout, subtitleTextView, titleTextView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RalvaRelEditViewModel::class.java]
    }

    val compositeDisposable = CompositeDisposable()

    /**
     * Rebuilds the toolbar so the FAQ entry, which needs the profile's name, appears once the
     * profile arrives.
     */
    override fun setProfile(profile: Profile) {
        this.profile = profile
        afterContentViewSet()
    }

    override fun onBackPressed() {
        // Asks before leaving only when there is a savable value; otherwise back acts normally and
        // discards edits.
        if (canSave()) {
            queryWithTransform { dialog ->
                dialog.title(StringIds.save_changes_title)
                dialog.message(StringIds.save_changes_back_message)
                // "No" leaves without saving; "Yes" runs saveValue, which closes the screen only
                // after a successful save.
                dialog.negativeButton(StringIds.no) { super.onBackPressed() }
                dialog.positiveButton(StringIds.yes) { saveValue() }
                dialog
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activityComponent() as ActivityComponentImpl).let {
            notificationHelper = it.appComponent.notificationHelper()
            analyticsEventLogger = it.appComponent.analytics()
            eventBus = it.appComponent.eventBusProvider.get()
            profileService = it.appComponent.profileServiceProvider.get()
            schedulerProvider = it.appComponent.schedulersProvider.get()
            viewModelFactory = it.appComponent.viewModelFactoryProvider.get()
            validator = UsageLimitValidator(ResourceStringProvider(it.appComponent.resourcesProvider.get(), 1))
            analytics = it.appComponent.analytics()
        }

        super.onCreate(savedInstanceState)

        // A missing or wrong-typed extra gives null, and the screen finishes before any view is
        // set.
        val usageType = intent?.extras?.getSerializable("EXTRA_USAGE_TYPE") as? UsageType

        if (usageType == null) {
            Timber.d("usageType is null")
            finish()

            return
        } else {
            // A restored true value skips the load below, so the restored edited text is not
            // replaced by the stored limit.
            hasChanges = savedInstanceState?.getBoolean(HAS_CHANGES_KEY, false) ?: false

            with(viewModel) {
                this.usageType = usageType
                profileId = this@RalvaRelEditActivity.profileId
            }

            validator.usageType = usageType
            validator.listener = this
        }

        setContentView(binding.root)

        with(binding) {
            ViewCompat.setAccessibilityHeading(titleTextView, true)

            primaryButton.setPrimaryButtonOnClickListener { saveValue() }
            primaryButton.setSecondaryTextButtonOnClickListener { finish() }

            // The when covers Data, Text and Call; the same three-way choice picks the label,
            // input type and analytics names.
            val titleResId = when(viewModel.usageType) {
                UsageType.Data -> StringIds.network_limits_edit_data_title
                UsageType.Text -> StringIds.network_limits_edit_text_title
                UsageType.Call -> StringIds.network_limits_edit_call_titile
            }
            titleTextView.text = getString(titleResId)

            // Data shows the checkbox and hides the subtitle; texts and calls do the opposite.
            subtitleTextView.visibility = if (viewModel.usageType != UsageType.Data) View.VISIBLE else View.GONE
            editCheckbox.visibility = if (viewModel.usageType == UsageType.Data) View.VISIBLE else View.GONE
            editCheckbox.setOnCheckedChangeListener { _, _ -> hasChanges = true }
            editInputLayout.isHelperTextEnabled = viewModel.usageType != UsageType.Call

            val labelResId = when(viewModel.usageType) {
                UsageType.Data -> StringIds.network_limits_edit_data_label
                UsageType.Text -> StringIds.network_limits_edit_text_label
                UsageType.Call -> StringIds.network_limits_edit_call_label
            }
            editInputLayout.hint = getString(labelResId)

            // Only data limits accept a fractional part; texts and calls are whole numbers.
            val inputType = if (viewModel.usageType == UsageType.Data) {
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_NUMBER
            }

            with (editInput) {
                this.inputType = inputType
                addTextChangedListener(inputWatcher)
            }

            if (viewModel.usageType == UsageType.Data) {
                // The shared companion array is copied and appended to the field's own filters, so
                // existing filters stay in force.
                val currentFilters = inputFilters.copyOf()
                val editFilters = editInput.filters.toMutableList()
                editFilters.addAll(currentFilters)
                editInput.filters = editFilters.toTypedArray()
            }

            if (viewModel.usageType == UsageType.Data) {
                val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator

                // Allows digits plus the locale's separator, e.g. "0123456789," where the
                // separator is a comma; normalizeInput later maps it to '.'.
                editInput.keyListener = DigitsKeyListener.getInstance("0123456789$decimalSeparator")
            }
        }

        // On a fresh start hasChanges is false, so the button starts disabled.
        updateSaveButton()

        if (!hasChanges) {
            val profileSource = viewModel.profileService.getProfileById(viewModel.profileId)
            val deviceSource = viewModel.deviceService.observeDeviceByProfile(viewModel.profileId)
            // DeviceMapper maps the device Maybe; MaybeToSingle turns an empty result into "", so
            // the zip still emits without a device.
            val mappedDevice = MaybeMap(deviceSource, DeviceMapper)
            // Single.zip waits for both the profile and the mapped device, then LimitValueCombiner
            // merges the two results into one value.
            val loadSource = RxHelpers.e(Single.zip(profileSource, MaybeToSingle(mappedDevice, ""),
                LimitValueCombiner(viewModel)), schedulerProvider)
            // EditDataConsumer gets the merged value and LoadErrorConsumer gets any load failure.
            val observer = ConsumerSingleObserver(EditDataConsumer(this), LoadErrorConsumer(this))
            loadSource.subscribe(observer)
            // Kept in compositeDisposable so onDestroy cancels a load that is still running.
            compositeDisposable.add(observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        // Drops any queued hideKeyboardTask so it cannot run after destruction, then hides the
        // keyboard directly.
        handler.removeCallbacks(hideKeyboardTask)
        hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()

        // Logs a page view for the limit type on every resume, not only the first.
        when(viewModel.usageType) {
            UsageType.Data -> analytics.logEvent("DataLimitPgView", null)
            UsageType.Text -> analytics.logEvent("TextLimitPgView", null)
            UsageType.Call -> analytics.logEvent("CallLimitPgView", null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(HAS_CHANGES_KEY, hasChanges)
    }

    /**
     * Only clears the error; the button was already enabled by inputWatcher before validation.
     */
    override fun onValueValid() {
        valueTooLow = false
        showError(message = null)
    }

    /**
     * Texts and calls get no message here, but the disabled button and valueTooLow still block
     * saving.
     */
    override fun onValueTooLow() {
        valueTooLow = true
        disablePrimaryButton()

        when(viewModel.usageType) {
            UsageType.Data -> {
                // Formats the minimum with numberFormat, e.g. a minimum of 0.5 shows as "0.5".
                val error = getString(StringIds.network_limits_edit_data_under_limit_error_message,
                    numberFormat().format(validator.minValue))

                showError(error)
            }
            else -> {
                // Ignore
            }
        }
    }

    override fun onValueTooHigh() {
        // Too high is reported through the error text alone, and canSave rejects any non-null
        // error.
        valueTooLow = false
        disablePrimaryButton()

        when(viewModel.usageType) {
            UsageType.Data -> {
                val error = getString(StringIds.network_limits_edit_data_over_limit_error_message,
                    numberFormat().format(validator.maxValue))

                showError(error)
            }
            UsageType.Text -> {
                val error = getString(StringIds.network_limits_edit_texts_over_limit_error_message,
                    numberFormat().format(validator.maxValue.toInt()))

                showError(error)
            }
            UsageType.Call -> {
                val error = getString(StringIds.network_limits_edit_calls_over_limit_error_message,
                    numberFormat().format(validator.maxValue.toInt()))

                showError(error)
            }
        }
    }

    override fun openFaq(builder: FaqActivity.Builder) {
        // The FAQ is only opened once the profile has been set
        profile?.let {
            super.openFaq(builder)
        }
    }

    /**
     * Called on first layout and again from setProfile; while profile is null the toolbar gets no
     * FAQ.
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
            showNavigationIcon = true
            setTitleRes(StringIds.network_limits_edit_toolbar_title)

            profile?.let {
                val childName = it.name
                // The child's name is the format argument for every paragraph and bullet list that
                // takes one.
                val childNameParam = arrayOf(childName)
                val faqBuilder = when (viewModel.usageType) {
                    UsageType.Data -> FaqActivity.Builder().apply {
                        addText(StringIds.data_limits_help_title)
                        addParagraph(StringIds.data_limits_help_question_1, null)
                        addBulletList(StringIds.data_limits_help_question_1_description, childNameParam)
                        addParagraph(StringIds.limits_help_question_2, childNameParam)
                        addBulletList(StringIds.data_limits_help_question_2_description, childNameParam)
                        addParagraph(StringIds.data_limits_help_question_3, childNameParam)
                        addBulletList(StringIds.data_limits_help_question_3_description, childNameParam)
                        // These two strings are analytics names for the help button and help page,
                        // not visible text.
                        title = "DataLimitHelpBtn"
                        analyticsScreenName = "DataLimitHelpPgView"
                    }
                    UsageType.Text -> FaqActivity.Builder().apply {
                        addText(StringIds.text_limits_help_title)
                        addParagraph(StringIds.text_limits_help_question_1, null)
                        addBulletList(StringIds.text_limits_help_question_1a_description, childNameParam)
                        addBulletList(StringIds.text_limits_help_question_1b_description, childNameParam)
                        addParagraph(StringIds.limits_help_question_2, childNameParam)
                        addBulletList(StringIds.text_limits_help_question_2_description, childNameParam)
                        title = "TextLimitHelpBtn"
                        analyticsScreenName = "TextLimitHelpPgView"
                    }
                    UsageType.Call -> FaqActivity.Builder().apply {
                        addText(StringIds.call_limits_help_title)
                        addParagraph(StringIds.call_limits_help_question_1, null)
                        addBulletList(StringIds.call_limits_help_question_1a_description, childNameParam)
                        addBulletList(StringIds.call_limits_help_question_1b_description, childNameParam)
                        addParagraph(StringIds.limits_help_question_2, childNameParam)
                        addBulletList(StringIds.call_limits_help_question_2_description, childNameParam)
                        addParagraph(StringIds.call_limits_help_question_3, childNameParam)
                        addBulletList(StringIds.call_limits_help_question_3_description, childNameParam)
                        title = "CallLimitHelpBtn"
                        analyticsScreenName = "CallLimitHelpPgView"
                    }
                }
                faqEnabled = true
                faq = faqBuilder
            }
        }.applyToolbar()
    }

    val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Ignore
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Ignore
        }

        // Every edit marks the screen changed, including setText calls such as resetLimitValue.
        override fun afterTextChanged(s: Editable?) {
            hasChanges = true

            val text = s.toString()

            if (TextUtils.isEmpty(text)) {
                disablePrimaryButton()
            } else {
                // Enables the button first; a too-low or too-high callback from validateValue may
                // disable it again.
                binding.primaryButton.setPrimaryButtonEnabled(true)

                // Validation sees a '.' decimal, e.g. "1,5" becomes "1.5" where the separator is a
                // comma.
                val normalizedValue = normalizeInput(text)

                validator.validateValue(normalizedValue)
            }
        }
    }

    fun disablePrimaryButton() {
        binding.primaryButton.setPrimaryButtonEnabled(false)
    }

    override fun showError(message: String?) {
        binding.editInputLayout.error = message
    }

    fun canSave() : Boolean {
        // All four must hold: edited, no error text, not below the minimum, and a non-empty field.
        return hasChanges && binding.editInputLayout.error == null && !valueTooLow && inputText().isNotEmpty()
    }

    fun normalizeInput(input: String) : String {
        // Only the locale's separator is replaced; in a '.' locale the text stays the same.
        return input.replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
    }

    fun updateSaveButton() {
        if (canSave()) {
            binding.primaryButton.setPrimaryButtonEnabled(true)
        } else {
            disablePrimaryButton()
        }
    }

    fun inputText() : String {
        return binding.editInput.text?.toString() ?: ""
    }

    fun saveValue() {
        // Unparseable text such as a lone separator gives null and goes to the else branch.
        val value = normalizeInput(inputText()).toDoubleOrNull()

        if (value != null) {
            // Validates again with the parsed Double's text, e.g. "5" becomes 5.0 and "5.0", then
            // reads the state set by the validator callbacks.
            validator.validateValue(value.toString())

            if (binding.editInputLayout.error != null || valueTooLow) {
                Timber.d("Error in input value: %s", value)
            } else {
                // Loads the profile, writes the limit through LimitUpdateFunction with the value
                // and checkbox, and runs LimitSavedAction when that part ends either way.
                compositeDisposable.add(
                    RxHelpers.b(viewModel.profileService.getProfileById(viewModel.profileId)
                        .flatMapCompletable(LimitUpdateFunction(viewModel, value, isCheckboxChecked()))
                        .doFinally(LimitSavedAction(viewModel)), schedulerProvider)
                        .doOnSubscribe { disablePrimaryButton() }
                        .doFinally { updateSaveButton() }
                        .subscribe({ finish() }, DialogErrorConsumer(this)))
            }
        } else {
            Timber.d("Unable to parse input text")

            disablePrimaryButton()
        }
    }

    fun isCheckboxChecked(): Boolean {
        // The visibility check makes this false for texts and calls, even if the hidden checkbox
        // is checked.
        return binding.editCheckbox.visibility == View.VISIBLE && binding.editCheckbox.isChecked
    }

    fun numberFormat() = when (viewModel.usageType) {
        // Data shows at most two decimals with the default locale's symbols, e.g. 1.256 becomes
        // "1.26"; counts use the locale's integer format, e.g. "1,000".
        UsageType.Data -> DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.getDefault()))
        else -> NumberFormat.getIntegerInstance()
    }

    /**
     * Posted to handler for later keyboard hiding; onDestroy removes it.
     */
    val hideKeyboardTask = Runnable { hideKeyboard(this) }

    /** Clears the limit field (a switched-off limit has no value); inputWatcher then disables saving. */
    val resetLimitValue = Runnable { binding.editInput.setText("") }

    companion object {
        private const val HAS_CHANGES_KEY = "HAS_CHANGES_KEY"

        /**
         * Added only for data limits: at most five characters, e.g. "100.5", plus
         * DecimalPlacesInputFilter.
         */
        val inputFilters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5),
            DecimalPlacesInputFilter()
        )

        /** The "Yes" answer of the save-changes dialog: saves, and the screen closes once the save succeeds. */
        @JvmStatic
        fun handleDialogAction(activity: RalvaRelEditActivity) {
            activity.saveValue()
        }
    }
}
