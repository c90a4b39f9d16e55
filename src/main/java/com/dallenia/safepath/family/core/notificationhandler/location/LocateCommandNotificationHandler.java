/*
 * Turns a locate command that arrives in a notification into a start of LocateForegroundService
 * with the action "START". The command is passed to the service inside the intent. A notification
 * without a LocateCommand starts nothing.
 */
package com.dallenia.safepath.family.core.notificationhandler.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallenia.safepath.family.core.data.model.command.LocateCommand;
import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class LocateCommandNotificationHandler extends BaseNotificationHandler {

    public LocateCommandNotificationHandler(Context context,
                                            Notification<?> notification) {
        super(context, notification);
    }

    @Override
    public void handle() {
        super.handle();
        // The payload is read from a raw Notification copy of the field and cast to LocateCommand.
        Notification notificationCore = new Notification(this.notification);
        LocateCommand locateCommand = (LocateCommand) notificationCore.getData();
        if (locateCommand == null) {
            return;
        }

        Context context = this.context;
        Timber.d("start");
        // The command is wrapped in a Bundle, and that Bundle is put on the intent under the same
        // key. A reader of the intent therefore finds a Bundle under EXTRA_LOCATE_COMMAND and the
        // LocateCommand inside it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_LOCATE_COMMAND", locateCommand);
        Intent intent = new Intent(context, LocateForegroundService.class);
        intent.setAction("START");
        intent.putExtra("EXTRA_LOCATE_COMMAND", bundle);
        // ContextCompat chooses startForegroundService on platforms that have it and startService
        // on older ones.
        ContextCompat.startForegroundService(context, intent);
    }
}
