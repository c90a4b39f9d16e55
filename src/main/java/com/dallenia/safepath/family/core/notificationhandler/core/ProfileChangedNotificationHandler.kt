/*
 * Applies profile-changed push notifications to the local profile state. The base handling runs
 * first, then the action string is matched against the ProfileChangedAction names. Deleting the
 * signed-in profile forces a logout through the session manager. Deleting any other profile
 * removes its cached copy, and Add or Update refreshes that profile by id. The session manager is
 * read from the app component once, when the handler is constructed.
 */
package com.dallenia.safepath.family.core.notificationhandler.core

import android.content.Context
import androidx.compose.ui.platform.RxHelpers
import app.device.Constants
import app.di.AppComponent
import timber.log.Timber
import session.SessionManager
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.data.model.notification.ProfileChanged
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler

class ProfileChangedNotificationHandler (
    context: Context,
    notification: Notification<*>,
): BaseNotificationHandler(context, notification) {

    private val sessionManager: SessionManager = (applicationComponent as AppComponent).getAuthManager()

    override fun handle() {
        super.handle()
        val profileChanged = Notification<ProfileChanged>(notification).data

        var currentProfile: Profile?
        if (profileChanged.action == com.dallenia.safepath.family.core.data.model.ProfileChangedAction.Delete.name) {
            currentProfile = profileService.get()
            // Ids are compared as strings. With no current profile, the INVALID_ID fallback is
            // used, so a logout happens only if the notification carries exactly that id.
            var currentProfileId: String = currentProfile?.id?.toString() ?: Constants.INVALID_ID.toString()

            if (profileChanged.id == currentProfileId) {
                sessionManager.forceLogout()
                return
            }
        }
        // Reached only for deletes of a profile other than the current one. It returns in every
        // case, so the Add/Update branch is never evaluated for a delete.
        if (profileChanged.action == com.dallenia.safepath.family.core.data.model.ProfileChangedAction.Delete.name) {
            // toLong throws NumberFormatException if the id is not numeric. An unknown id yields
            // null and nothing is deleted.
            currentProfile = profileService.getById(profileChanged.id.toLong())
            if (currentProfile != null) {
                RxHelpers.g(profileService.deleteCached(currentProfile))?.let {
                    Timber.e(it)
                }
            }
            return
        }
        // Any other action string falls through both checks and does nothing.
        if (profileChanged.action == com.dallenia.safepath.family.core.data.model.ProfileChangedAction.Add.name
            || profileChanged.action == com.dallenia.safepath.family.core.data.model.ProfileChangedAction.Update.name) {
            RxHelpers.g(profileService.refresh(profileChanged.id.toLong()))?.let {
                Timber.e(it)
            }
        }
    }

}
