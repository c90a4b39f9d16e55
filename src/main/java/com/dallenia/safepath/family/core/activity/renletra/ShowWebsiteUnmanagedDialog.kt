/*
 * Callback that opens the activity's unmanaged dialog with the fixed website description, which
 * takes no format arguments.
 */
package com.dallenia.safepath.family.core.activity.renletra

import app.resources4.StringIds

internal class ShowWebsiteUnmanagedDialog(
    private val activity: RenleTraActivity
) : () -> Unit {
    override fun invoke() {
        activity.showDialog(
            titleRes = StringIds.usage_dialog_unmanaged_title,
            messageText = activity.getString(StringIds.usage_dialog_website_unmanaged_description)
        )
    }
}
