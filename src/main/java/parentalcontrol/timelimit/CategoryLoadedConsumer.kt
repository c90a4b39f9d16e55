/*
 * Sets up the single-platform time limit screen once the category map has loaded. It stores the
 * selected category and its main category's name on the activity, and finishes the activity if the
 * category is absent. It then builds the weekday and weekend tabs, configures the picker and the
 * confirm button, and loads or clears the category icon. Last, it loads the profile synchronously
 * and fills the picker from it.
 */
package parentalcontrol.timelimit

import android.view.View
import android.widget.NumberPicker
import app.homebase.ClickDispatcher
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CategoryLoadedConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer<Any> {

    override fun accept(categories: Any) {
        // The selected category is found by activity.categoryId. The main category is found by
        // parsing mainCategory with toIntOrNull, so a missing or non-integer mainCategory looks up
        // the null key.
        val categoriesMap = categories as Map<Any?, ParentalControlCategory>
        val category = categoriesMap[activity.categoryId]
        activity.category = category
        val mainCategory = category?.mainCategory
        val categoryName = categoriesMap[mainCategory?.toIntOrNull()]?.name
        activity.categoryName = categoryName
        // Without a category nothing below is set up; the screen closes right after logging the
        // missing id.
        if (activity.category == null) {
            Timber.d("Parental control category is missing id=" + activity.categoryId)
            activity.finish()
            return
        }
        activity.binding.root.layoutTransition.enableTransitionType(4)
        val tabLayout = activity.tabLayout
        // Weekdays is added first and weekend second, so tab position 0 is weekdays and position 1
        // is weekend.
        val weekdaysTab = tabLayout.newTab()
        weekdaysTab.setText(StringIds.timelimits_tab_weekdays)
        tabLayout.addTab(weekdaysTab)
        val weekendTab = tabLayout.newTab()
        weekendTab.setText(StringIds.timelimits_tab_weekend)
        tabLayout.addTab(weekendTab)
        tabLayout.addOnTabSelectedListener(activity)
        val weekendDays = activity.binding.viewTimelimit.timelimitsWeekendDays
        weekendDays.setOnClickListener(ClickRouter(activity, 1))
        weekendDays.visibility = View.GONE
        val valuePicker = activity.binding.valuePicker
        // The picker stops at its ends instead of wrapping, and its inner text field cannot take
        // focus, so values are chosen only by scrolling.
        valuePicker.wrapSelectorWheel = false
        valuePicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        activity.binding.confirmButton.setOnClickListener(ClickDispatcher(activity, 24))

        activity.updateDescription(activity.category?.name)

        val iconRequestBuilder = if (activity.category != null) {
            ParentalControlCategoryUtils.getIconRequestBuilder(
                activity.requestManager,
                activity.viewModel.clientConfigurationService.parentalControlConfiguration.iconBaseUrl,
                activity.categoryId.toString(),
                activity.viewModel.clientConfigurationService.parentalControlConfiguration.iconRefreshInterval
            )
        } else {
            null
        }
        // With no request builder, any pending icon request is cleared and the image emptied, so
        // no earlier icon stays on screen.
        if (iconRequestBuilder != null) {
            iconRequestBuilder.into(activity.binding.categoryIcon)
        } else {
            activity.requestManager.clear(activity.binding.categoryIcon)
            activity.binding.categoryIcon.setImageDrawable(null)
        }

        // The profile is read synchronously on the current thread, and onProfileLoaded runs before
        // updatePicker.
        val profile = activity.profileService.getProfileByIdSync(activity.profileId)
        activity.onProfileLoaded(profile)
        activity.updatePicker()
    }
}
