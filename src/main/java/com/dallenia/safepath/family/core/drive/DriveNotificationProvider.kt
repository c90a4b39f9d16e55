/*
 * Supplies the notifications the SDK shows while waiting for a drive, during a drive, or possibly
 * during a drive. All three methods build the same notification from a fresh NotificationFactory
 * and register its channel on Android O and later. Each then passes 1 and the built notification
 * to s, so the three states look identical.
 */
package com.dallenia.safepath.family.core.drive

import android.content.Context
import android.os.Build

import app.base.core.common.lib.notification.NotificationFactory
import app.core.family.common.internal.util.NotificationManagers
import base.sdk.core.NotificationContainer as s
import base.sdk.core.NotificationProvider as t

class DriveNotificationProvider : t {

    override fun getWaitingForDriveNotificationContainer(context: Context): s {
        val inDriveNotification = NotificationFactory(context)
        // Notification channels exist only from API 26, and on those versions a notification needs
        // its channel registered. Creating an existing channel again does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagers.getNotificationManager(inDriveNotification.context)
                .createNotificationChannel(inDriveNotification.notificationChannel)
        }
        // The 1 is the same in all three methods.
        return s(
            1,
            inDriveNotification.build()
        )
    }

    /**
     * Same steps as the waiting variant; only the SDK callback that asks for it differs.
     */
    override fun getInDriveNotificationContainer(context: Context): s {
        val inDriveNotification = NotificationFactory(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagers.getNotificationManager(inDriveNotification.context)
                .createNotificationChannel(inDriveNotification.notificationChannel)
        }
        return s(
            1,
            inDriveNotification.build()
        )
    }

    /**
     * Also identical to the other two, so a change to one notification must be repeated in all
     * three.
     */
    override fun getMaybeInDriveNotificationContainer(context: Context): s {
        val inDriveNotification = NotificationFactory(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagers.getNotificationManager(inDriveNotification.context)
                .createNotificationChannel(inDriveNotification.notificationChannel)
        }
        return s(
            1,
            inDriveNotification.build()
        )
    }
}
