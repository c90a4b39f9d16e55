/*
 * Provides the process's one Model, creating its task scheduler, trip manager and friend manager
 * together with it.
 */
package com.talvario.sdk;

import android.content.Context;

/** The app process's Model: one task scheduler, trip manager and friend manager for the process. */
public class AppModel extends Model {

    private static AppModel instance;

    private final TaskScheduler taskScheduler = new TaskScheduler();
    private final TripManager tripManager;
    private final FriendManager friendManager;

    public AppModel(Context context) {
        super(context);
        // The managers are built after super(context) returns, and each is handed this model.
        this.tripManager = new TripManager(this);
        this.friendManager = new FriendManager(this);
    }

    /**
     * Later calls return the first instance, whatever context they pass.
     */
    public static synchronized AppModel get(Context context) {
        if (instance == null) {
            instance = new AppModel(context);
        }
        return instance;
    }

    @Override
    public TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    @Override
    public TripManager getTripManager() {
        return tripManager;
    }

    @Override
    public FriendManager getFriendManager() {
        return friendManager;
    }
}
