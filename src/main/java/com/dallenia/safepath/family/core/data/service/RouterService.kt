package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle

/**
 * The implementation passes uuid, cuuid and srn unchanged to the matching RouterApi calls.
 */
interface RouterService {
    fun getRouterStatus(uuid: String): dr.u_2<Boolean>
    fun getRouterToken(cuuid: String): dr.u_2<RouterTokenBundle>
    fun getProfileDevices(srn: String): dr.u_2<List<ProfileDevice>>
}
