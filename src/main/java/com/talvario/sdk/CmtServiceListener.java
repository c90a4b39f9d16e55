package com.talvario.sdk;

import android.app.Notification;
import android.content.Context;

import com.talvario.sdk.types.ServiceState;

/**
 * The app's side of the recording service: supplies the foreground notification for each state
 * and hears every state change. CmtService creates one through createListener.
 */
public abstract class CmtServiceListener {

    protected final CmtService cmtService;

    public CmtServiceListener(CmtService service) {
        this.cmtService = service;
    }

    public CmtService getCmtService() {
        return cmtService;
    }

    public abstract int getNotificationId();

    public abstract Notification getNotification(ServiceState serviceState);

    /**
     * Notification shown while a fleet user is on duty; the regular one unless overridden.
     */
    public Notification getFleetNotification(ServiceState serviceState) {
        return getNotification(serviceState);
    }

    public abstract String getNotificationChannelId(Context context);

    public abstract CharSequence getNotificationChannelName(Context context);

    public abstract String getNotificationChannelDescription(Context context);

    /**
     * Refreshes the foreground notification for the new state.
     */
    public void onStateChanged(ServiceState serviceState) {
        cmtService.updateNotification(serviceState);
    }

    public void onDestroy() {
    }
}
