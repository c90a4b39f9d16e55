/*
 * Completion callback from an AnnotationManager, bound to a TripDetailsActivity and picked by
 * variant. Variant 0 resets the map padding. Any other variant applies a pending trip-event
 * selection: when the activity's selectedTripEventId is set, the matching TripEvent from its
 * tripEvents goes, with the activity's disposables, to the trip annotation controller's
 * updateSelection. The id is then cleared, so a pending selection is applied at most once.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.activity.detail.TripEventMapController;
import com.dallenia.safepath.family.core.data.model.drive.TripEvent;
import app.delta.UtilHelpers;
import app.map.AnnotationManager;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TripEventHandler implements AnnotationManager.Callback2 {
    // Selects which action this instance performs.
    public final int variant;
    /**
     * Supplies the event list, the pending id, the annotation controller and the disposables this
     * callback works with.
     */
    public final TripDetailsActivity activity;

    @Override
    public final void onDone() {
        switch (variant) {
            case 0:
                TripDetailsActivity.Companion companion = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(this.activity, "this$0");
                this.activity.resetMapPadding();
                return;
            default:
                TripDetailsActivity.Companion companion2 = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(this.activity, "this$0");
                // The controller is fetched before the pending-id check, so
                // getTripAnnotationManager runs even when nothing is pending.
                TripEventMapController tripEventMapController = this.activity.getTripAnnotationManager();
                // Takes the first event whose id equals selectedTripEventId. If a pending id matches
                // none, including when tripEvents is empty, NoSuchElementException is thrown and the
                // pending id stays set.
                if (this.activity.getSelectedTripEventId() == null) {
                    return;
                }
                // A linear scan from the start of the list. For example, with event ids 4, 7 and 9
                // and a pending id of 7, the second event is selected and the loop stops.
                Iterator<TripEvent> it = this.activity.getTripEvents().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    TripEvent next = it.next();
                    if (UtilHelpers.equalsNullable(next.getTripEventId(), this.activity.getSelectedTripEventId())) {
                        tripEventMapController.updateSelection(next, this.activity.getDisposables());
                        // Cleared only after updateSelection returns, so a later onDone with no
                        // new id returns at the null check without touching the controller.
                        this.activity.setSelectedTripEventId(null);
                        return;
                    }
                }
        }
    }

    public TripEventHandler(TripDetailsActivity tripDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = tripDetailsActivity;
    }
}
