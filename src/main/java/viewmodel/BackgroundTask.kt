package viewmodel

import io.reactivex.rxjava3.functions.Action

/**
 * The completion of a background refresh whose result arrives another way (the avatar refresh
 * posts AVATARS_REFRESHED when the catalogue changed), so there is nothing left to do here.
 */
object BackgroundTask : Action {
    override fun run() {}
}
