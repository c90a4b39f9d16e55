/*
 * Screen for editing one monitoring period of a profile, either school time or bed time: start and
 * end times plus the selected weekdays. onCreate takes its dependencies from the app component
 * before super.onCreate and reads the monitoring type from the intent. It then loads the profile
 * through the view model and hands the mapped result to PeriodUpdateConsumer. saveTimePeriod maps
 * the profile into a completable save and reports the result to SaveWeldeNorTask or shows an
 * error. Back press asks to save only while the save button is enabled, and hasChanges is carried
 * across recreation in the saved state.
 */
package com.dallenia.safepath.family.core.activity.weldenor

import com.dallenia.safepath.family.core.activity.parentalcontrol.startTimePickerView
import com.dallenia.safepath.family.core.activity.parentalcontrol.endTimePickerView
import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView

import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.databinding.ActivityEditWeldeNorBinding
import app.ui.binding2.TimePeriodBinding

import app.common2.ToolbarHelper

import presentation.BaseProfileActivity

import app.binding.StatusToolbarBinding as ToolbarBinding

import app.di.ActivityComponentImpl

import app.ui.clicks.ClickDispatcher

import app.click.ClickDispatcher as PairedViewClickListener

import app.callback.DispatchRunnable2

import monitoring.MonitoringPeriodBedtime
import app.weldenor.PeriodUpdateConsumer
import app.weldenor.PeriodSaveMapper
import app.weldenor.SaveWeldeNorTask
import app.weldenor.WeldeNorViewModel

import api.error.ErrorMapper

import app.apptentive.ApptentiveEventLogger

import analytics.AnalyticsTracker as UserAnalytics

import javax.inject.Inject

class EditWeldeNorActivity : BaseProfileActivity() {

    // Inflates the layout and binds the views the screen requires.
    val binding: ActivityEditWeldeNorBinding by lazy {
        // With a null parent, the root's layout attributes from the XML are not applied at
        // inflation time.
        val view = layoutInflater.inflate(R.layout.activity_edit_monitoring_period, null, false)
        // id is reassigned before each lookup, so if a required view is missing, the exception
        // below names the resource of the lookup that failed.
        var id = R.id.edit_time_period_view
        val editTimePeriodView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
        if (editTimePeriodView != null) {
            val timePeriodBinding = TimePeriodBinding.bind(editTimePeriodView)
            id = R.id.save_time_period_button
            val saveTimePeriodButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button?
            if (saveTimePeriodButton != null) {
                id = R.id.scroll_view
                // The scroll view is only checked for presence and is not kept in the binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ScrollView? != null) {
                    id = R.id.toolbar
                    val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
                    if (toolbar != null) {
                        // The result is not stored, because the toolbar must exist but is not part
                        // of ActivityEditWeldeNorBinding.
                        ToolbarBinding.bindToolbarView(toolbar)
                        return@lazy ActivityEditWeldeNorBinding(
                            view as ConstraintLayout,
                            timePeriodBinding,
                            saveTimePeriodButton
                        )
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds that lookup's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val timePickerBinding: TimePeriodBinding by lazy { binding.editTimePeriodView }
    val viewModel: WeldeNorViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WeldeNorViewModel::class.java)
    }
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var analytics: UserAnalytics

    @Inject lateinit var settingsStore: ApptentiveEventLogger

    /**
     * Only written and read through the saved instance state in this class, under HAS_CHANGES_KEY.
     */
    @JvmField
    var hasChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned by hand before super.onCreate, so they are already set for
        // anything BaseProfileActivity does during its own onCreate.
        val appComponent = (activityComponent() as ActivityComponentImpl).appComponent
        profileService = appComponent.profileServiceProvider.get()
        eventBus = appComponent.eventBus()
        schedulerProvider = appComponent.schedulerProvider.get()
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analytics = UserAnalytics(appComponent.analytics())
        settingsStore = appComponent.apptentiveEventLoggerProvider.get()
        super.onCreate(savedInstanceState)
        // A missing extra, or one of the wrong type (as? yields null), is logged and the screen
        // finishes and returns before setContentView, so no layout or subscription is created.
        viewModel.monitoringType =
            intent?.extras?.getSerializable("EXTRA_MONITORING_TYPE") as? MonitoringType ?: run {
                timber.log.Timber.e("monitoringType is null")
                finish()
                return
            }

        setContentView(binding.root)

        with(timePickerBinding) {
            titleText.text = getString(
                when (viewModel.monitoringType) {
                    MonitoringType.SchoolTime -> R.string.edit_monitoring_hours_days
                    MonitoringType.BedTime -> R.string.edit_monitoring_hours_nights
                }
            )
            startTimePickerView.setDescription(getString(R.string.edit_monitoring_hours_start))
            endTimePickerView.setDescription(getString(R.string.edit_monitoring_hours_end))
            // Each picker gets a listener built from itself and its partner picker, with the order
            // mirrored for the end picker.
            startTimePickerView.setOnClickListener(
                PairedViewClickListener(
                    startTimePickerView,
                    endTimePickerView,
                    9
                )
            )
            endTimePickerView.setOnClickListener(
                PairedViewClickListener(
                    endTimePickerView,
                    startTimePickerView,
                    9
                )
            )
        }
        binding.saveTimePeriodButton.setOnClickListener(
            ClickDispatcher(
                this@EditWeldeNorActivity,
                25
            )
        )
        // Loads the profile, maps it with MonitoringPeriodBedtime and passes the result to
        // PeriodUpdateConsumer, while errors are only logged. The subscription goes into
        // disposables so that onDestroy can clear it.
        disposables.add(
            RxHelpers.e(
                viewModel
                    .getProfileAsync(profileId)
                    .map(MonitoringPeriodBedtime(viewModel)),
                schedulerProvider
            )
                .subscribe(PeriodUpdateConsumer(this)) { timber.log.Timber.e(it) }
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to false when the key is absent.
        hasChanges = savedInstanceState.getBoolean(HAS_CHANGES_KEY, false)
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            // These when expressions have no else branch, so adding a MonitoringType value makes
            // them fail to compile until it is handled here.
            title = when (viewModel.monitoringType) {
                MonitoringType.SchoolTime -> getString(R.string.edit_monitoring_school_hours_toolbar_title)
                MonitoringType.BedTime -> getString(R.string.edit_monitoring_night_hours_toolbar_title)
            }
            faq = when (viewModel.monitoringType) {
                MonitoringType.SchoolTime -> FaqActivity.Builder().apply {
                    addText(R.string.monitor_school_hours_faq_title)
                    addBulletList(R.string.monitor_school_hours_text, null)
                    buttonEventName = "MonitoringSchoolHoursHelpBtn"
                    analyticsScreenName = "MonitoringSchoolHoursHelpPg"
                }
                MonitoringType.BedTime -> FaqActivity.Builder().apply {
                    addText(R.string.monitor_night_hours_faq_title)
                    addBulletList(R.string.monitor_night_hours_text, null)
                    buttonEventName = "MonitoringNightHoursHelpBtn"
                    analyticsScreenName = "MonitoringNightHoursHelpPg"
                }
            }
            faqEnabled = true
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another activity logs another
        // page view.
        analytics.logEvent(
            when (viewModel.monitoringType) {
                MonitoringType.SchoolTime -> "MonitoringSchoolHoursPgView"
                MonitoringType.BedTime -> "MonitoringNightHoursPgView"
            },
            null
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(HAS_CHANGES_KEY, hasChanges)
    }

    override fun onDestroy() {
        // clear disposes the profile load and any pending save, so their callbacks stop running
        // after destruction.
        disposables.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An enabled save button is treated as a sign of unsaved edits, so leaving first asks
        // whether to save.
        if (binding.saveTimePeriodButton.isEnabled) {
            showAlertDialog { dialog: com.afollestad.materialdialogs.MaterialDialog ->
                dialog.title(R.string.save_changes_title)
                dialog.message(R.string.save_changes_back_message)
                // The positive button is labelled No and leaves without saving. The negative
                // button, labelled Yes, runs saveTimePeriod and does not itself leave the screen.
                dialog.positiveButton(R.string.no, click = {
                    super.onBackPressed()
                })
                dialog.negativeButton(R.string.yes, click = {
                    saveTimePeriod()
                })
                dialog
            }
        } else {
            super.onBackPressed()
        }
    }

    fun updateSaveButtonState() {
        binding.saveTimePeriodButton.run {
            // isNullOrEmpty covers both a null selection and an empty one, so having no days
            // picked disables saving.
            isEnabled = !timePickerBinding.weekDaysPicker.daysSelected.isNullOrEmpty()
        }
    }

    fun saveTimePeriod() {
        // Times and days are read once, when the save starts, and the same values go to both the
        // save mapper and the success handler.
        val startTime = timePickerBinding.startTimePickerView.getLocalTime()
        val endTime = timePickerBinding.endTimePickerView.getLocalTime()
        val daysSelected = timePickerBinding.weekDaysPicker.daysSelected
        disposables.add(
            RxHelpers.b(
                viewModel
                    .getProfileAsync(profileId)
                    .flatMapCompletable(PeriodSaveMapper(viewModel, daysSelected, startTime, endTime, profileId)),
                schedulerProvider
            )
                .doOnSubscribe {
                    setLoadingVisible(true, null)
                }
                .doFinally(DispatchRunnable2(this, 21))
                .subscribe(
                    SaveWeldeNorTask(this, daysSelected, startTime, endTime),
                    { timber.log.Timber.e(it); showError(ErrorMapper.getErrorMessage(this, ErrorMapper.errorTypeOf(it))) }
                )
        )
    }

    companion object {
        /**
         * Bundle key under which hasChanges is saved and restored.
         */
        private const val HAS_CHANGES_KEY = "HAS_CHANGES_KEY"
    }
}
