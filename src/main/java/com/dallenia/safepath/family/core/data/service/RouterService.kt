/*
 * Contract for router lookups: the online status of a router, its token bundle and the devices of
 * a profile, each as a Single that emits once or fails.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle

interface RouterService {
    fun getRouterStatus(uuid: String): io.reactivex.rxjava3.core.Single<Boolean>
    fun getRouterToken(cuuid: String): io.reactivex.rxjava3.core.Single<RouterTokenBundle>
    fun getProfileDevices(srn: String): io.reactivex.rxjava3.core.Single<List<ProfileDevice>>
}
