/*
 * Marker interface that adds no members of its own to DeviceService.
 */
package com.dallenia.safepath.family.core.data.service

interface AlertSyncService : DeviceService
