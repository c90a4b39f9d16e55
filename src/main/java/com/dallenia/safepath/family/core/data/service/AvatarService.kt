package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.AvatarGroup

/**
 * Avatar service
 */
interface AvatarService {

    /**
     * Get available avatar groups (categories)
     *
     * @return avatar groups
     */
    fun get(): io.reactivex.rxjava3.core.Single<List<AvatarGroup>>

    /**
     * Refresh available avatars
     *
     * @param force should force refresh
     * @return completable
     */
    fun refresh(force: Boolean): io.reactivex.rxjava3.core.Completable

}
