/*
 * Saves the profile type chosen in a dialog: it picks Admin or Viewer from isAdmin, writes it onto
 * the activity's profile and sends the profile through the view model's updateProfile. Progress,
 * errors and completion are passed back to the activity through the handlers built here.
 */
package com.dallenia.safepath.family.core.activity.invite

import app.callback.DispatchRunnable
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.afollestad.materialdialogs.MaterialDialog
import app.invite.PrivilegeEditErrorHandler
import app.invite.PrivilegeEditProgressConsumer

class PrivilegeTypeSaveHandler(
    val activity: PrivilegeEditActivity,
    val isAdmin: Boolean
) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        val type = if (isAdmin) ProfileType.Admin else ProfileType.Viewer
        val profile = activity.profile
        // With no profile loaded, nothing is sent and the dialog is only dismissed.
        if (profile != null) {
            // The type is set on the shared profile object before the request, so it already holds
            // the new type even if the update fails.
            profile.type = type
            val disposables = activity.disposables
            val viewModel = activity.viewModel
            val completable = viewModel.updateProfile(profile.id.toLong(), profile)
                .doOnSubscribe(PrivilegeEditProgressConsumer(activity))
            val finishAction = DispatchRunnable(activity, 19)
            val typeHandler = PrivilegeEditErrorHandler(activity, type)
            // On error, typeHandler receives the throwable together with the attempted type; on
            // completion, finishAction runs.
            val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(typeHandler, finishAction)
            completable.subscribe(observer)
            disposables.add(observer)
        }
        // The dialog closes right after subscribing, without waiting for the update to finish.
        dialog.dismiss()
    }
}
