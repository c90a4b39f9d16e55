/*
 * Push-driven sync whose model fetches new results; its listener requests a sync whenever an Otto
 * bus delivers a trip list change.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.TripListChange;

import com.squareup.otto.Subscribe;

public class NewResultsSync extends PushSync {

    @Override
    public Model createModel() {
        return new FetchNewResultsModel(this);
    }
    
    @Override
    public Object createListener() {
        return new TripsChangeListener();
    }

    public class TripsChangeListener {
        @Subscribe
        public void onTripsChanged(TripListChange change) {
            CLog.i("NewResultsSync", "onTripsChanged " + change);
            requestSync();
        }
    }
}
