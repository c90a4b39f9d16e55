/*
 * Shows a profile's weeknight and weekend bedtime off-times as a summary and ends with a continue
 * or save button. Each row has a switch, a day list, and start and wake times. onCreate wires the
 * dependencies, reads the intent extras and may seed off-times in the BedTimeOffTimeStore.
 * onResume then reads the temporary off-times back from that store and fills both rows, or closes
 * the screen when either is missing. Row clicks, switch changes and saves go to listener objects
 * built with this activity, and markDayChanged and onBackPressed both check the store's
 * pending-change state.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.apptentive.ApptentiveEventLogger
import bedtime.BedTimeOffTimeStore
import bedtime.BedtimeOptionClickListener
import bedtime.BedtimeSaveClickListener
import callbacks.CheckedChangeListener
import com.google.gson.Gson
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import app.common2.ToolbarHelper
import app.datetime.DateTimeFormatter2
import app.di.ActivityComponentImpl
import dialogs.BedTimeDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import layouts.SetBedTimeSummaryBinding
import app.ui.binding.CheckedChangeDispatcher
import presentation.BaseProfileActivity
import presentation.LockScreenLauncher
import app.resources4.ArrayResources
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import com.afollestad.materialdialogs.MaterialDialog

class SetBedTimeSummaryActivity : BaseProfileActivity() {
    /**
     * Both off-times are assigned only in onResume, and only when both temporary off-times load;
     * reading either before that throws because they are lateinit.
     */
    lateinit var weeknightOffTime: ProfileOffTime
    lateinit var weekendOffTime: ProfileOffTime
    /**
     * Taken from the EXTRA_PROVISION_IDENTIFIER intent extra in onCreate, so it stays null when
     * the extra is absent.
     */
    var provisionIdentifier: String? = null
    /**
     * Read in onResume to choose the continue button's label: the continue text when true, the
     * save text (enabled only with pending changes) when false.
     */
    @JvmField
    var onboardingFlow: Boolean = false
    var fromMain: Boolean = false
    /**
     * When true, onCreate asks the store to initialize off-times for profileId.
     */
    private var bedTimeInitData: Boolean = false
    /**
     * Disposed in onDestroy, after the base class's onDestroy has run.
     */
    @JvmField val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModel: BedTimeOffTimeStore

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analytics: UploadListenerHub

    @Inject
    lateinit var sessionStore: ApptentiveEventLogger

    /**
     * Built on first access, which onCreate triggers through setContentView(binding.root). The
     * layout is inflated with no parent. The scroll view, summary note and dividers are looked up
     * only so a missing one fails here; they are not passed to the binding.
     */
    val binding by lazy {
        val rootView =
            layoutInflater.inflate(LayoutIds.activity_set_bed_time_summary, null, false)
        // Looks up a required view of the layout and fails with its resource name when it is missing.
        fun <T : View> findRequiredView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val continueButton = findRequiredView<Button>(ViewIds.continue_button)
        findRequiredView<ScrollView>(ViewIds.scroll_view)
        findRequiredView<TextView>(ViewIds.summary_note)
        StatusToolbarBinding.bindToolbarView(findRequiredView<View>(ViewIds.toolbar))
        val weekendAwakeHourTextView = findRequiredView<TextView>(ViewIds.weekend_awake_hour_text_view)
        val weekendAwakeTextView = findRequiredView<TextView>(ViewIds.weekend_awake_text_view)
        val weekendBedtimeHourTextView = findRequiredView<TextView>(ViewIds.weekend_bedtime_hour_text_view)
        val weekendBedtimeTextView = findRequiredView<TextView>(ViewIds.weekend_bedtime_text_view)
        findRequiredView<View>(ViewIds.weekend_bottom_divider)
        val weekendContainer = findRequiredView<ConstraintLayout>(ViewIds.weekend_container)
        val weekendDays = findRequiredView<WeekDaysView>(ViewIds.weekend_days)
        val weekendGroupLayer = findRequiredView<Group>(ViewIds.weekend_group_layer)
        val weekendLine = findRequiredView<View>(ViewIds.weekend_line)
        val weekendSwitch = findRequiredView<SwitchCompat>(ViewIds.weekend_switch)
        val weeknightAwakeHourTextView = findRequiredView<TextView>(ViewIds.weeknight_awake_hour_text_view)
        val weeknightAwakeTextView = findRequiredView<TextView>(ViewIds.weeknight_awake_text_view)
        val weeknightBedtimeHourTextView = findRequiredView<TextView>(ViewIds.weeknight_bedtime_hour_text_view)
        val weeknightBedtimeTextView = findRequiredView<TextView>(ViewIds.weeknight_bedtime_text_view)
        findRequiredView<View>(ViewIds.weeknight_bottom_divider)
        val weeknightContainer = findRequiredView<ConstraintLayout>(ViewIds.weeknight_container)
        val weeknightDays = findRequiredView<WeekDaysView>(ViewIds.weeknight_days)
        val weeknightGroupLayer = findRequiredView<Group>(ViewIds.weeknight_group_layer)
        val weeknightLine = findRequiredView<View>(ViewIds.weeknight_line)
        val weeknightSwitch = findRequiredView<SwitchCompat>(ViewIds.weeknight_switch)
        SetBedTimeSummaryBinding(
                rootView as ConstraintLayout,
            continueButton,
            weekendAwakeHourTextView,
            weekendAwakeTextView,
            weekendBedtimeHourTextView,
            weekendBedtimeTextView,
            weekendContainer,
            weekendDays,
            weekendGroupLayer,
            weekendLine,
            weekendSwitch,
            weeknightAwakeHourTextView,
            weeknightAwakeTextView,
            weeknightBedtimeHourTextView,
            weeknightBedtimeTextView,
            weeknightContainer,
            weeknightDays,
            weeknightGroupLayer,
            weeknightLine,
            weeknightSwitch)
    }

    /**
     * Stores the profile before rebuilding the toolbar, because afterContentViewSet attaches the
     * FAQ only when profile is non-null.
     */
    override fun onProfileLoaded(profile: Profile) {
        this.profile = profile
        afterContentViewSet()
    }

     /**
      * Flags the weeknight or the weekend side as dirty in the store, then recomputes the continue
      * button's enabled state from the store's pending-change check.
      */
     fun markDayChanged(weeknight: Boolean) {
        if (weeknight) {
            viewModel.weekdayDirty = true
        } else {
            viewModel.weekendDirty = true
        }
        binding.continueButton.isEnabled = viewModel.hasPendingChanges()
    }

    /**
     * Fades the weekend row's days, line and text views to half opacity when disabled and restores
     * full opacity when enabled; the container and switch are left unchanged.
     */
    fun setWeekendAlpha(isEnable: Boolean) {
        val alphaValue = if (isEnable) {
            1.0f
        } else {
            0.5f
        }
        binding.weekendDays.alpha = alphaValue
        binding.weekendLine.alpha = alphaValue
        binding.weekendBedtimeTextView.alpha = alphaValue
        binding.weekendAwakeTextView.alpha = alphaValue
        binding.weekendBedtimeHourTextView.alpha = alphaValue
        binding.weekendAwakeHourTextView.alpha = alphaValue
    }

    /**
     * Same fading as setWeekendAlpha, applied to the weeknight row's views.
     */
    fun setWeeknightAlpha(isEnable: Boolean) {
        val alpha = if (isEnable) {
            1.0f
        } else {
            0.5f
        }
        binding.weeknightDays.alpha = alpha
        binding.weeknightLine.alpha = alpha
        binding.weeknightBedtimeTextView.alpha = alpha
        binding.weeknightAwakeTextView.alpha = alpha
        binding.weeknightBedtimeHourTextView.alpha = alpha
        binding.weeknightAwakeHourTextView.alpha = alpha
    }

    /**
     * Creates the bedtime dialog for the chosen row and hands it to LockScreenLauncher together
     * with this activity.
     */
    fun openBedTimeDialog(isWeeknight: Boolean) {
        val dialog = BedTimeDialog(isWeeknight)
        LockScreenLauncher.launch(this, dialog)
    }

    /**
     * Drops the FAQ request while no profile is loaded.
     */
    override fun openFaq(builder: FaqActivity.Builder) {
        if (profile != null) {
            super.openFaq(builder)
        }
    }

    /**
     * Runs again on each profile load. The FAQ is enabled only when a profile is present, and its
     * content is built with that profile's name as the text parameter.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
        toolbarHelper.setTitleRes(StringIds.parental_controls_set_bed_time_summary_title)
        toolbarHelper.homeAsUpEnabled = true

        profile?.let {
            val faqName = it.getName()
            val faq = build(faqName)
            toolbarHelper.faqEnabled = true
            toolbarHelper.faq = faq
        }
        // Applied only after every setting, including the optional FAQ, is in place.
        toolbarHelper.applyToolbar()
    }

    /** Leaves the screen without the unsaved-changes check (the dialog's "Yes"). */
    fun callSuperBackPressed() {
        super.onBackPressed()
    }

    /**
     * With pending changes, asks for confirmation and leaves only on Yes, while No closes the
     * dialog and keeps the screen. Without pending changes it leaves at once.
     */
    override fun onBackPressed() {
        if (viewModel.hasPendingChanges()) {
            showDialog { dialog: MaterialDialog ->
                dialog.apply {
                    title(StringIds.app_name)
                    message(StringIds.parental_controls_set_bed_time_skip_dialog_description)
                    positiveButton(StringIds.yes) {
                        // Calls the base implementation directly, so the pending-change check is
                        // not re-run and the dialog does not reopen.
                        super@SetBedTimeSummaryActivity.onBackPressed()
                    }
                    negativeButton(StringIds.no)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dependencies are assigned from the component before super.onCreate, so they are
        // already set while the base class's onCreate runs.
        val appComponent = activityComponent() as ActivityComponentImpl
        notificationHelper = appComponent.appComponent.notificationHelper()
        analyticsEventLogger = appComponent.appComponent.analytics()
        eventBus = appComponent.appComponent.eventBusProvider.get()
        profileService = appComponent.appComponent.profileServiceProvider.get()
        schedulerProvider = appComponent.appComponent.schedulersProvider.get()
        viewModel = appComponent.appComponent.bedTimeViewModelProvider.get()
        gson = appComponent.appComponent.gsonProvider.get() as Gson
        analytics = appComponent.appComponent.analytics()
        sessionStore = appComponent.appComponent.apptentiveEventLoggerProvider.get()
        super.onCreate(savedInstanceState)
        // First access to binding, which inflates the layout and resolves its views.
        setContentView(binding.root)
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER")
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
        bedTimeInitData = intent.getBooleanExtra("EXTRA_BED_TIME_INIT_DATA", false)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)

        // Seeds the store for this profile only when the caller asked for it; otherwise onResume
        // reads whatever off-times the store already holds.
        if (bedTimeInitData) {
            viewModel.initializeOffTimes(profileId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Detaching both switch listeners lets onResume set isChecked from the stored state before
     * fresh listeners are attached, so the restore is not reported as a change.
     */
    override fun onPause() {
        super.onPause()
        binding.weekendSwitch.setOnCheckedChangeListener(null)
        binding.weeknightSwitch.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, not only on first creation.
        analytics.notifyEvent("BedtimeListPgView", null)
        val weeknightOffTime = viewModel.loadTempOffTime(ProfileOffTimeType.BedTimeWeekday)
        val weekendOffTime = viewModel.loadTempOffTime(ProfileOffTimeType.BedTimeWeekend)

        // Both off-times are required; if either is missing the screen finishes instead of showing
        // a half-filled summary.
        if (weeknightOffTime != null && weekendOffTime != null) {
            this.weeknightOffTime = weeknightOffTime
            this.weekendOffTime = weekendOffTime

            binding.weeknightDays.setDays(this.weeknightOffTime.getDays())
            binding.weekendDays.setDays(this.weekendOffTime.getDays())

            // Start fills the bedtime label and end fills the awake label, each formatted from its
            // hour and minute; for example, start hour 21 and minute 30 go into the weeknight
            // bedtime text.
            binding.weeknightBedtimeHourTextView.text = DateTimeFormatter2.formatTimeOfDay(
                this,
                this.weeknightOffTime.getStart().getHour(),
                this.weeknightOffTime.getStart().getMinute()
            )
            binding.weeknightAwakeHourTextView.text = DateTimeFormatter2.formatTimeOfDay(
                this,
                this.weeknightOffTime.getEnd().getHour(),
                this.weeknightOffTime.getEnd().getMinute()
            )
            binding.weekendBedtimeHourTextView.text = DateTimeFormatter2.formatTimeOfDay(
                this,
                this.weekendOffTime.getStart().getHour(),
                this.weekendOffTime.getStart().getMinute()
            )
            binding.weekendAwakeHourTextView.text = DateTimeFormatter2.formatTimeOfDay(
                this,
                this.weekendOffTime.getEnd().getHour(),
                this.weekendOffTime.getEnd().getMinute()
            )

            // The row's switch and opacity follow the stored enabled flag, and the switch is set
            // before its listener is attached, so this restore fires no callback.
            val isOnefromTheDays = this.weeknightOffTime.isEnabled
            binding.weeknightContainer.setOnClickListener(BedtimeOptionClickListener(this, 0))
            binding.weeknightGroupLayer.setOnClickListener(BedtimeSaveClickListener(this, 0))
            setWeeknightAlpha(isOnefromTheDays)
            binding.weeknightSwitch.isChecked = isOnefromTheDays
            binding.weeknightSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

            val isOnefromTheDays2 = this.weekendOffTime.isEnabled
            binding.weekendContainer.setOnClickListener(BedtimeSaveClickListener(this, 1))
            binding.weekendGroupLayer.setOnClickListener(BedtimeOptionClickListener(this, 1))
            setWeekendAlpha(isOnefromTheDays2)
            binding.weekendSwitch.isChecked = isOnefromTheDays2
            binding.weekendSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 2))

            // In onboarding the button shows the continue label and its enabled state is not
            // touched; otherwise it shows save and is enabled only when the store reports pending
            // changes.
            if (onboardingFlow) {
                binding.continueButton.text =
                    getString(StringIds.parental_controls_set_bed_time_continue_button)
            } else {
                binding.continueButton.text = getString(StringIds.save)
                binding.continueButton.isEnabled = viewModel.hasPendingChanges()
            }
            binding.continueButton.setOnClickListener(BedtimeSaveClickListener(this, 2))
        } else {
            finish()
        }
    }

    /**
     * Builds the bedtime FAQ content and holds the static switch handler.
     */
    companion object BedTimeFaqFactory {

        /** This factory, under the name the click listeners read it by. */
        @JvmField
        val faqBuilder: BedTimeFaqFactory = this

        /**
         * Builds a title and then three sections. Section 1 has two bullets formatted with the
         * profile name, and section 2 a numbered list also formatted with it. Section 3 has two
         * lists with no parameters. title and analyticsScreenName are set to fixed strings.
         */
        fun build(profileName: String): FaqActivity.Builder {
            val parameters: Array<String> = arrayOf(profileName)
            val builder = FaqActivity.Builder()
            builder.addText(StringIds.bed_time_faq_title)
            builder.addParagraph(StringIds.bed_time_faq_title_1, null)
            builder.addBulletList(StringIds.bed_time_faq_text_1a, parameters)
            builder.addBulletList(StringIds.bed_time_faq_text_1b, parameters)

            builder.addParagraph(StringIds.bed_time_faq_title_2, null)
            builder.addLink(
                StringIds.bed_time_faq_num_list_2_intro,
                ArrayResources.bed_time_faq_num_list_2_items,
                *parameters
            )

            builder.addParagraph(StringIds.bed_time_faq_title_3, null)
            builder.addLink(
                StringIds.bed_time_faq_num_list_3_intro,
                ArrayResources.bed_time_faq_num_list_3_items
            )
            builder.addLink(
                StringIds.bed_time_faq_num_list_4_intro,
                ArrayResources.bed_time_faq_num_list_4_items
            )
            builder.title = "BedtimeHelpBtn"
            builder.analyticsScreenName = "BedtimeHelpPgView"
            return builder
        }

           @JvmStatic
           fun onSwitchChanged(activity: SetBedTimeSummaryActivity, switch: SwitchCompat, isChecked: Boolean, isweekday: Boolean) {
            if (isChecked) {
                activity.viewModel.weekendPending = !isweekday
            } else {
                activity.viewModel.weekdayPending = !isweekday
            }
            switch.isChecked = isweekday
        }
    }
}
