package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talvario.sdk.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stolen-vehicle-recovery broadcasts SvrReceiver gets (a tag's "mac", the alert's "ts",
 * the "beacon" type and the phone's "location") into SvrUploadWorker runs that send the alert to
 * the server once a network is there. Intents are queued and handed to WorkManager from an
 * ActionRunnable on the main thread.
 */
public class SvrHandler {

    private static SvrHandler instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Intent> pending = new ArrayList<>();

    SvrHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SvrHandler get(Context context) {
        if (instance == null) {
            instance = new SvrHandler(context);
        }
        return instance;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        synchronized (pending) {
            pending.add(intent);
        }
        handler.post(new ActionRunnable(this, 2));
    }

    /** Enqueues one upload per queued intent. */
    public static void runAction(SvrHandler svrHandler) {
        List<Intent> intents;
        synchronized (svrHandler.pending) {
            intents = new ArrayList<>(svrHandler.pending);
            svrHandler.pending.clear();
        }
        for (Intent intent : intents) {
            svrHandler.enqueueUpload(intent);
        }
    }

    void enqueueUpload(Intent intent) {
        Data.Builder data = new Data.Builder()
                .putString("mac", intent.getStringExtra("mac"))
                .putLong("ts", intent.getLongExtra("ts", -1L));
        if (intent.hasExtra("beacon")) {
            data.putInt("beacon", intent.getIntExtra("beacon", -1));
        }
        Location location = intent.getParcelableExtra("location");
        if (location != null) {
            data.putString("location", GsonHelper.getGson().toJson(location));
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SvrUploadWorker.class)
                .setInputData(data.build())
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
        CLog.i("SvrHandler", "enqueued SVR upload " + request.getId());
    }
}
