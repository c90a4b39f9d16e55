/*
 * Lets the user choose which days of the week count as the weekend for one profile, then saves
 * that choice to the profile. onCreate takes its services from the activity component, binds the
 * layout, reads the profile ID from the intent and fills the day picker with the stored weekend.
 * The save button is enabled only while the picker reports a changed selection, and both
 * bindPicker and onResume recompute this. saveWeekend changes the profile's weekend and the days
 * of its time limits, builds a patch against the stored profile and sends it. The Rx subscription
 * is kept in disposables until onDestroy.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding2.DashboardItemBinding
import app.callback.DispatchRunnable
import app.callback.DispatchRunnable2
import parentalcontrol.timelimit.ClickRouter
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.component.WeekDayPickerView
import com.dallenia.safepath.family.core.data.model.Profile
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.DayOfWeek
import java.util.Collections
import app.ui.WeekDayPickerBinder
import timber.log.Timber
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import app.common2.ToolbarHelper
import app.device.Constants
import app.device.PatchUtils
import app.binding.StatusToolbarBinding
import presentation.BaseProfileActivity
import app.timelimit.weekend.DayOfWeekComparator
import app.timelimit.weekend.ProfileViewModel

class TimeLimitsWeekendActivity : BaseProfileActivity(), WeekDayPickerBinder {

    /**
     * Holds the update subscription made in saveWeekend; onDestroy disposes it, so a pending
     * update is not kept past the activity's life.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Assigned in onCreate only after all four required views are found; onResume and bindPicker
     * read it and assume that has happened.
     */
    private lateinit var binding: DashboardItemBinding
    /**
     * Set from the EXTRA_ONBOARDING_FLOW intent extra in onCreate, with false as the default.
     */
    @JvmField
    var onboardingFlow: Boolean = false
    private lateinit var analyticsManager: app.analytics.user.UploadListenerHub
    private lateinit var deviceService: com.dallenia.safepath.family.core.data.service.DeviceService
    private lateinit var clientConfigurationService: com.dallenia.safepath.family.core.data.service.AppSettings
    /**
     * Built in onCreate around the profile service; its profileRepository serves every profile
     * read and the update in this screen.
     */
    private lateinit var timeLimitsWeekendViewModel: ProfileViewModel

    /**
     * Reads the current and original picker selections, loads the profile and, when it exists,
     * rewrites its weekend and the days of each time limit; a null profile leaves updatedProfile
     * null, so no request is sent.
     */
    fun saveWeekend() {
        val viewModel = getTimeLimitsWeekendViewModel()
        val id = profileId
        var updatedProfile: Profile? = null
        val weekendDays = (binding.viewC as WeekDayPickerView).daysSelected
        val oldDays: List<DayOfWeek> = (binding.viewC as WeekDayPickerView).oldDaysSelected
        val profile = viewModel.profileRepository.getProfile(id)
        if (profile != null) {
            // Selecting all seven days stores an empty weekend, which makes workDays all seven
            // days; fewer days are sorted with DayOfWeekComparator before storing.
            val weekend = if (weekendDays.size < 7) {
                weekendDays.sortedWith(DayOfWeekComparator())
            } else {
                emptyList()
            }
            profile.data?.weekend = weekend
            // every day that is not part of the weekend
            val workDays = ArrayList<DayOfWeek>(7)
            // Work days are the seven days minus the new weekend; for example, a weekend of
            // SATURDAY and SUNDAY leaves MONDAY through FRIDAY.
            workDays.addAll(DayOfWeek.values().asList())
            workDays.removeAll(weekend)
            val timeLimits = profile.data.timeLimits
            // A null or empty limit list skips the loop, but the profile is still saved with the
            // new weekend.
            if (timeLimits != null && timeLimits.size > 0) {
                for (limit in timeLimits) {
                    // Null days become an empty list so the containsAll checks below have a list
                    // to work on; such a limit counts as the old weekend only when the old
                    // selection was empty too.
                    if (limit.days == null) {
                        limit.days = Collections.emptyList()
                    }
                    // limits that covered exactly the old weekend follow the new one, the rest cover the work days
                    if (oldDays.containsAll(limit.days) && limit.days.containsAll(oldDays)) {
                        limit.days = weekend
                        continue
                    }
                    limit.days = workDays
                }
            }
            updatedProfile = profile
        }
        if (updatedProfile != null) {
            val updateViewModel = getTimeLimitsWeekendViewModel()
            val updateId = profileId
            // The patch compares the edited profile with what the repository returns for the same
            // ID now; the third argument is passed as false.
            val update = updateViewModel.profileRepository.updateProfile(
                    updateId,
                    PatchUtils.createPatch(updatedProfile, updateViewModel.profileRepository.getProfile(updateId), false)
            )
            // MaybeIgnoreElementCompletable drops any emitted value so only completion or error
            // counts; the loading view shows on subscribe, and errors are logged and mapped to an
            // error type for showError.
            disposables.add(RxHelpers.b(MaybeIgnoreElementCompletable(update), schedulerProvider)
                    .doOnSubscribe { setLoadingVisible(true, null) }
                    .doFinally(DispatchRunnable(this, 25))
                    .subscribe(DispatchRunnable2(this, 26), { error ->
                        Timber.e(error)
                        showError(ErrorMapper.errorTypeOf(error))
                    }))
        }
    }

    /**
     * Shows the toolbar with an up arrow and the weekend screen title.
     */
    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.title = getString(R.string.timelimits_weekend_title)
        toolbarHelper.applyToolbar()
    }

    /**
     * Services and the view model are assigned before super.onCreate, so they are already set when
     * the base class's onCreate runs.
     */
    override fun onCreate(bundle: Bundle?) {
        val component = activityComponent() as ActivityComponentImpl
        schedulerProvider = component.appComponent.schedulerProvider.get()
        eventBus = component.appComponent.eventBus()
        analyticsManager = component.appComponent.analytics()
        profileService = component.appComponent.profileServiceProvider.get()
        deviceService = component.appComponent.deviceServiceProvider.get()
        clientConfigurationService = component.appComponent.clientConfigurationServiceProvider.get()
        timeLimitsWeekendViewModel = ProfileViewModel(component.appComponent.profileServiceProvider.get())
        super.onCreate(bundle)
        val view =
                layoutInflater.inflate(R.layout.activity_timelimits_weekend_days, null, false)
        // id always names the view being looked up, so the exception at the end reports the first
        // one missing, such as timelimits_save if only the button is absent.
        var id = R.id.timelimits_days_container
        val inflate = ViewBindings.findChildViewById<WeekDayPickerView>(view, id)
        if (inflate != null) {
            id = R.id.timelimits_header
            val inflate2 = ViewBindings.findChildViewById<TextView>(view, id)
            if (inflate2 != null) {
                id = R.id.timelimits_save
                val inflate3 = ViewBindings.findChildViewById<Button>(view, id)
                if (inflate3 != null) {
                    id = R.id.toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        binding = DashboardItemBinding(
                                view as ConstraintLayout,
                                inflate,
                                inflate2,
                                inflate3,
                                StatusToolbarBinding(toolbar, toolbar, 10)
                        )
                        setContentView(binding.getConstraintRoot())
                        val unknownProfileId = Constants.UNKNOWN_PROFILE_ID
                        profileId = intent.getLongExtra("EXTRA_PROFILE_ID", unknownProfileId)
                        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
                        // finish() only asks for the activity to close; the rest of onCreate still
                        // runs with the unknown ID.
                        if (profileId == unknownProfileId) {
                            Timber.d("Profile ID is not provided in extra")
                            finish()
                        }
                        ViewCompat.setAccessibilityHeading(binding.viewE, true)
                        val c1 = binding.viewC as WeekDayPickerView
                        // A missing profile or null weekend gives the picker an empty starting
                        // selection.
                        val profile = getTimeLimitsWeekendViewModel().profileRepository.getProfile(profileId)
                        val weekend = profile?.data?.weekend
                        c1.setInitialSelectedDays(weekend ?: emptyList())
                        c1.setOnWeekDaySelectedListener(this)
                        (binding.viewD as Button).setOnClickListener(ClickRouter(this, 3))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still holds that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Recomputes the save button state on every resume from the picker's changed-selection check.
     */
    override fun onResume() {
        super.onResume()
        (binding.viewD as Button).isEnabled = (binding.viewC as WeekDayPickerView).hasChangedSelection()
    }

    fun getTimeLimitsWeekendViewModel(): ProfileViewModel {
        return timeLimitsWeekendViewModel
    }

    /**
     * Picker callback registered in onCreate; it applies the same button rule as onResume each
     * time the selection changes.
     */
    override fun bindPicker(v: WeekDayPickerView) {
        (binding.viewD as Button).isEnabled = v.hasChangedSelection()
    }

    companion object {
    }
}
