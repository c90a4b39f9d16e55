/*
 * Pairs each push notification setting with a numeric code and an Int label id from StringIds.
 */
package com.dallenia.safepath.family.core.data.model.notification

import app.resources4.StringIds

/**
 * ord skips 2 and 3, so it differs from the built-in ordinal.
 */
enum class PushNotificationSetting(val ord: Int, val displayName: Int) {
    TimeLimit(1, StringIds.push_notification_setting_time_limit_reached),
    Removed(4, StringIds.push_notification_setting_removed),
    Offline(5, StringIds.push_notification_setting_offline),
    NeedAttention(6, StringIds.push_notification_setting_needs_attention),
    NewDevice(7, StringIds.push_notification_setting_new_device),
    NewAdminApp(8, StringIds.push_notification_setting_new_admin)
}
