/*
 * A mutable holder of an account's internet mode and push notification settings, defaulting to
 * mode None and an empty list.
 */
package com.dallenia.safepath.family.core.data.model

import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting

data class AccountData(
    var mode: InternetMode = InternetMode.None,
    var notifications: List<PushNotificationSetting> = ArrayList()
) {
    /**
     * Any mode but Pause counts as enabled, including the default None.
     */
    val isInternetEnabled: Boolean
        get() = mode != InternetMode.Pause
}
