/*
 * Callback that opens the activity's allowed dialog with the fixed website description, which
 * takes no format arguments.
 */
package com.dallenia.safepath.family.core.activity.renletra

import app.resources4.StringIds

internal class ShowWebsiteAllowedDialog(
    private val activity: RenleTraActivity
) : () -> Unit {
    override fun invoke() {
        activity.showDialog(
            titleRes = StringIds.usage_dialog_allowed_title,
            messageText = activity.getString(StringIds.usage_dialog_website_allowed_description)
        )
    }
}
