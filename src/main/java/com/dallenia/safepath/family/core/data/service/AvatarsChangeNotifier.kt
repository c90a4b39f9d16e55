package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import com.dallenia.safepath.family.core.data.model.Avatars

/**
 * Avatars change notifier
 */


/*
    Summary: This class is used to notify when there is a change in the list of available Avatars.
    It holds previousAvatars, the avatars read before the refresh; avatarService, whose event bus receives the notification;
     and decisionFactor, the force flag of the refresh.
     The class implements the apply() function, which compares the previous and the refreshed avatars and
     posts "AVATARS_REFRESHED" when they changed.
*/
internal class AvatarsChangeNotifier internal constructor(
	private val previousAvatars: List<Avatars>,
	private val avatarService: AvatarServiceImpl,
	private val decisionFactor: Boolean,
) : io.reactivex.rxjava3.functions.Function<List<Avatars>, io.reactivex.rxjava3.core.Completable> {

    /*
        Summary: Notifies listeners of changes in Avatars, only when both the previous and the refreshed avatars are non-empty.
        A change is notified when the avatars differ, when they are equal but the refresh was forced,
        or when the refreshed revision is newer than the previous one.
    */
    override fun apply(refreshedAvatars: List<Avatars>): io.reactivex.rxjava3.core.Completable {
        Timber.d("Are different avatars : ${previousAvatars != refreshedAvatars}")
        // An empty list on either side skips the event entirely, even on a forced refresh.
        if (previousAvatars.isNotEmpty() && refreshedAvatars.isNotEmpty()) {
            // Only the first element's revision is compared; later entries are ignored.
            val previousRevision = previousAvatars[0].revision
            val refreshedRevision = refreshedAvatars[0].revision
            // Unequal lists always post and equal lists post only when forced, so the revision
            // check decides only equal lists on an unforced refresh.
            val changed = if (previousAvatars == refreshedAvatars) decisionFactor else true
            if (changed || refreshedRevision.after(previousRevision)) {
                analytics.Analytics.postEvent("AVATARS_REFRESHED", avatarService.eventBus)
            }
        }
        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }

}
