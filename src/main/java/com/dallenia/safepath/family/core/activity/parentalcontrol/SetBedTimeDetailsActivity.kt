/*
 * Edits one bed-time period for a profile, either weeknights or the weekend as chosen by a launch
 * extra. onCreate reads the extras and loads the matching temporary off time from
 * BedTimeOffTimeStore. It seeds the day picker and the bedtime and awake time pickers from that
 * off time, and finishes at once if none exists. The toolbar title follows the same weekend flag,
 * and its FAQ entry is added only once onProfileLoaded has supplied a profile. onResume logs the
 * page view and finishes the screen whenever the temporary off time has disappeared.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import app.analytics.user.UploadListenerHub
import android.os.Bundle
import bedtime.BedTimeOffTimeStore
import bedtime.TimePickerToggleAction
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import databinding.SetBedTimeDetailsBinding
import app.device.setButtonClickAction
import java.time.LocalTime
import javax.inject.Inject
import app.homebase.ClickDispatcher
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import timber.log.Timber
import androidx.core.view.ViewCompat

open class SetBedTimeDetailsActivity : BaseProfileActivity() {
    private val binding by lazy {
        SetBedTimeDetailsBinding.inflate(
            layoutInflater
        )
    }
    val timePickers by lazy { binding.timePeriod }

    @Inject
    lateinit var viewModel: BedTimeOffTimeStore

    @Inject
    lateinit var analytics: UploadListenerHub
    var isWeekend = false
    var onboardingFlow = false
    var fromMain = false
    var provisionIdentifier: String? = null

    var profileOffTime: ProfileOffTime? = null

    /**
     * Maps the weekend flag to BedTimeWeekend or BedTimeWeekday and returns the store's temporary
     * off time for that type, or null when the store has none.
     */
    fun getProfileOffTime(isWeekend: Boolean): ProfileOffTime? {
        return if (isWeekend) {
            viewModel.loadTempOffTime(ProfileOffTimeType.BedTimeWeekend)
        } else {
            viewModel.loadTempOffTime(ProfileOffTimeType.BedTimeWeekday)
        }
    }

    /**
     * Assigned in onCreate only after a non-null off time is found; a missing start or end time
     * becomes midnight.
     */
    lateinit var bedtimeLocalTime: LocalTime
    lateinit var awakeLocalTime: LocalTime

    /**
     * Rebuilds the toolbar now that a profile exists, which adds the FAQ entry built from the
     * profile's name.
     */
    override fun onProfileLoaded(profile: Profile) {
        this.profile = profile
        afterContentViewSet()
    }

    /**
     * FAQ requests are ignored until a profile has loaded.
     */
    override fun openFaq(builder: FaqActivity.Builder) {
        if (profile != null) {
            super.openFaq(builder)
        }
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.title =
            if (isWeekend) {
                getString(
                    R.string.parental_controls_set_bed_time_weekend_details_screen_title
                )
            } else {
                getString(
                    R.string.parental_controls_set_bed_time_weeknight_details_screen_title
                )
            }
        profile?.let {
            val faqBuilder = SetBedTimeSummaryActivity.build(it.name)
            toolbarHelper.faqEnabled = true
            toolbarHelper.faq = faqBuilder
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = activityComponent().appComponent
        profileService = appComponent.profileServiceProvider.get()
        eventBus = appComponent.eventBus()
        schedulerProvider = appComponent.schedulerProvider.get()
        viewModel = appComponent.bedTimeViewModelProvider.get()
        analytics = appComponent.analytics()

        // Extras are read before super.onCreate and setContentView, so isWeekend is already
        // correct for any toolbar setup those steps trigger.
        isWeekend = intent.getBooleanExtra("EXTRA_BED_TIME_IS_WEEKEND", false)
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER")
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val offTime = getProfileOffTime(isWeekend)
        // Without a temporary off time there is nothing to edit, so the screen logs an error,
        // closes and returns before any picker is touched.
        if (offTime == null) {
            Timber.e("profileOffTime is null")
            finish()
            return
        }
        profileOffTime = offTime
        ViewCompat.setAccessibilityHeading(binding.timePeriod.titleText, true)
        timePickers.titleText.text = getString(R.string.parental_controls_set_bed_time_nights)
        timePickers.startTimePickerView.setDescription(getString(R.string.parental_controls_set_bed_time_bedtime_option))
        timePickers.endTimePickerView.setDescription(getString(R.string.parental_controls_set_bed_time_awake_option))

        // For example, a start of 21:30 gives a bedtime of 21:30, while a null start gives 00:00.
        bedtimeLocalTime = LocalTime.of(
            profileOffTime?.start?.hour ?: 0,
            profileOffTime?.start?.minute ?: 0
        )
        awakeLocalTime = LocalTime.of(
            profileOffTime?.end?.hour ?: 0,
            profileOffTime?.end?.minute ?: 0
        )

        val type: ProfileOffTimeType = if (isWeekend) {
            ProfileOffTimeType.BedTimeWeekend
        } else {
            ProfileOffTimeType.BedTimeWeekday
        }
        // Pre-selects the days stored for this period type; a missing off time leaves no day
        // selected.
        timePickers.weekDaysPicker.setInitialSelectedDays(
            viewModel.loadTempOffTime(type)?.days ?: listOf()
        )

        timePickers.startTimePickerView.setTime(bedtimeLocalTime.hour, bedtimeLocalTime.minute)
        // Each picker's toggle action receives itself and the other picker, so the two are linked
        // in both directions.
        timePickers.startTimePickerView.setButtonClickAction(TimePickerToggleAction(timePickers.startTimePickerView, timePickers.endTimePickerView))
        timePickers.endTimePickerView.setTime(awakeLocalTime.hour, awakeLocalTime.minute)
        timePickers.endTimePickerView.setButtonClickAction(TimePickerToggleAction(timePickers.endTimePickerView, timePickers.startTimePickerView))

        // the second argument picks which action ClickDispatcher runs
        binding.saveButton.setOnClickListener(ClickDispatcher(this, 19))
    }

    override fun onResume() {
        super.onResume()

        analytics.logEvent(if (isWeekend) "BedtimeWeekendPgView" else "BedtimeWeeknightPgView", null)
        // The check repeats on every resume and closes the screen if the store no longer holds an
        // off time for this period.
        val offTime = getProfileOffTime(isWeekend)
        if (offTime == null) {
            finish()
        }
    }

    companion object
}
