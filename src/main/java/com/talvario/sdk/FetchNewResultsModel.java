package com.talvario.sdk;

import android.content.Context;

/**
 * The model the fetch of new results works on: the app's trips, friends and task scheduler for
 * the given context (or the context of the PushSync that asks for it).
 */
public class FetchNewResultsModel extends AppModel {

    public FetchNewResultsModel(Context context) {
        super(context);
    }

    public FetchNewResultsModel(PushSync pushSync) {
        super(pushSync.getContext());
    }
}
