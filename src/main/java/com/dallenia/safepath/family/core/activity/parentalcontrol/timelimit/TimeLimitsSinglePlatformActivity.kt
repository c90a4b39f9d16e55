/*
 * Shows a number picker for one category's time limit on one platform, with a weekday tab and a
 * weekend tab. onCreate wires dependencies and loads the category list in the background, and
 * onResume reloads the profile. onProfileLoaded then works out the stored limits, the picker
 * positions and the labels, and updatePicker applies them to the picker. Picker positions are kept
 * in weekdayIndex and weekendIndex, each step being 15 minutes, and they survive recreation
 * through the saved instance state. Every subscription goes into compositeDisposable, which is
 * disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import com.bumptech.glide.formatTimeLimit
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl
import app.device.Constants
import databinding.TimeLimitViewBinding
import app.ui.binding2.TimeLimitsBinding
import app.di.ActivityComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Duration
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import resources.R
import parentalcontrol.timelimit.ErrorFinishConsumer as CategoryLoadErrorConsumer
import parentalcontrol.timelimit.CategoryLoadedConsumer
import app.dashboard2.CategoryIdMapper as CategoryMapper
import parentalcontrol.timelimit.PickerValueChangeListener
import parentalcontrol.timelimit.TimeLimitViewModel
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity

class TimeLimitsSinglePlatformActivity : BaseProfileActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Built lazily on first access by looking up each required child view in turn. Any missing
     * view stops the chain and falls through to the exception.
     */
    val binding: ActivityTimeLimitsSinglePlatformBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_time_limits_single_platform, null, false)
        // id always holds the ID last looked up, so the exception below names the exact view that
        // was missing.
        var id = R.id.description_text
        val descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
        if (descriptionText != null) {
            id = R.id.platform_image
            val platformImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as CircularImageView?
            if (platformImage != null) {
                id = R.id.platform_image_container
                // The platform image container only has to exist; it is not passed into the
                // binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
                    id = R.id.timelimits_save
                    val timelimitsSave = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as Button?
                    if (timelimitsSave != null) {
                        id = R.id.timelimits_timepicker
                        val timelimitsTimepicker = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as NumberPicker?
                        if (timelimitsTimepicker != null) {
                            id = R.id.toolbar
                            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
                            if (toolbar != null) {
                                StatusToolbarBinding.bindToolbarView(toolbar)
                                id = R.id.view_timelimit
                                val viewTimelimit = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
                                if (viewTimelimit != null) {
                                    return@lazy ActivityTimeLimitsSinglePlatformBinding(
                                        view as ConstraintLayout,
                                        descriptionText,
                                        platformImage,
                                        timelimitsSave,
                                        timelimitsTimepicker,
                                        TimeLimitViewBinding.bind(viewTimelimit)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var glideRequests: RequestManager
    /**
     * Reading this before onCreate assigns glideRequests throws, because the backing property is
     * lateinit.
     */
    val requestManager: RequestManager get() = glideRequests
    lateinit var viewModel: TimeLimitViewModel

    var category: ParentalControlCategory? = null
    var categoryId: Int = 0
    var categoryName: String? = null
    var weekdayLimit: ProfileTimeLimit? = null
    var weekendLimit: ProfileTimeLimit? = null
    var weekdayAllLimit: ProfileTimeLimit? = null
    var weekendAllLimit: ProfileTimeLimit? = null
    /**
     * Picker positions rather than minutes: position n means n * 15 minutes, and 0 is the no-limit
     * entry.
     */
    var weekdayIndex: Int = 0
    var weekendIndex: Int = 0
    /**
     * True when the loaded profile's categories contain this category's mainCategory. It switches
     * the label of position 0.
     */
    var categoryMatched = false
    val compositeDisposable = CompositeDisposable()

    val tabLayout get() = binding.viewTimelimit.timelimitsTabs
    val isWeekdayTab get() = tabLayout.selectedTabPosition == 0


    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.setTitleRes(R.string.timelimits_title)
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All dependencies are assigned before super.onCreate, so they are already set while the
        // base class's onCreate runs.
        val cImpl = activityComponent() as ActivityComponentImpl
        notificationHelper = cImpl.appComponent.notificationHelper()
        analyticsEventLogger = cImpl.appComponent.analyticsEventLogger()
        eventBus = cImpl.appComponent.eventBusProvider.get()
        profileService = cImpl.appComponent.profileServiceProvider.get()
        schedulerProvider = cImpl.appComponent.schedulerProviderProvider.get()
        glideRequests = com.bumptech.glide.Glide.with(this)
        viewModel = TimeLimitViewModel(
            cImpl.appComponent.profileServiceProvider.get(),
            ParentalControlCategoryServiceImpl(cImpl.appComponent.categoryDaoProvider.get()),
            cImpl.appComponent.clientConfigurationServiceProvider.get(),
            cImpl.appComponent.schedulerProviderProvider.get()
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to -1 when the intent carries no category ID.
        categoryId = intent.getIntExtra(EXTRA_PARENTAL_CONTROL_CATEGORY_ID, -1)

        if (profileId != Constants.INVALID_ID) {
            // Takes only the first emission of the mapped category list as a Single. The query
            // runs on the IO scheduler and the result is delivered on the main thread.
            val categories = FlowableMap(viewModel.settingsService!!.getAll(), CategoryMapper.instance).firstOrError()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
            // Both consumers receive this activity. The observer is added to compositeDisposable
            // so a pending load is cancelled in onDestroy.
            val categoryObserver = ConsumerSingleObserver(CategoryLoadedConsumer(this), CategoryLoadErrorConsumer(this))
            categories.subscribe(categoryObserver)
            compositeDisposable.add(categoryObserver)
        } else {
            // Without a valid profile there is nothing to edit, so the screen closes.
            timber.log.Timber.e("Missing profile id")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onStart and before onResume. The restored positions are
        // therefore already above 0 when onProfileLoaded runs, so they are kept and clamped rather
        // than reloaded from the profile.
        weekdayIndex = savedInstanceState.getInt(WEEKDAY_INDEX)
        weekendIndex = savedInstanceState.getInt(WEEKEND_INDEX)
        val position = savedInstanceState.getInt(TAB_POSITION)
        tabLayout.getTabAt(position)?.select()
        binding.timelimitsSave.isEnabled = savedInstanceState.getBoolean(BUTTON_ENABLED_STATE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: the profile is refreshed first, and only then is it read by
        // profileId. Errors are only logged, which leaves the picker as it was.
        compositeDisposable.add(
            viewModel.profileService.refresh()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .andThen(viewModel.profileService.getProfileById(profileId))
                .subscribe(
                    {
                        onProfileLoaded(it)
                        // Must follow onProfileLoaded, because the picker reads the limits and
                        // labels that call just set.
                        updatePicker()
                    },
                    { timber.log.Timber.e(it) }
                )
        )
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt(WEEKDAY_INDEX, weekdayIndex)
        savedInstanceState.putInt(WEEKEND_INDEX, weekendIndex)
        savedInstanceState.putInt(TAB_POSITION, tabLayout.selectedTabPosition)
        savedInstanceState.putBoolean(BUTTON_ENABLED_STATE, binding.timelimitsSave.isEnabled)
    }

    var displayedValues: Array<String> = arrayOf()

    override fun onProfileLoaded(profile: Profile) {
        profile?.data?.also {
            // The four limits are looked up first because currentValue, called two lines down,
            // reads them through maxValue.
            weekdayLimit = viewModel.findWeekdayTimeLimit(category?.mainCategory, it)
            weekendLimit = viewModel.findWeekendTimeLimit(category?.mainCategory, it)
            weekdayAllLimit = viewModel.findWeekdayTimeLimit(ALL_CATEGORIES_ID, it)
            weekendAllLimit = viewModel.findWeekendTimeLimit(ALL_CATEGORIES_ID, it)
            // A position of 0 or less means none was restored or chosen, so it is loaded from the
            // profile. Otherwise the existing position is clamped to the new maximum.
            if (weekdayIndex <= INITIAL_VALUE) loadLimit(false, it) else weekdayIndex = currentValue(false)
            if (weekendIndex <= INITIAL_VALUE) loadLimit(true, it) else weekendIndex = currentValue(true)
            val mainCategory = category?.mainCategory
            categoryMatched = it.categories?.any { blockable -> blockable.id == mainCategory } == true
            // 49 labels for positions 0 to 48: position i shows i * 15 minutes, so position 4
            // shows 60 and position 48 shows 720. Position 0 shows the parent-category label only
            // when the category matched and a name is known; otherwise it shows no limit.
            displayedValues = Array(TIME_VALUES_COUNT) { i ->
                if (i == 0) {
                    categoryName?.takeIf { categoryMatched }?.let { getString(R.string.timelimits_parent_category_limit, it) }
                        ?: getString(R.string.timelimits_time_no_limit)
                } else {
                    formatTimeLimit(this, i * MINUTES_STEP)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The weekend-days row is visible only on the weekend tab.
        binding.viewTimelimit.timelimitsWeekendDays.visibility = if (isWeekdayTab) View.GONE else View.VISIBLE
        updateDescription(category?.name)
        updatePicker()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    fun loadLimit(isWeekend: Boolean, data: ProfileData) {
        val limit = viewModel.findTimeLimit(category?.id.toString(), data, isWeekend)
        // Converts the stored minutes to a picker position with integer division. For example, 100
        // minutes gives 6 (90 minutes), and a missing limit gives 0.
        val y = ((limit?.duration?.toMinutes() ?: 0L) / MINUTES_STEP).toInt()
        if (!isWeekend) weekdayIndex = y else weekendIndex = y
    }

    fun currentValue(isWeekend: Boolean): Int {
        val current = if (isWeekend) weekendIndex else weekdayIndex
        // Clamps the position to the range 0 to maxValue. For example, with a maximum of 8, a
        // position of 12 becomes 8 and a position of -1 becomes 0.
        return Math.min(Math.max(INITIAL_VALUE, current), maxValue(isWeekend))
    }

    fun maxValue(isWeekend: Boolean): Int {
        // The all-categories limit for that kind of day, or 720 minutes when none is set.
        val dailyLimit = (
            if (!isWeekend) weekdayAllLimit?.duration
            else weekendAllLimit?.duration
            ) ?: Duration.ofMinutes(DEFAULT_LIMIT_VALUE)

        val childLimit = if (isWeekend) weekendLimit?.duration else weekdayLimit?.duration
        val minutes = (childLimit ?: Duration.ofMinutes(DEFAULT_LIMIT_VALUE)).toMinutes()
        // Picks the smaller of the two limits, then divides by the step. For example, daily 120
        // and category 180 gives 120 / 15 = 8, and daily 240 and category 60 gives 60 / 15 = 4.
        val categoryLimit = dailyLimit.compareTo(Duration.ofMinutes(minutes)).run {
            if (this > 0) minutes else dailyLimit.toMinutes()
        } / MINUTES_STEP
        return categoryLimit.toInt()
    }

    fun updateDescription(categoryName: String?) {
        val description =
            if (isWeekdayTab) R.string.single_platform_time_limit_weekday_description else R.string.single_platform_time_limit_weekend_description
        // categoryName may be null; it is passed to the format string as it is.
        binding.descriptionText.text = getString(description, categoryName)
    }

    fun updatePicker() {
        val isWeekend = !isWeekdayTab
        // Detached while the picker is reconfigured, so that the programmatic changes below do not
        // reach PickerValueChangeListener.
        binding.timelimitsTimepicker.setOnValueChangedListener(null)
        // The old labels are cleared before the range changes, so they are never checked against a
        // range they do not fit.
        binding.timelimitsTimepicker.displayedValues = null
        binding.timelimitsTimepicker.minValue = INITIAL_VALUE
        binding.timelimitsTimepicker.maxValue = maxValue(isWeekend)
        // The 49-entry array covers every range up to 48. That holds while both limits stay at or
        // below 720 minutes.
        binding.timelimitsTimepicker.displayedValues = displayedValues
        // The value is set after the range, so the clamped position lies inside the new bounds.
        binding.timelimitsTimepicker.value = currentValue(isWeekend)
        // Reattached last, so from here on only changes made by the user are reported.
        binding.timelimitsTimepicker.setOnValueChangedListener(PickerValueChangeListener(this, INITIAL_VALUE))
    }

    companion object {
        private const val INITIAL_VALUE = 0
        /**
         * One picker step in minutes. Positions are converted to minutes and back with this step
         * everywhere in the class.
         */
        private const val MINUTES_STEP = 15
        /**
         * 49 positions cover 0 to 48 steps, which is 0 to 720 minutes.
         */
        private const val TIME_VALUES_COUNT = 49
        /**
         * In minutes. It is used in maxValue whenever a daily or category limit is missing.
         */
        private const val DEFAULT_LIMIT_VALUE = 720L
        private const val ALL_CATEGORIES_ID = "all"
        private const val EXTRA_PARENTAL_CONTROL_CATEGORY_ID = "EXTRA_PARENTAL_CONTROL_CATEGORY_ID"
        /**
         * The keys from here down are used both by onSaveInstanceState and by
         * onRestoreInstanceState.
         */
        private const val WEEKDAY_INDEX = "WEEKDAY_INDEX"
        private const val WEEKEND_INDEX = "WEEKEND_INDEX"
        private const val TAB_POSITION = "TAB_POSITION"
        private const val BUTTON_ENABLED_STATE = "BUTTON_ENABLED_STATE"
    }
}
