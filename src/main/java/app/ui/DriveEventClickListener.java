/*
 * Forwards a click on a drive event button to the static DriveEventButton.handleEventClick,
 * together with the position, handler, button and trip event type captured at construction.
 */
package app.ui;

import android.view.View;

import com.dallenia.safepath.family.core.component.DriveEventButton;
import com.dallenia.safepath.family.core.data.model.drive.TripEventType;

public final class DriveEventClickListener implements View.OnClickListener {
    public final DriveEventButton button;
    public final DriveEventButton.OnEventTypeClickedListener handler;
    public final int position;
    public final TripEventType tripEventType;

    public DriveEventClickListener(int position, DriveEventButton.OnEventTypeClickedListener onEventTypeClickedListener, DriveEventButton driveEventButton, TripEventType tripEventType) {
        this.position = position;
        this.handler = onEventTypeClickedListener;
        this.button = driveEventButton;
        this.tripEventType = tripEventType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriveEventButton.handleEventClick(this.position, this.handler, this.button, this.tripEventType);
    }
}
