/*
 * Marker interface with no members, implemented by InAppSubscriptionGateway.
 */
package com.dallenia.safepath.family.core.data.service

interface SubscriptionGateway
