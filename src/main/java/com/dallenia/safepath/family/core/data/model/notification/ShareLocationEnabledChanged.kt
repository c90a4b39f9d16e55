/*
 * Wraps a single Boolean for a share-location enabled change.
 */
package com.dallenia.safepath.family.core.data.model.notification

data class ShareLocationEnabledChanged(val shareLocationEnabledChanged: Boolean)
