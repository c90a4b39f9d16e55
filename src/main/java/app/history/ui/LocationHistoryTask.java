/*
 * Callback that AnnotationManager runs when it finishes, its action picked by the type code. Type
 * 0 either focuses the selected history item or, when there are no history items, stores the map
 * center and resets the annotation manager. Any other code recenters the map.
 */
package app.history.ui;

import app.map.AnnotationManager;

import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity;

public final class LocationHistoryTask implements AnnotationManager.Callback2 {
    public final int type;
    public final LocationHistoryActivity activity;

    @Override // app.map.AnnotationManager.Callback2
    public final void onDone() {
        switch (this.type) {
            case 0:
                LocationHistoryActivity historyActivity = this.activity;
                at.h_2<Object>[] propertyDelegateArr = LocationHistoryActivity.propertyDelegates;
                if (!historyActivity.historyItemIndexes.isEmpty()) {
                    // A type 1 task is handed to focusHistoryItem, which chains the recentering
                    // step to the focus step.
                    historyActivity.focusHistoryItem(historyActivity.focusedHistoryItemIndex, null, new LocationHistoryTask(historyActivity, 1));
                    return;
                }
                // The center is read before reset runs, so the last map position is kept after the
                // reset.
                historyActivity.lastMapCenter = historyActivity.getAnnotationManager().getMapCenter();
                historyActivity.getAnnotationManager().reset();
                return;
            default:
                LocationHistoryActivity historyActivity2 = this.activity;
                at.h_2<Object>[] propertyDelegateArr2 = LocationHistoryActivity.propertyDelegates;
                historyActivity2.recenterMap();
                return;
        }
    }

    public LocationHistoryTask(LocationHistoryActivity locationHistoryActivity, int type) {
        this.type = type;
        this.activity = locationHistoryActivity;
    }
}
