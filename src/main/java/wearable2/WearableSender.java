/*
 * Publishes DataWearable objects to paired wearables through the Wearable Data Layer. sendData and
 * sendDataAndAsset serialize the object to JSON with the shared Gson and put it in a DataMap under
 * "WEAR_DATA_MAP_BODY" at a path. Each then marks the request urgent and hands it to sendRequest.
 * The path comes from getPath, which maps each known data type to a fixed path, unless
 * sendDataAndAsset is given one explicitly.
 */
package wearable2;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.Asset;
import com.dallenia.safepath.family.shared.data.model.DataWearable;

import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.PutDataMapRequest;

import utils.ActivityUtils;


import java.util.Objects;


import timber.log.Timber;


public final class WearableSender {
    public static String getPath(DataWearable wearable) {
        String dataType = wearable.getDataType();
        // A null data type fails here with a NullPointerException, before the string switch is
        // reached.
        Objects.requireNonNull(dataType);
        String path = null;
        String value;
        Object[] args;
        switch (dataType) {
            case "ACCOUNT_INFO_DATA_TYPE":
                value = "/account-info-path";
                args = new Object[0];
                Timber.i("AccountInfo Sent to Wearable", args);
                path = value;
                break;
            case "NOTIFICATION_DATA_TYPE":
                value = "/notification_path";
                args = new Object[0];
                Timber.i("Notification Data Sent to Wearable", args);
                path = value;
                break;
            case "REVERSE_GEO_LOCATION_DATA_TYPE":
                value = "/reverse-geo-location-path";
                args = new Object[0];
                Timber.i("Reverse Geo Location Sent to Wearable", args);
                path = value;
                break;
            case "SESSION_DATA_TYPE":
                value = "/info-valid-session-path";
                args = new Object[0];
                Timber.i("Session Sent to Wearable", args);
                path = value;
        }
        return path;
    }

    public static void sendRequest(Context context, PutDataRequest dataRequest) {
        Task<DataItem> task = Wearable.getDataClient(context).putDataItem(dataRequest);
        // Only success is logged, with the URI of the stored item; the returned Task is not kept.
        task.addOnSuccessListener(dataItem -> Timber.d("Data item put: %s", dataItem.getUri()));
    }

    public static void sendData(Context context, DataWearable data) {
        String path = getPath(data);
        String json = ActivityUtils.getGson().toJson(data);
        if (path != null && json != null) {
            Object[] logArgs = new Object[]{path, json};
            Timber.d("Sending data to wear | path: %s | body: %s", logArgs);
            PutDataMapRequest builder = PutDataMapRequest.create(path);
            builder.getDataMap().putString("WEAR_DATA_MAP_BODY", json);
            PutDataRequest request = builder.asPutDataRequest();
            // Urgent items are delivered right away instead of being batched by the Data Layer.
            request.setUrgent();
            sendRequest(context, request);
        }
    }

    public static void sendDataAndAsset(Context context, DataWearable data, Asset asset, String requestedPath) {
        // An explicit path wins; getPath is consulted only when requestedPath is null, so a custom
        // path works even for an unknown data type.
        String path = requestedPath != null ? requestedPath : getPath(data);
        String json = ActivityUtils.getGson().toJson(data);
        // A null asset cancels the whole send, JSON body included.
        if (asset != null && path != null && json != null) {
            Object[] body = new Object[]{path, json};

            Timber.d("Sending data and asset to wear | path: %s | body: %s", body);
            PutDataMapRequest builder = PutDataMapRequest.create(path);
            builder.getDataMap().putAsset("WEAR_DATA_MAP_ASSET", asset);
            builder.getDataMap().putString("WEAR_DATA_MAP_BODY", json);
            PutDataRequest request = builder.asPutDataRequest();
            request.setUrgent();
            sendRequest(context, request);
        }
    }
}
