/*
 * Exposes a repository of InAppSubscription values as a SubscriptionGateway, adding no behavior of
 * its own.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.InAppSubscription
import com.dallenia.safepath.family.core.data.repository.Repository

internal class InAppSubscriptionGateway(
    val repository: Repository<Any, InAppSubscription>
) : SubscriptionGateway
