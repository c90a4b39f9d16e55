/*
 * Runs the screen for creating or editing one off time of a profile, with a name field, start and
 * end time pickers, a week day picker, a save button and, when editing, a delete option. onCreate
 * injects dependencies, reads the off time id from the intent and fills the form from the stored
 * off time or from optional intent extras. The save button's state comes from the name and the
 * nameChanged flag, and leaving with it enabled asks whether to save. Saving checks the days, the
 * time order and overlaps with the profile's other enabled off times, then runs an Rx chain
 * through SaveOffTimeFunction that finishes the screen on success.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.dallenia.safepath.family.core.activity.parentalcontrol.startTimePickerView
import com.dallenia.safepath.family.core.activity.parentalcontrol.endTimePickerView
import com.dallenia.safepath.family.core.activity.parentalcontrol.showDialog as showMaterialDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.di.ActivityComponentImpl
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.ActivityResumeTooltip
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.navigation3.OffTimeOnboardingDestination
import app.navigation3.OffTimesDestination
import app.common2.ToolbarHelper
import app.common2.hideKeyboard
import presentation.BaseProfileActivity
import presentation.LockScreenLauncher
import account.settings.MultiActionClickListener
import app.ui.binding2.ActivityOffTimeDetailsBinding
import app.ui.binding2.TimePeriodBinding
import offtime.OffTimeDismissListener
import offtime.OffTimesViewModel
import offtime.SaveOffTimeFunction
import api.error.ErrorMapper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar

/**
 * How long the delay notice is shown, in milliseconds, as passed to ActivityResumeTooltip.
 */
private const val DELAY_SNACKBAR_TIME_MS = 5000
/**
 * Intent extra keys: the id selects edit mode, while name, days, start and end only prefill the
 * form when no id is given.
 */
private const val EXTRA_OFF_TIME_ID = "EXTRA_OFF_TIME_ID"
private const val EXTRA_OFF_TIME_NAME = "EXTRA_OFF_TIME_NAME"
private const val EXTRA_OFF_TIME_DAYS = "EXTRA_OFF_TIME_DAYS"
private const val EXTRA_OFF_TIME_START = "EXTRA_OFF_TIME_START"
private const val EXTRA_OFF_TIME_END = "EXTRA_OFF_TIME_END"

class OffTimeDetailsActivity : BaseProfileActivity() {

    /**
     * Created lazily through viewModelFactory, so it must not be read before onCreate assigns the
     * factory.
     */
    val viewModel: OffTimesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OffTimesViewModel::class.java]
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order; id always holds the
     * last id looked up, so the exception at the end names the first view that was missing.
     */
    val binding: ActivityOffTimeDetailsBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_off_time_details, null, false)
        var id = ViewIds.clear_text
        val clearText = ViewBindings.findChildViewById<ImageView>(view, id)
        if (clearText != null) {
            id = ViewIds.content_layout
            // content_layout and scrollView are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = ViewIds.delete_offtime
                val deleteOfftime = ViewBindings.findChildViewById<TextView>(view, id)
                if (deleteOfftime != null) {
                    id = ViewIds.edit_time_period_view
                    val editTimePeriodView = ViewBindings.findChildViewById<View>(view, id)
                    if (editTimePeriodView != null) {
                        val editTimePeriod = TimePeriodBinding.bind(editTimePeriodView)
                        id = ViewIds.offtime_name_edit_text
                        val offtimeNameEditText = ViewBindings.findChildViewById<EditText>(view, id)
                        if (offtimeNameEditText != null) {
                            id = ViewIds.save_button
                            val saveButton = ViewBindings.findChildViewById<Button>(view, id)
                            if (saveButton != null) {
                                id = ViewIds.scrollView
                                if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                    id = ViewIds.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, id)
                                    if (toolbar != null) {
                                        // The toolbar binding's result is discarded; only the
                                        // root, clear icon, delete text, time period, name field
                                        // and save button are passed on.
                                        StatusToolbarBinding.bindToolbarView(toolbar)
                                        return@lazy ActivityOffTimeDetailsBinding(
                                            view as ConstraintLayout,
                                            clearText,
                                            deleteOfftime,
                                            editTimePeriod,
                                            offtimeNameEditText,
                                            saveButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private val editTimePeriodBinding: TimePeriodBinding by lazy {
        binding.editTimePeriod
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analytics: UploadListenerHub

    lateinit var apptentiveEventLogger: ApptentiveEventLogger

    /**
     * Null while creating a new off time; set from EXTRA_OFF_TIME_ID in onCreate when editing.
     */
    var offTimeId: String? = null
    /**
     * Becomes true on the first edit of the name field after the form is filled; until then, day
     * and time changes do not re-evaluate the save button.
     */
    var nameChanged = false
    /**
     * Holds the save subscription; cleared in onPause and disposed in onDestroy.
     */
    var subscriptions = CompositeDisposable()

    /**
     * Stores the loaded profile and rebuilds the toolbar so that its FAQ entry can use the
     * profile.
     */
    override fun onProfileLoaded(profile: Profile) {
        this.profile = profile
        afterContentViewSet()
    }

    /** Re-evaluates the save button (the name the day picker listener calls). */
    fun updateSaveButton() = updateSaveEnabled()

    /**
     * After a CONFLICT save error, when the profile still has off times: back to its off time
     * list (the screen then finishes).
     */
    fun onOffTimesRemaining() {
        launchCommand(app.navigation3.OffTimesDestination(profileId, true))
    }

    /** After a CONFLICT save error, when the profile has no off times left: the off time intro. */
    fun onNoOffTimesRemaining() {
        launchCommand(app.navigation3.OffTimeOnboardingDestination(profileId, true))
    }

    /**
     * Enabled when the trimmed name is non-empty and either no stored off time is found or the
     * name was edited. Example: opening an existing off time named Dinner leaves save disabled;
     * typing one character sets nameChanged and enables it, while clearing the field disables it
     * again.
     */
    private fun updateSaveEnabled() {
        val oldOffTime = viewModel.findOffTime(profileId, offTimeId)
        val name = binding.offtimeNameEditText.text
        binding.saveButton.isEnabled = name.trim().isNotEmpty() && (oldOffTime == null || nameChanged)
    }

    fun saveOffTime(
        profileId: Long,
        offTimeId: String?,
        name: String,
        start: LocalTime,
        end: LocalTime,
        days: List<DayOfWeek>
    ) {
        // Loads the profile and applies SaveOffTimeFunction on the IO scheduler, then handles the
        // result on the main thread; the loading indicator is shown on subscribe and hidden after
        // both success and error.
        subscriptions.add(
            viewModel.profileService.getProfileById(profileId)
                .flatMapCompletable(SaveOffTimeFunction(viewModel, profileId, offTimeId, name, start, end, days))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .doOnSubscribe { setLoadingVisible(true, null) }
                .doFinally { setLoadingVisible(false, null) }
                .subscribe({ finish() }, {
                    val type = ErrorMapper.errorTypeOf(it)
                    showError(type, OffTimeDismissListener(type, this))
                })
        )
    }

    /**
     * Shows the delay notice anchored to the add button's id, then opens the off times list
     * through LockScreenLauncher.
     */
    fun onAddNewClicked() {
        showDelaySnackbar(ViewIds.add_new_button)
        val destination = OffTimesDestination(profileId)
        LockScreenLauncher.launch(this, destination)
    }

    /** The delete button's action: asks for confirmation before the off time is removed. */
    fun onDeleteClicked() {
        showDialog(DeleteConfirmDialog(this))
    }

    /**
     * Works like onAddNewClicked, but opens the off time onboarding destination.
     */
    fun onSetNowClicked() {
        showDelaySnackbar(ViewIds.set_now_button)
        val destination = OffTimeOnboardingDestination(profileId)
        LockScreenLauncher.launch(this, destination)
    }

    /**
     * Checks run in order: no selected days shows the days dialog, a start not strictly before the
     * end shows the time dialog, and otherwise the overlap check decides whether to save directly
     * or ask first.
     */
    fun onSaveClicked() {
        hideKeyboard(this)
        val end = editTimePeriodBinding.endTimePickerView.getLocalTime()
        val start = editTimePeriodBinding.startTimePickerView.getLocalTime()
        // Trimmed as a CharSequence; it is converted to a String only when passed to saveOffTime.
        val name = binding.offtimeNameEditText.text.trim()
        val daysSelected = editTimePeriodBinding.weekDaysPicker.daysSelected
        if (editTimePeriodBinding.weekDaysPicker.daysSelected.isEmpty()) {
            showMaterialDialog {
                title(StringIds.create_off_time_days)
                message(StringIds.set_off_time_error_no_days_selected)
                negativeButton(StringIds.ok) { dismiss() }
            }
        } else if (start.isBefore(end)) {
            // A null profile skips the overlap check, and the off time is saved directly.
            val profile = viewModel.profileService.getProfileByIdSync(profileId)
            val overlap = if (profile != null) {
                // other enabled off times of the profile
                val offTimes = (profile.data?.offTimes ?: emptyList())
                    .filter { !((!offTimeId.isNullOrEmpty() && it.id == offTimeId) || !it.isEnabled) }
                // All times are placed on today's date so that they can be compared as date-times.
                val date = LocalDate.now()
                val startDate = date.atTime(start)
                val endDate = date.atTime(end)
                offTimes.firstOrNull { offTime ->
                    val offTimeEndDate = date.atTime(offTime.end)
                    val offTimeStartDate = date.atTime(offTime.start)
                    // an off time that ends before it starts runs over midnight
                    val dateFuture = if (offTime.end.isBefore(offTime.start)) offTimeEndDate.plusHours(24L) else offTimeEndDate
                    val datePast = if (offTime.end.isBefore(offTime.start)) offTimeStartDate.plusHours(-24L) else offTimeStartDate
                    // A candidate counts only if it shares at least one selected day and either
                    // window passes viewModel.overlaps; the first such off time is the one
                    // reported.
                    daysSelected.any { offTime.days.contains(it) } &&
                        (viewModel.overlaps(startDate, endDate, datePast, offTimeEndDate) ||
                            viewModel.overlaps(startDate, endDate, offTimeStartDate, dateFuture))
                }
            } else null
            if (overlap == null) {
                saveOffTime(profileId, offTimeId, name.toString(), start, end, daysSelected)
            } else {
                // An overlapping regular off time is named in the message next to the new name;
                // any other type gets the bedtime message with only the new name.
                val message = if (overlap.type == ProfileOffTimeType.OffTime) getString(
                    StringIds.create_off_time_overlap_message,
                    name,
                    overlap.name
                ) else getString(StringIds.create_off_time_overlap_bedtime_message, name)
                showMaterialDialog {
                    title(StringIds.create_off_time_overlap_title)
                    message(text = message)
                    negativeButton(StringIds.no)
                    // Yes saves despite the overlap, using the same values as a direct save.
                    positiveButton(StringIds.yes) {
                        saveOffTime(profileId, offTimeId, name.toString(), start, end, daysSelected)
                    }
                }
            }
        } else {
            showMessageDialog(
                getString(StringIds.create_off_time_time_title),
                getString(StringIds.create_off_time_time_message),
                null
            )
        }
    }

    private fun bindTimePicker(
        timePicker: TimePickerView,
        syncedTimePicker: TimePickerView,
        time: LocalTime
    ) {
        // Sets the picker's initial hour and minute before its listeners are attached.
        timePicker.setTime(time.hour, time.minute)
        // Tapping a picker opens or closes it; opening it closes the paired picker.
        timePicker.setOnClickListener {
            MultiActionClickListener(this, timePicker, syncedTimePicker, 3).onClick(it)
        }
        // Time changes re-evaluate the save button only after the name was edited, as the day
        // picker listener does.
        timePicker.onTimePickerChanged = TimePickerView.TimePickerChangeListener {
            if (nameChanged) {
                updateSaveEnabled()
            }
        }
    }

    private fun showDelaySnackbar(viewId: Int) {
        ActivityResumeTooltip(
            this.application,
            getString(StringIds.vpn_delay_snackbar),
            DELAY_SNACKBAR_TIME_MS,
            viewId
        ).show()
    }

    override fun afterContentViewSet() {
        // The title depends on whether an off time id was given; the FAQ entry is added only when
        // a profile is available, which is why onProfileLoaded calls this again.
        ToolbarHelper(this).apply {
            setTitleRes(if (offTimeId != null) StringIds.edit_off_time_title else StringIds.create_off_time_title)
            homeAsUpEnabled = true
            useHomeIcon = true
            profile?.apply {
                faqEnabled = true
                faq = OffTimesActivity.createFaq(name)
            }
            applyToolbar()
        }
    }

    /**
     * An enabled save button is treated as unsaved changes: No leaves without saving, while Yes
     * runs the full save flow, which may stop at a validation dialog instead of leaving.
     */
    override fun onBackPressed() {
        if (!binding.saveButton.isEnabled)
            super.onBackPressed()
        else showMaterialDialog {
            title(StringIds.save_changes_title)
            message(StringIds.save_changes_back_message)
            negativeButton(StringIds.no) { super.onBackPressed() }
            positiveButton(StringIds.yes) { onSaveClicked() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // members injection
        val component = activityComponent() as ActivityComponentImpl
        profileService = component.appComponent.profileServiceProvider.get()
        eventBus = component.appComponent.eventBus()
        analyticsEventLogger = component.appComponent.analytics()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        viewModelFactory = component.appComponent.viewModelFactoryProvider.get()
        analytics = component.appComponent.analytics()
        apptentiveEventLogger = component.appComponent.apptentiveEventLoggerProvider.get()
        super.onCreate(savedInstanceState)
        // Read before the form is built, because initForm, updateSaveEnabled and the toolbar title
        // all branch on it.
        offTimeId = intent.getStringExtra(EXTRA_OFF_TIME_ID)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        editTimePeriodBinding.titleText.text = getString(StringIds.create_off_time_days)
        editTimePeriodBinding.startTimePickerView.setDescription(getString(StringIds.create_off_time_start))
        editTimePeriodBinding.endTimePickerView.setDescription(getString(StringIds.create_off_time_end))
        if (offTimeId != null) {
            // If findOffTime returns null, initForm fills the form as it would for a new off time.
            initForm(viewModel.findOffTime(profileId, offTimeId))
        } else {
            // The as? casts turn a missing or mistyped extra into null, so initForm falls back to
            // its defaults.
            initForm(
                name = intent.getStringExtra(EXTRA_OFF_TIME_NAME),
                days = intent.getSerializableExtra(EXTRA_OFF_TIME_DAYS) as? ArrayList<DayOfWeek>,
                startTime = intent.getSerializableExtra(EXTRA_OFF_TIME_START) as? LocalTime,
                endTime = intent.getSerializableExtra(EXTRA_OFF_TIME_END) as? LocalTime
            )
        }
        // These listeners are attached after initForm, so filling the name field there does not
        // set nameChanged.
        editTimePeriodBinding.weekDaysPicker.setOnWeekDaySelectedListener {
            if (nameChanged) updateSaveEnabled()
        }
        binding.offtimeNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                nameChanged = true
                binding.clearText.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateSaveEnabled()
            }
        })
        // Clearing goes through the text watcher, so it sets nameChanged, hides the icon and
        // disables save.
        binding.clearText.setOnClickListener {
            binding.offtimeNameEditText.setText("")
        }
        // Does the same as onDeleteClicked.
        binding.deleteOfftime.setOnClickListener {
            showDialog(DeleteConfirmDialog(this))
        }
        binding.saveButton.setOnClickListener { onSaveClicked() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose ends the container for good, whereas onPause only clears it.
        subscriptions.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes a save still in flight, so its finish or error handling does not run
        // after the screen pauses; unlike after dispose, new subscriptions can still be added.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The page view event name depends on whether the screen is in create or edit mode.
        analytics.notifyEvent(if (offTimeId == null) "OffTimeCreatePgView" else "OffTimeEditPgView", null)
    }

    private fun initForm(
        time: ProfileOffTime? = null,
        name: String? = null,
        days: List<DayOfWeek>? = null,
        startTime: LocalTime? = null,
        endTime: LocalTime? = null
    ) {
        // New off time: every day is preselected unless days were passed, the delete option is
        // hidden, and the times default to now and one hour later unless they were given.
        if (time == null) {
            editTimePeriodBinding.weekDaysPicker.setInitialSelectedDays(
                days ?: DayOfWeek.values().toList()
            )
            binding.offtimeNameEditText.setText(name)
            binding.clearText.isVisible = !name.isNullOrEmpty()
            binding.deleteOfftime.isVisible = false
            val calendar = Calendar.getInstance()
            val start = LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            // Example: at 23:30 the default end is 00:30, which is before the start, so saving the
            // unchanged times shows the time dialog.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            val end = LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            val startTimePicker = editTimePeriodBinding.startTimePickerView
            val endTimePicker = editTimePeriodBinding.endTimePickerView
            bindTimePicker(startTimePicker, endTimePicker, startTime ?: start)
            bindTimePicker(endTimePicker, startTimePicker, endTime ?: end)
        } else {
            // Existing off time: its name, days and times fill the form, and the delete option and
            // clear icon are shown.
            binding.offtimeNameEditText.setText(time.name)
            binding.clearText.isVisible = true
            binding.deleteOfftime.isVisible = true
            editTimePeriodBinding.weekDaysPicker.setInitialSelectedDays(time.days)
            val startTimePicker = editTimePeriodBinding.startTimePickerView
            val endTimePicker = editTimePeriodBinding.endTimePickerView
            bindTimePicker(startTimePicker, endTimePicker, time.start)
            bindTimePicker(endTimePicker, startTimePicker, time.end)
        }
        // Sets the initial save state from the filled name and from whether findOffTime finds the
        // off time, since nameChanged is still false here.
        updateSaveEnabled()
    }

    companion object
}
