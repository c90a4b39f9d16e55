package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import com.dallenia.safepath.family.core.data.model.AvatarGroup
import com.dallenia.safepath.family.core.data.model.Avatars
import com.dallenia.safepath.family.core.data.repository.Repository

/**
 * Avatar service implementation
 */

/*
    Summary: Manages the available avatar groups (categories) and refreshes them. The class provides a get() function for retrieving the available avatar groups,
        and a refresh() function for refreshing the list of available avatars.
*/


internal class AvatarServiceImpl(
        private val avatarsRepository: Repository<Any, Avatars>,
        val eventBus: org.greenrobot.eventbus.EventBus
) : AvatarService {
    /*
    Summary: This method allows the AvatarService to be refreshed with new avatar data.
    It reads the current avatars, calls refresh() on the avatarsRepository, reads the avatars again and hands both to AvatarsChangeNotifier. Finally, it returns the Completable

    */

    override fun refresh(force: Boolean): io.reactivex.rxjava3.core.Completable {
        // The force flag matters only in the notifier, where it decides whether equal avatar lists
        // still post the event.
        Timber.d("Refresh force:%s", force)
        // The avatars are read before the refresh so the notifier can compare old and new. If this
        // first read gives an empty list, the notifier posts nothing, so a refresh with no stored
        // avatars never sends an event.
        return avatarsRepository.getAll()
                .firstOrError()
                .onErrorReturnItem(emptyList())
                .flatMapCompletable(
                        io.reactivex.rxjava3.functions.Function { previousAvatars: List<Avatars> ->
                            avatarsRepository.refresh()
                                    .andThen(
                                            avatarsRepository.getAll()
                                                    .firstOrError()
                                                    .onErrorReturnItem(emptyList())
                                    )
                                    .flatMapCompletable(AvatarsChangeNotifier(previousAvatars, this, force))
                        }
                )
    }

    /*
        Summary: This method provides an implementation for the get() function defined in the AvatarService interface.
        It is responsible for retrieving the available avatars from the repository and returning their groups as a single value.

        By calling avatarsRepository.get(null), the method fetches the "Avatars",
		then maps them to their groups (AvatarsToGroups), falling back to an empty list on error.
   */
    override fun get(): io.reactivex.rxjava3.core.Single<List<AvatarGroup>> =
            avatarsRepository.get(null)
                    .map(AvatarsToGroups)
                    .onErrorReturnItem(emptyList())
                    .firstOrError()

    /*
        Summary: This private object converts a single instance of the Avatars class into a list of AvatarGroup objects,
         by simply calling getGroups() on the Avatars object.
    */

    private object AvatarsToGroups : io.reactivex.rxjava3.functions.Function<Avatars, List<AvatarGroup>> {
        // Returns the groups of the one Avatars value as they are, without sorting or filtering.
        override fun apply(value: Avatars): List<AvatarGroup> {
            val avatars: Avatars = value
            return avatars.groups
        }

    }
}
