/*
 * Screen that creates or edits one scheduled alert: a null alertId means create and a non-null one
 * means edit. The activity-scoped view model holds localAlert as the working copy, which the time
 * picker and the title watcher feed. bindAlertData pushes that state back into the views and
 * rebuilds the members summary. Save and delete send localAlert through scheduledAlertService and
 * go back on success, and failures go to handleAlertError. Each Rx chain subscribes on the IO
 * scheduler, observes on the main thread and is kept in one CompositeDisposable.
 */
package app.zensalor.click

import alerts.AlertTitleResolver
import alerts.ProfileAlertsLoader
import alerts.ProfileListBuilder
import alerts.ProfilesSummaryFormatter
import alerts.ScheduledAlertViewModel
import alerts.SimilarAlertFilter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import api.error.ApiErrorCode
import api.error.ErrorMapper
import api.error.ErrorType
import app.alarmedit.ClickDispatcher
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import app.common2.hideKeyboard
import app.device.SchedulerProvider
import app.di.FragmentComponentImpl
import app.navigator.BaseFragment
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView
import offtime.WeekDaySelectionListener
import app.resources4.StringIds
import app.ui.binding2.FragmentCreateOrEditScheduledAlertBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.data.model.RecurrenceType
import com.dallenia.safepath.family.core.exception.RepositoryException
import com.dallenia.safepath.family.core.exception.RequestErrorException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalTime
import javax.inject.Inject
import timber.log.Timber
import presentation.BaseActivity

/**
 * With a null alertId you get the create toolbar title, insert and a hidden delete button; with a
 * non-null id the alert is loaded, saved with replace and can be deleted.
 */
class CreateOrEditScheduledAlertFragment(val alertId: String?) : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var analytics: UploadListenerHub

    /**
     * The view model is tied to the host activity, so the same factory gives one shared instance
     * there. It is lazy, so it must not be read before injection sets viewModelFactory.
     */
    val viewModel: ScheduledAlertViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ScheduledAlertViewModel::class.java]
    }

    /**
     * Every subscription is kept here, including a new one for each bindAlertData call. They are
     * released only in onDestroy, not with the view.
     */
    val disposables = CompositeDisposable()

    /**
     * The binding is set in onCreateView and nulled in onDestroyView, and every !! access relies
     * on running between the two.
     */
    var binding: FragmentCreateOrEditScheduledAlertBinding? = null

    override fun onAttach(context: Context) {
        (presenter as FragmentComponentImpl).inject(this)
        super.onAttach(context)

        if (alertId != null) {
            disposables.add(
                viewModel.scheduledAlertService.get(alertId)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe({ alert ->
                        viewModel.localAlert = alert
                        // pendingTitle is what TitleTextWatcher falls back to when the field is
                        // emptied, and a null title is stored as an empty string.
                        viewModel.pendingTitle = alert.alarm.title ?: ""
                        viewModel.initialProfiles = alert.profiles
                        bindAlertData()
                        // The week-day picker is seeded again from viewModel.days now that the
                        // loaded alert is in place; onCreateView seeded it once already.
                        binding!!.weekDaysPickerView.setInitialSelectedDays(viewModel.days)
                    }, ThrowableLogger)
            )
        }
    }

    override fun initViews() {
        ToolbarHelper(activity as BaseActivity).apply {
            setTitleRes(
                if (alertId == null) {
                    StringIds.scheduled_alerts_create_alert_toolbar_title
                } else {
                    StringIds.scheduled_alerts_edit_alert_toolbar_title
                }
            )
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateOrEditScheduledAlertBinding.inflate(inflater, container, false)
        binding!!.titleEditTextView.addTextChangedListener(TitleTextWatcher(this))
        binding!!.clearText.run {
            setOnClickListener { binding!!.titleEditTextView.text?.clear() }
            // This sets only the initial visibility; after that TitleTextWatcher keeps it in step
            // with the text.
            isVisible = !binding!!.titleEditTextView.text.isNullOrBlank()
        }
        binding!!.weekDaysPickerView.setOnWeekDaySelectedListener(WeekDaySelectionListener(this, 1))
        binding!!.timePickerView.let { timePicker ->
            timePicker.setOnClickListener(ClickDispatcher(timePicker, 9))
            // Each change writes the picked time straight into localAlert, which bindAlertData
            // later reads back with !!.
            timePicker.onTimePickerChanged = TimePickerView.TimePickerChangeListener {
                viewModel.localAlert.alarm.time = timePicker.getLocalTime()
            }
        }
        binding!!.repeatLayout.setOnClickListener {
            // This passes whether a recurrence is currently set and leaves the resulting type to
            // the view model; rebinding then refreshes the repeat label.
            viewModel.setRecurrenceType(viewModel.recurrenceType != RecurrenceType.None)
            bindAlertData()
        }
        binding!!.familyMembersLayout.setOnClickListener {
            navigator.showFragment(requireContext(), ProfilesFragment())
        }

        binding!!.createButton.setOnClickListener {
            val saveAlert = if (alertId == null) {
                viewModel.scheduledAlertService.insert(viewModel.localAlert)
            } else {
                viewModel.scheduledAlertService.replace(viewModel.localAlert)
            }
            disposables.add(
                saveAlert
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(ShowProgressConsumer(this))
                    .doFinally { setLoading(false) }
                    .subscribe({ requireActivity().onBackPressed() }, AlertErrorConsumer(this))
            )
        }

        // The save goes through the editor's create path: days and members checked, a new alert sent with its requester.
        binding!!.createButton.setOnClickListener(ScheduledAlertActionClickListener(this, 2))

        // The confirmation dialog is built here, and only its positive button runs
        // DeleteAlertConfirmAction.
        binding!!.deleteButton.setOnClickListener {
            DeleteAlertDialogAction(this).invoke(MaterialDialog(requireContext())).show()
        }

        // In create mode only, a title is proposed from the current profile's alerts through
        // ProfileAlertsLoader and AlertTitleResolver.
        if (alertId == null) {
            disposables.add(
                viewModel.profileService.getCurrentProfile()
                    .flatMap(ProfileAlertsLoader(viewModel))
                    .map(AlertTitleResolver(viewModel))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe { setLoading(true) }
                    .doFinally { setLoading(false) }
                    .subscribe({ title: String ->
                        if (title != viewModel.pendingTitle) {
                            // The proposal is applied only when it differs from pendingTitle, so a
                            // resolved title equal to pendingTitle changes nothing. setText also
                            // fires TitleTextWatcher.
                            binding!!.titleEditTextView.setText(title)
                            viewModel.setAlertTitle(title)
                            // Storing the proposal as pendingTitle makes it the title the watcher
                            // restores when the user clears the field.
                            viewModel.pendingTitle = title
                        }
                    }, ThrowableLogger2)
            )
        }

        binding!!.weekDaysPickerView.setInitialSelectedDays(viewModel.days)

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        if (alertId != null) {
            // The page-view event is sent only in edit mode, and again on each resume.
            analytics.notifyEvent("ScheduledMinoVikEditPgView", null)
        }

        bindAlertData()
    }

    override fun onPause() {
        hideKeyboard(activity)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite stays disposed, so anything added later is disposed at
        // once.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This is the shared failure path for save and delete. It always logs and reports the failure
     * event, then chooses a response by exception type and code. Request codes other than the two
     * handled get nothing more.
     */
    fun handleAlertError(e: Throwable) {
        Timber.e(e)
        analytics.notifyFailure("ScheduledLocationAlertError")
        when (e) {
            is RequestErrorException -> when (e.requestError) {
                ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS -> {
                    queryByPair(
                        getString(StringIds.scheduled_alerts_error_limit_title),
                        getString(StringIds.scheduled_alerts_error_limit_message)
                    )
                }

                ApiErrorCode.CONFLICT -> {
                    // On a conflict it reloads the current profile's alerts, keeps those that
                    // SimilarAlertFilter selects and hands them to OverlapAlertsConsumer on the
                    // main thread.
                    disposables.add(
                        viewModel.profileService.getCurrentProfile()
                            .flatMap(ProfileAlertsLoader(viewModel))
                            .map(SimilarAlertFilter(viewModel))
                            .subscribeOn(schedulerProvider.ioScheduler())
                            .observeOn(schedulerProvider.mainThreadScheduler())
                            .subscribe(OverlapAlertsConsumer(this@CreateOrEditScheduledAlertFragment), ThrowableLogger)
                    )
                }

                else -> {}
            }

            is RepositoryException -> {
                when (e.errorType) {
                    // A repository conflict is reported as a duplicated name, quoting the working
                    // alert's title.
                    ErrorType.CONFLICT -> {
                        queryByPair(
                            getString(StringIds.scheduled_alerts_error_overlap_title),
                            getString(StringIds.scheduled_alerts_error_duplicated_name_message, viewModel.localAlert.alarm.title)
                        )
                    }

                    else -> queryWithParams(ErrorMapper.errorTypeOf(e))
                }
            }

            else -> {
                // Any other error is mapped to an error type by ErrorMapper and passed to
                // queryWithParams.
                queryWithParams(ErrorMapper.errorTypeOf(e))
            }
        }
    }

    /**
     * Refreshes the views from view-model state: the mode-dependent buttons, title, time and
     * repeat label, then the members summary asynchronously. It requires localAlert.alarm.time to
     * be non-null because of the !! reads.
     */
    fun bindAlertData() {
        binding!!.deleteButton.isVisible = alertId != null
        binding!!.createButton.text =
            if (alertId == null) {
                getString(StringIds.scheduled_alerts_create_button)
            } else {
                getString(StringIds.scheduled_alerts_save_button)
            }
        // setText fires TitleTextWatcher, which writes the title back through setAlertTitle.
        binding!!.titleEditTextView.setText(viewModel.localAlert.alarm.title)
        binding!!.timePickerView.setTime(viewModel.localAlert.alarm.time!!.hour, viewModel.localAlert.alarm.time!!.minute)
        binding!!.repeatValueTextView.text =
            getString(if (viewModel.recurrenceType == RecurrenceType.None) {
                StringIds.scheduled_alerts_repeat_off
            } else {
                StringIds.scheduled_alerts_repeat_weekly
            })

        // Zips the current profile, the profile list and the first device list (an empty list if
        // the stream completes without one) through ProfileListBuilder. The formatted string goes
        // to AlertTitleConsumer.
        disposables.add(
            Single.zip(
                viewModel.profileService.getCurrentProfile(), viewModel.profileService.getProfileList(),
                viewModel.deviceService.observeDevices()
                    .first(emptyList())
                    .cache(),
                ProfileListBuilder(viewModel)
            )
                .map(ProfilesSummaryFormatter(viewModel))
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(AlertTitleConsumer(this@CreateOrEditScheduledAlertFragment), ThrowableLogger)
        )
    }

    /**
     * The error handler for loads whose failures are only logged.
     */
    object ThrowableLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    object ThrowableLogger2 : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    companion object
}
