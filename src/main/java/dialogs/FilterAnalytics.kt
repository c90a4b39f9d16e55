/*
 * Sends filter-screen analytics events through the tracker that is held together with the
 * activity. Both companion functions build an event, add a label for the new state taken from
 * stateLabel, and report it with notifySuccess under their own event name. trackFilterAction also
 * adds the category name for some view types.
 */
package dialogs

import androidx.appcompat.app.AppCompatActivity
import app.analytics.user.UploadListenerHub
import analytics.AnalyticsEvent2 as AnalyticsEvent
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory

class FilterAnalytics(@JvmField val activity: AppCompatActivity,
                      @JvmField val tracker: UploadListenerHub) {
    /** activity through a getter too (FiltersActivity reads sheetHelper.getActivity()). */
    fun getActivity(): AppCompatActivity = activity

    companion object {
        /**
         * Example: state On with viewType 3 and name "Games" gives FilterSettingsAction=Allowed
         * and FilterNameOfCategoryAllowed=Games, sent as FilterActionBtn.
         */
        fun trackFilterAction(filterAnalytics: FilterAnalytics, category: ParentalControlCategory, state: ProfileBlockableState) {
            val event = AnalyticsEvent(13).apply {
                add("FilterSettingsAction", filterAnalytics.stateLabel(state))

                // Unmanaged falls to the else branch, so no name is added for it.
                when (state) {
                    ProfileBlockableState.On -> {
                        // Only view types 2 and 3 add a name; any other type sends just the action
                        // label.
                        when (category.viewType) {
                            2 -> add("FilterNameOfAppAllowed", category.name)
                            3 -> add("FilterNameOfCategoryAllowed", category.name)
                        }
                    }
                    ProfileBlockableState.Off -> {
                        when (category.viewType) {
                            2 -> add("FilterNameOfAppNotAllowed", category.name)
                            3 -> add("FilterNameOfCategoryNotAllowed", category.name)
                        }
                    }
                    else -> {/*Ignore tacking*/}
                }
            }
            filterAnalytics.tracker.notifySuccess("FilterActionBtn", event)
        }

        fun trackCustomAction(filterAnalytics: FilterAnalytics, state: ProfileBlockableState) {
            val event = AnalyticsEvent(13).apply {
                add("FilterCustomSettingsAction", filterAnalytics.stateLabel(state))
            }
            filterAnalytics.tracker.notifySuccess("FilterCustomActionBtn", event)
        }
    }

    /**
     * Exhaustive over the three states with no else, so a new state will not compile until it gets
     * a label here.
     */
    fun stateLabel(state: ProfileBlockableState) = when (state) {
        ProfileBlockableState.On -> "Allowed"
        ProfileBlockableState.Off -> "Not Allowed"
        ProfileBlockableState.Unmanaged -> "Unmanaged"
    }
}
