/*
 * Sends one analytics event carrying an app name and declares CategoryListener, the callback set
 * for category state changes, held in a public Java field.
 */
package dialogs

import analytics.AnalyticsEvent2
import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.analytics.user.UploadListenerHub

class ProfileAnalyticsTracker(
    private val profileService: ProfileService,
    private val activity: AppCompatActivity
) {
    @JvmField var categoryListener: CategoryListener? = null

    lateinit var analytics: UploadListenerHub

    fun trackEvent(eventName: String, appName: String?) {
        // analytics is lateinit and must be assigned before trackEvent is called; a null appName
        // is put under NameOfApp as it stands.
        AnalyticsEvent2(13).apply {
            put("NameOfApp", appName)
        }.also {
            analytics.notifySuccess(eventName, it)
        }
    }

    interface CategoryListener {
        fun onCategoryOff(category: ParentalControlCategory)
        fun onCategoryOn(category: ParentalControlCategory)
        fun onCategoryUnmanaged(category: ParentalControlCategory)
        fun onCategoryEdited(category: ParentalControlCategory)
        fun onCategoryRemoved(category: ParentalControlCategory)
    }
}
