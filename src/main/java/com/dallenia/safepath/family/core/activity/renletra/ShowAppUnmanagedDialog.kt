/*
 * Callback that opens the activity's unmanaged dialog, filling the app description with the
 * category name and the current profile's name.
 */
package com.dallenia.safepath.family.core.activity.renletra

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import app.resources4.StringIds

internal class ShowAppUnmanagedDialog(
    private val activity: RenleTraActivity,
    private val category: ParentalControlCategory
) : () -> Unit {
    override fun invoke() {
        // The profile name is fetched synchronously on every invocation, so it reflects the stored
        // name at that moment.
        activity.showDialog(
            titleRes = StringIds.usage_dialog_unmanaged_title,
            messageText = activity.getString(
                StringIds.usage_dialog_app_unmanaged_description,
                category.name,
                activity.viewModel.getProfileName(activity.profileId)
            )
        )
    }
}
