package com.talvario.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.GsonHelper;

/**
 * What the drive SDK's managers and server tasks work with: the context, the configuration, the
 * JSON mapper, the signed-in state and the task scheduler, trip manager and friend manager.
 */
public abstract class Model {

    protected final Context context;

    protected Model(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Configuration getConfiguration() {
        return AppConfiguration.getConfiguration(context);
    }

    public Gson getGson() {
        return GsonHelper.getGson();
    }

    public boolean isAuthenticated() {
        return UserManager.get(context).isAuthenticated();
    }

    public abstract TaskScheduler getTaskScheduler();

    public abstract TripManager getTripManager();

    public abstract FriendManager getFriendManager();
}
