package com.talvario.sdk;

import com.talvario.sdk.types.TripListChange;

import sp.h_2;

public class NewResultsSync extends PushSync {

    @Override
    public Model createModel() {
        return new FetchNewResultsModel(this);
    }
    
    @Override
    public Object createListener() {
        return new TripsChangeListener();
    }

    /**
     * Every TripListChange received triggers a sync request, whatever the change contains.
     */
    public class TripsChangeListener {
        @h_2
        public void onTripsChanged(TripListChange change) {
            CLog.i("NewResultsSync", "onTripsChanged " + change);
            requestSync();
        }
    }
}
