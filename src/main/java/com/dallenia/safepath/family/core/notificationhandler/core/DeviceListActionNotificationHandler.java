/*
 * Handles a notification that reports a change to the family's device list, read as a
 * DeviceListAction carrying an action name and a device UDID. A delete aimed at this phone's own
 * UDID forces a logout. A delete aimed at another device removes it from deviceService when it is
 * known locally, then calls WearSync.sendDevices. Add refreshes the device list and posts the UDID
 * on the event bus, update refreshes that one device, and updateAll refreshes every device. Action
 * names match ignoring case, and any other action changes nothing.
 */
package com.dallenia.safepath.family.core.notificationhandler.core;

import android.content.Context;

import androidx.compose.ui.platform.RxHelpers;

import app.di.AppComponent;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.notification.DeviceListAction;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;

import app.events.TextPayload;

import session.SessionManager;

import java.util.Objects;

import timber.log.Timber;

public final class DeviceListActionNotificationHandler extends BaseNotificationHandler {

    private final String ownUdid;
    private final SessionManager sessionManager;

    public DeviceListActionNotificationHandler(
            Context context,
            Notification<?> notification) {
        super(context, notification);
        // The own UDID is read once, when the handler is built, and every later comparison uses
        // that copy.
        ownUdid = ((AppComponent) applicationComponent).ownUdidProvider.get();
        sessionManager = ((AppComponent) applicationComponent).getAuthManager();
    }

    @Override
    public void handle() {
        super.handle();
        Notification notification = new Notification(this.notification);
        DeviceListAction deviceListAction = (DeviceListAction) notification.getData();
        // A notification with no data or no action name leaves everything as it was.
        if (deviceListAction == null || deviceListAction.getAction() == null) {
            return;
        }

        String action = deviceListAction.getAction();
        // This check must come before the general delete branch, because the return below is what
        // keeps the own device from also being removed. Objects.equals lets a null UDID match only
        // when ownUdid is null too.
        if (action.equalsIgnoreCase(DELETE) && Objects.equals(deviceListAction.getUdid(), ownUdid)) {
            sessionManager.forceLogout();
            return;
        }
        // For example, "DELETE" for UDID "x1" that is not ours looks "x1" up. If the device is
        // unknown, nothing is removed and the method still returns.
        if (action.equalsIgnoreCase(DELETE)) {
            Device device = deviceService.get(deviceListAction.getUdid());
            if (device != null) {
                Throwable e = RxHelpers.g(deviceService.removeDevice(device));
                // WearSync.sendDevices runs only when the removal yields a null Throwable;
                // otherwise the Throwable is logged.
                if (e == null) {
                    com.bumptech.glide.WearSync.sendDevices(context);
                } else {
                    Timber.e(e);
                }
            }
            return;
        }
        // These checks are not chained with else, but the constants differ even ignoring case, so
        // at most one of them matches.
        if (action.equalsIgnoreCase(ADD)) {
            refreshDevices();
            eventBus.post(new TextPayload(deviceListAction.getUdid()));
        }
        if (action.equalsIgnoreCase(UPDATE)) {
            refreshDevice(deviceListAction.getUdid());
        }
        if (action.equalsIgnoreCase(UPDATE_ALL)) {
            Throwable e = RxHelpers.g(deviceService.refreshDevices());
            if (e == null) {
                com.bumptech.glide.WearSync.sendDevices(context);
            } else {
                Timber.e(e);
            }
        }
    }

    /**
     * Action names are compared with equalsIgnoreCase, so "Add" and "ADD" both select ADD.
     */
    private static final String ADD = "add";
    private static final String UPDATE = "update";
    private static final String UPDATE_ALL = "updateAll";
    private static final String DELETE = "delete";
}
